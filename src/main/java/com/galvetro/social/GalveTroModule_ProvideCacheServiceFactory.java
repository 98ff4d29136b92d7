/*
 * Adapts a MemoryCacheService provider into a CacheService factory: get() asks the provider for a
 * cache, passes it through the module's provideCacheService, and rejects a null result. This
 * factory keeps no instance of its own, so whether callers share one cache depends on the provider
 * passed to create.
 */
package com.galvetro.social;

import com.galvetro.social.data.cache.CacheService;
import com.galvetro.social.data.cache.MemoryCacheService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the memory cache its provider gives, as the CacheService interface.
 */
public final class GalveTroModule_ProvideCacheServiceFactory implements Factory<CacheService> {
  private final GalveTroModule module;

  private final Provider<MemoryCacheService> cacheServiceProvider;

  private GalveTroModule_ProvideCacheServiceFactory(GalveTroModule module, Provider<MemoryCacheService> cacheServiceProvider) {
    assert module != null;
    this.module = module;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public CacheService get() {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideCacheService(cacheServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheService> create(GalveTroModule module, Provider<MemoryCacheService> cacheServiceProvider) {
    return new GalveTroModule_ProvideCacheServiceFactory(module, cacheServiceProvider);
  }
}
