package com.galvetro.social.data.cache;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new memory cache on every get(); sharing one depends on how the caller scopes it.
 */
public final class MemoryCacheService_Factory implements Factory<MemoryCacheService> {
  private final Provider<Application> contextProvider;

  public MemoryCacheService_Factory(Provider<Application> contextProvider) {
    // Only checked when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemoryCacheService get() {
    // Each call makes a separate, empty cache. Callers given different instances do not see each
    // other's entries.
    return new MemoryCacheService(contextProvider.get());
  }

  /**
   * Each get() asks the provider for the context again.
   */
  public static Factory<MemoryCacheService> create(Provider<Application> contextProvider) {
    return new MemoryCacheService_Factory(contextProvider);
  }
}
