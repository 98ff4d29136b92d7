/*
 * Builds TrendsRepository instances for Dagger. The factory keeps one Provider per constructor
 * dependency and asks each provider for a value on every get() call, so each get() constructs a
 * new repository. create() is the static way to obtain the factory.
 */
package com.galvetro.social.feature.trends.model;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.util.ExecutionSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendsRepository_Factory implements Factory<TrendsRepository> {
  private final Provider<GalveTroApiInterface> apiProvider;

  private final Provider<ApiRequestRules> apiRulesProvider;

  private final Provider<SocialApiCache> apiCacheProvider;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  public TrendsRepository_Factory(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<ApiRequestRules> apiRulesProvider,
      Provider<SocialApiCache> apiCacheProvider,
      Provider<ExecutionSchedulers> schedulersProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored,
    // and get() then throws a NullPointerException.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert apiRulesProvider != null;
    this.apiRulesProvider = apiRulesProvider;
    assert apiCacheProvider != null;
    this.apiCacheProvider = apiCacheProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TrendsRepository get() {
    // The arguments must follow TrendsRepository's constructor order: api, rules, cache, then
    // schedulers.
    return new TrendsRepository(
        apiProvider.get(), apiRulesProvider.get(), apiCacheProvider.get(), schedulersProvider.get());
  }

  public static Factory<TrendsRepository> create(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<ApiRequestRules> apiRulesProvider,
      Provider<SocialApiCache> apiCacheProvider,
      Provider<ExecutionSchedulers> schedulersProvider) {
    return new TrendsRepository_Factory(
        apiProvider, apiRulesProvider, apiCacheProvider, schedulersProvider);
  }
}
