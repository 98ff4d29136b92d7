/*
 * Needs only the module, so create takes no providers. The schedulers it returns pair the io pool
 * for the work with the main thread for the results, as the module sets them.
 */
package com.galvetro.social;

import com.galvetro.social.util.ExecutionSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds new ExecutionSchedulers from the module.
 */
public final class GalveTroModule_ProvideExecutionSchedulersFactory implements Factory<ExecutionSchedulers> {
  private final GalveTroModule module;

  private GalveTroModule_ProvideExecutionSchedulersFactory(GalveTroModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExecutionSchedulers get() {
    // If the module ever returns null, this throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideExecutionSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutionSchedulers> create(GalveTroModule module) {
    return new GalveTroModule_ProvideExecutionSchedulersFactory(module);
  }
}
