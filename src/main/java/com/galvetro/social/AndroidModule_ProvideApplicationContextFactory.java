/*
 * Returns the module's stored application as the Application dependency. If the module was built
 * with null, checkNotNull makes get() throw with the given message instead of returning null.
 */
package com.galvetro.social;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideApplicationContextFactory implements Factory<Application> {
  private final AndroidModule module;

  private AndroidModule_ProvideApplicationContextFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(module.application, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AndroidModule module) {
    return new AndroidModule_ProvideApplicationContextFactory(module);
  }
}
