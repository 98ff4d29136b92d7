/*
 * Builds AccountToolbarPresenter instances for Dagger. Each get() takes a repository and a bus
 * from their providers, constructs the presenter, runs the members injector over it and returns
 * the injected presenter. The constructor is private, so instances come only through create.
 */
package com.galvetro.social.feature.account.presenter;

import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountToolbarPresenter_Factory implements Factory {
  private final MembersInjector<AccountToolbarPresenter> membersInjector;

  private final Provider<DefaultArtistRepository> artistRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  @Override
  public final Object get() {
    // Constructor arguments are supplied first, then injectMembers fills any injected members on
    // the new presenter before get() returns it.
    return MembersInjectors.injectMembers(membersInjector,
        new AccountToolbarPresenter(
            artistRepositoryProvider.get(),
            rxBusProvider.get()
        )
    );
  }

  private AccountToolbarPresenter_Factory(MembersInjector<AccountToolbarPresenter> membersInjector, Provider<DefaultArtistRepository> artistRepositoryProvider, Provider<RxBus> rxBusProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert artistRepositoryProvider != null;
    this.artistRepositoryProvider = artistRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static Factory<AccountToolbarPresenter> create(MembersInjector<AccountToolbarPresenter> membersInjector, Provider<DefaultArtistRepository> artistRepositoryProvider, Provider<RxBus> rxBusProvider) {
    return new AccountToolbarPresenter_Factory(membersInjector, artistRepositoryProvider, rxBusProvider);
  }
}
