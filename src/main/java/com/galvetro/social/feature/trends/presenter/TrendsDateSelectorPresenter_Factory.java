/*
 * Supplies TrendsDateSelectorPresenter instances for Dagger. Each get() creates a presenter from
 * the bus provider and runs the members injector on it before returning it. create() is the only
 * public way to build the factory.
 */
package com.galvetro.social.feature.trends.presenter;

import com.galvetro.social.data.events.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrendsDateSelectorPresenter_Factory
    implements Factory<TrendsDateSelectorPresenter> {
  private final MembersInjector<TrendsDateSelectorPresenter> membersInjector;
  private final Provider<RxBus> busProvider;

  @Override
  public TrendsDateSelectorPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TrendsDateSelectorPresenter(busProvider.get()));
  }

  private TrendsDateSelectorPresenter_Factory(
      MembersInjector<TrendsDateSelectorPresenter> membersInjector, Provider<RxBus> busProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static Factory<TrendsDateSelectorPresenter> create(
      MembersInjector<TrendsDateSelectorPresenter> membersInjector, Provider<RxBus> busProvider) {
    return new TrendsDateSelectorPresenter_Factory(membersInjector, busProvider);
  }
}
