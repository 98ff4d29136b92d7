package com.galvetro.social.data.cache;

import com.galvetro.social.data.api.ApiSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SocialApiCache on every get(), asking each provider for its dependency at that
 * moment.
 */
public final class SocialApiCache_Factory implements Factory<SocialApiCache> {
  private final Provider<RxCache> rxCacheProvider;

  private final Provider<ApiSettings> apiSettingsProvider;

  /**
   * The null checks run only when assertions are enabled.
   */
  public SocialApiCache_Factory(
      Provider<RxCache> rxCacheProvider, Provider<ApiSettings> apiSettingsProvider) {
    // Only checked when assertions are enabled.
    assert rxCacheProvider != null;
    this.rxCacheProvider = rxCacheProvider;
    assert apiSettingsProvider != null;
    this.apiSettingsProvider = apiSettingsProvider;
  }

  @Override
  public SocialApiCache get() {
    // Both providers are asked on each get(), so each SocialApiCache gets whatever they return at
    // that moment.
    return new SocialApiCache(rxCacheProvider.get(), apiSettingsProvider.get());
  }

  public static Factory<SocialApiCache> create(
      Provider<RxCache> rxCacheProvider, Provider<ApiSettings> apiSettingsProvider) {
    return new SocialApiCache_Factory(rxCacheProvider, apiSettingsProvider);
  }
}
