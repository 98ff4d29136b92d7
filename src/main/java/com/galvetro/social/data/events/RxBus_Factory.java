/*
 * Builds the event bus on demand: each get call asks the provider for a schedulers object and
 * constructs a new RxBus around it, so sharing one bus depends on how callers scope this factory.
 */
package com.galvetro.social.data.events;

import com.galvetro.social.util.ExecutionSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxBus_Factory implements Factory<RxBus> {
  private final Provider<ExecutionSchedulers> schedulersProvider;

  public RxBus_Factory(Provider<ExecutionSchedulers> schedulersProvider) {
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RxBus get() {
    return new RxBus(schedulersProvider.get());
  }

  public static Factory<RxBus> create(Provider<ExecutionSchedulers> schedulersProvider) {
    return new RxBus_Factory(schedulersProvider);
  }
}
