/*
 * Dagger factory for DateSelectorPresenter: each get builds a new presenter with the bus the
 * provider currently supplies, then runs the members injector on it so any injected fields are
 * filled after construction. Instances come only from create, and the null asserts are active only
 * when assertions are enabled.
 */
package com.galvetro.social.feature.social.presenter;

import com.galvetro.social.data.events.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DateSelectorPresenter_Factory implements Factory {

  private final MembersInjector<DateSelectorPresenter> membersInjector;
  private final Provider<RxBus> rxBusProvider;

  @Override
  public final Object get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DateSelectorPresenter(rxBusProvider.get()));
  }

  private DateSelectorPresenter_Factory(
      MembersInjector<DateSelectorPresenter> membersInjector,
      Provider<RxBus> rxBusProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static Factory<DateSelectorPresenter> create(
      MembersInjector<DateSelectorPresenter> membersInjector,
      Provider<RxBus> rxBusProvider) {
    return new DateSelectorPresenter_Factory(membersInjector, rxBusProvider);
  }
}
