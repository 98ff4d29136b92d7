/*
 * Turns the module's provideSessionDataProvider into a factory that depends on a SharedPreferences
 * provider. get() first asks that provider for preferences, then wraps them in a
 * DefaultSessionDataProvider. Each get() call returns a separate object, though all of them read
 * the same preferences if the preferences provider returns one instance.
 */
package com.galvetro.social;

import android.content.SharedPreferences;

import com.galvetro.social.data.session.SessionDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new session data provider over the shared preferences its provider gives.
 */
public final class GalveTroModule_ProvideSessionDataProviderFactory implements Factory<SessionDataProvider> {
  private final GalveTroModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private GalveTroModule_ProvideSessionDataProviderFactory(GalveTroModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionDataProvider get() {
    // The preferences are fetched on every call, not when create runs.
    return Preconditions.checkNotNull(module.provideSessionDataProvider(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionDataProvider> create(GalveTroModule module, Provider<SharedPreferences> preferencesProvider) {
    return new GalveTroModule_ProvideSessionDataProviderFactory(module, preferencesProvider);
  }
}
