/*
 * Provides ApiRequestRules to the injector: each get() fetches the errors handler from its
 * provider and builds a new instance, and create() is the static way to obtain the factory.
 */
package com.galvetro.social.data.api;

import com.galvetro.social.data.error.ApiErrorsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRequestRules_Factory implements Factory<ApiRequestRules> {
  private final Provider<ApiErrorsHandler> apiErrorsHandlerProvider;

  public ApiRequestRules_Factory(Provider<ApiErrorsHandler> apiErrorsHandlerProvider) {
    assert apiErrorsHandlerProvider != null;
    this.apiErrorsHandlerProvider = apiErrorsHandlerProvider;
  }

  @Override
  public ApiRequestRules get() {
    return new ApiRequestRules(
        apiErrorsHandlerProvider.get());
  }

  public static Factory<ApiRequestRules> create(Provider<ApiErrorsHandler> apiErrorsHandlerProvider) {
    return new ApiRequestRules_Factory(apiErrorsHandlerProvider);
  }
}
