/*
 * Provides SessionRequestInterceptor to the injector: each get() wraps the SessionDataProvider
 * from its provider in a new interceptor, and create() returns a factory over that provider.
 */
package com.galvetro.social.data.api;

import com.galvetro.social.data.session.SessionDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRequestInterceptor_Factory implements Factory<SessionRequestInterceptor> {
  private final Provider<SessionDataProvider> sessionDataProvider;

  public SessionRequestInterceptor_Factory(Provider<SessionDataProvider> sessionDataProvider) {
    // The assert checks for a null provider only when assertions are enabled.
    assert sessionDataProvider != null;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public SessionRequestInterceptor get() {
    return new SessionRequestInterceptor(
        sessionDataProvider.get());
  }

  public static Factory<SessionRequestInterceptor> create(
      Provider<SessionDataProvider> sessionDataProvider) {
    return new SessionRequestInterceptor_Factory(sessionDataProvider);
  }
}
