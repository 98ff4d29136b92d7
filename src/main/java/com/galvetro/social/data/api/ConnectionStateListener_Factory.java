/*
 * Provides ConnectionStateListener to the injector: each get() fetches the Application and the
 * errors handler from their providers and builds a new listener, and create() returns a factory
 * over those two providers.
 */
package com.galvetro.social.data.api;

import android.app.Application;

import com.galvetro.social.data.error.ApiErrorsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionStateListener_Factory implements Factory<ConnectionStateListener> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiErrorsHandler> apiErrorsHandlerProvider;

  public ConnectionStateListener_Factory(
      Provider<Application> applicationProvider,
      Provider<ApiErrorsHandler> apiErrorsHandlerProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert apiErrorsHandlerProvider != null;
    this.apiErrorsHandlerProvider = apiErrorsHandlerProvider;
  }

  @Override
  public ConnectionStateListener get() {
    // A new listener per call means two injections hold two independent subscription sets, each
    // needing its own start() and stop().
    return new ConnectionStateListener(
        applicationProvider.get(), apiErrorsHandlerProvider.get());
  }

  public static Factory<ConnectionStateListener> create(
      Provider<Application> applicationProvider,
      Provider<ApiErrorsHandler> apiErrorsHandlerProvider) {
    return new ConnectionStateListener_Factory(applicationProvider, apiErrorsHandlerProvider);
  }
}
