/*
 * Builds a TransactionsRepository on demand from three providers, taking a value from each
 * provider on every get call. Whether those dependencies are shared depends on how the providers
 * are scoped. Callers obtain the factory through the static create method; the constructor only
 * stores the providers after checking them.
 */
package com.galvetro.social.feature.balance.model;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.util.ExecutionSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsRepository_Factory implements Factory<TransactionsRepository> {
  private final Provider<GalveTroApiInterface> apiProvider;

  private final Provider<ApiRequestRules> apiRulesProvider;

  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  public TransactionsRepository_Factory(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<ApiRequestRules> apiRulesProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces as a NullPointerException in get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert apiRulesProvider != null;
    this.apiRulesProvider = apiRulesProvider;
    assert executionSchedulersProvider != null;
    this.executionSchedulersProvider = executionSchedulersProvider;
  }

  @Override
  public TransactionsRepository get() {
    // Each call constructs a new repository; nothing is cached here.
    return new TransactionsRepository(
        apiProvider.get(), apiRulesProvider.get(), executionSchedulersProvider.get());
  }

  public static Factory<TransactionsRepository> create(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<ApiRequestRules> apiRulesProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    return new TransactionsRepository_Factory(apiProvider, apiRulesProvider, executionSchedulersProvider);
  }
}
