/*
 * Builds a new HistoryDatePresenter on every get() call. It takes a fresh value from each of the
 * three providers for the constructor and then passes the instance through the members injector
 * before returning it. Because the constructor is private, create is the only way to obtain the
 * factory. The asserts check only that no provider or injector is null, and they run only when
 * assertions are enabled.
 */
package com.galvetro.social.feature.history.presenter;

import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.history.model.HistoryRepository;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryDatePresenter_Factory implements Factory<HistoryDatePresenter> {
  private final MembersInjector<HistoryDatePresenter> membersInjector;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<DefaultArtistRepository> artistRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private HistoryDatePresenter_Factory(
      MembersInjector<HistoryDatePresenter> membersInjector,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DefaultArtistRepository> artistRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert historyRepositoryProvider != null;
    this.historyRepositoryProvider = historyRepositoryProvider;
    assert artistRepositoryProvider != null;
    this.artistRepositoryProvider = artistRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public HistoryDatePresenter get() {
    // The members injector runs after construction, so any injected members are set only after the
    // constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HistoryDatePresenter(
            historyRepositoryProvider.get(), artistRepositoryProvider.get(), rxBusProvider.get()));
  }

  public static Factory<HistoryDatePresenter> create(
      MembersInjector<HistoryDatePresenter> membersInjector,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DefaultArtistRepository> artistRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    return new HistoryDatePresenter_Factory(
        membersInjector, historyRepositoryProvider, artistRepositoryProvider, rxBusProvider);
  }
}
