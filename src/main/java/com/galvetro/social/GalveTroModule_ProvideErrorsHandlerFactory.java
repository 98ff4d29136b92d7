/*
 * Adapts a DefaultApiErrorsHandler provider into an ApiErrorsHandler factory: get() takes a
 * handler from the provider, passes it through provideErrorsHandler unchanged, and rejects null.
 * This factory holds no handler itself, so whether screens and the data layer share one handler,
 * and so one displayer, depends on the provider given to create.
 */
package com.galvetro.social;

import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.data.error.DefaultApiErrorsHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the errors handler its provider gives, as the ApiErrorsHandler interface.
 */
public final class GalveTroModule_ProvideErrorsHandlerFactory implements Factory<ApiErrorsHandler> {
  private final GalveTroModule module;

  private final Provider<DefaultApiErrorsHandler> handlerProvider;

  private GalveTroModule_ProvideErrorsHandlerFactory(GalveTroModule module, Provider<DefaultApiErrorsHandler> handlerProvider) {
    assert module != null;
    this.module = module;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ApiErrorsHandler get() {
    // If the module returns null, this throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideErrorsHandler(handlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiErrorsHandler> create(GalveTroModule module, Provider<DefaultApiErrorsHandler> handlerProvider) {
    return new GalveTroModule_ProvideErrorsHandlerFactory(module, handlerProvider);
  }
}
