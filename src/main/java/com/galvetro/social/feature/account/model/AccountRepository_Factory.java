/*
 * Supplies account repositories for dependency injection by holding one provider per constructor
 * argument and resolving all four each time get is called. The static create method only wraps the
 * providers; nothing is resolved until get runs.
 */
package com.galvetro.social.feature.account.model;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.util.ExecutionSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<GalveTroApiInterface> apiProvider;

  private final Provider<SocialApiCache> apiCacheProvider;

  private final Provider<ApiRequestRules> apiRulesProvider;

  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  public AccountRepository_Factory(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<SocialApiCache> apiCacheProvider,
      Provider<ApiRequestRules> apiRulesProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    // These checks run only when the JVM has assertions enabled; without them a null provider is
    // stored and fails later in get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert apiCacheProvider != null;
    this.apiCacheProvider = apiCacheProvider;
    assert apiRulesProvider != null;
    this.apiRulesProvider = apiRulesProvider;
    assert executionSchedulersProvider != null;
    this.executionSchedulersProvider = executionSchedulersProvider;
  }

  @Override
  public AccountRepository get() {
    // A new repository is built per call; any sharing of the api, cache, rules or schedulers comes
    // from the providers themselves.
    return new AccountRepository(
        apiProvider.get(),
        apiCacheProvider.get(),
        apiRulesProvider.get(),
        executionSchedulersProvider.get());
  }

  public static Factory<AccountRepository> create(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<SocialApiCache> apiCacheProvider,
      Provider<ApiRequestRules> apiRulesProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    return new AccountRepository_Factory(
        apiProvider, apiCacheProvider, apiRulesProvider, executionSchedulersProvider);
  }
}
