/*
 * Takes no other provider, so the only setting on each Gson is the module's snake_case field
 * naming.
 */
package com.galvetro.social;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new snake_case Gson from the module.
 */
public final class GalveTroModule_ProvideGsonFactory implements Factory<Gson> {
  private final GalveTroModule module;

  private GalveTroModule_ProvideGsonFactory(GalveTroModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(GalveTroModule module) {
    return new GalveTroModule_ProvideGsonFactory(module);
  }
}
