/*
 * Dagger Factory that constructs a fresh DefaultArtistRepository on each get call from the current
 * SharedPreferences and Gson providers.
 */
package com.galvetro.social.feature.settings.model;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultArtistRepository_Factory implements Factory<DefaultArtistRepository> {
  private final Provider<SharedPreferences> prefsProvider;
  private final Provider<Gson> gsonProvider;

  public DefaultArtistRepository_Factory(
      Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider) {
    // Null checks run only with assertions enabled. Otherwise a null provider fails at the first
    // get call.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final DefaultArtistRepository get() {
    return new DefaultArtistRepository(
        prefsProvider.get(), gsonProvider.get());
  }

  /**
   * Static creator, equivalent to calling the constructor.
   */
  public static Factory<DefaultArtistRepository> create(
      Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider) {
    return new DefaultArtistRepository_Factory(prefsProvider, gsonProvider);
  }
}
