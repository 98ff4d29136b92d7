/*
 * Provides ApiSettings to the injector: each get() builds a new instance around the
 * SharedPreferences from its provider, and create() returns a factory over that provider.
 */
package com.galvetro.social.data.api;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiSettings_Factory implements Factory<ApiSettings> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ApiSettings_Factory(Provider<SharedPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ApiSettings get() {
    return new ApiSettings(
        preferencesProvider.get());
  }

  public static Factory<ApiSettings> create(Provider<SharedPreferences> preferencesProvider) {
    return new ApiSettings_Factory(preferencesProvider);
  }
}
