/*
 * Looks up the default SharedPreferences on each get() call, using the module's application as the
 * context.
 */
package com.galvetro.social;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  private AndroidModule_ProvideSharedPreferencesFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Every call resolves to the same default preferences file for the package, so all consumers
    // read and write one shared store.
    return Preconditions.checkNotNull(PreferenceManager.getDefaultSharedPreferences(module.application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AndroidModule module) {
    return new AndroidModule_ProvideSharedPreferencesFactory(module);
  }
}
