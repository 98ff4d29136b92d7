package com.galvetro.social.data.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RxCache on every get(), over the cache service its provider gives at that moment.
 */
public final class RxCache_Factory implements Factory<RxCache> {
  private final Provider<CacheService> cacheServiceProvider;

  public RxCache_Factory(Provider<CacheService> cacheServiceProvider) {
    // Only checked when assertions are enabled.
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public RxCache get() {
    // The cache service is asked for on each get(). Whether RxCaches share entries depends on that
    // provider.
    return new RxCache(cacheServiceProvider.get());
  }

  public static Factory<RxCache> create(Provider<CacheService> cacheServiceProvider) {
    return new RxCache_Factory(cacheServiceProvider);
  }
}
