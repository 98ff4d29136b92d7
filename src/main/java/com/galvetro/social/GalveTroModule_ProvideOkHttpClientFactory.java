/*
 * Depends only on the module, and every get() yields a separate default client. Clients from
 * separate calls share no connection pool unless the caller scopes this factory.
 */
package com.galvetro.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Each get() builds a new OkHttpClient from the module.
 */
public final class GalveTroModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final GalveTroModule module;

  private GalveTroModule_ProvideOkHttpClientFactory(GalveTroModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null from the module fails here.
    return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(GalveTroModule module) {
    return new GalveTroModule_ProvideOkHttpClientFactory(module);
  }
}
