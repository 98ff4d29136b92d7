/*
 * Builds AccountsPresenter instances for Dagger. The factory holds one provider per constructor
 * argument plus a members injector. Each get() asks every provider for a value, constructs the
 * presenter with those values in constructor order and runs member injection on the result. The
 * constructor is private, so create is the only way to obtain a factory.
 */
package com.galvetro.social.feature.account.presenter;

import android.content.SharedPreferences;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.account.model.AccountRepository;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.countrydetector.CountryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountsPresenter_Factory implements Factory {
  /**
   * Applied after the constructor has run, so it only reaches members that are injected outside
   * the constructor.
   */
  private final MembersInjector<AccountsPresenter> membersInjector;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DefaultArtistRepository> defaultArtistRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  @Override
  public final Object get() {
    // Provider values are requested in constructor-parameter order; whether a call yields a shared
    // or a new object depends on how each provider is bound, not on this class.
    return MembersInjectors.injectMembers(membersInjector,
        new AccountsPresenter(
            accountRepositoryProvider.get(),
            defaultArtistRepositoryProvider.get(),
            rxBusProvider.get(),
            countryRepositoryProvider.get(),
            preferencesProvider.get(),
            analyticsClientProvider.get()
        )
    );
  }

  /**
   * Each assert guards one argument only when assertions are enabled; with them off, a null
   * provider is stored and fails with a NullPointerException on the first get().
   */
  private AccountsPresenter_Factory(MembersInjector<AccountsPresenter> membersInjector, Provider<AccountRepository> accountRepositoryProvider, Provider<DefaultArtistRepository> defaultArtistRepositoryProvider, Provider<RxBus> rxBusProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<AnalyticsClient> analyticsClientProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert defaultArtistRepositoryProvider != null;
    this.defaultArtistRepositoryProvider = defaultArtistRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert analyticsClientProvider != null;
    this.analyticsClientProvider = analyticsClientProvider;
  }

  /**
   * Providers must be passed in the same order the constructor takes them; because all seven types
   * differ, a swapped pair fails to compile.
   */
  public static Factory<AccountsPresenter> create(MembersInjector<AccountsPresenter> membersInjector, Provider<AccountRepository> accountRepositoryProvider, Provider<DefaultArtistRepository> defaultArtistRepositoryProvider, Provider<RxBus> rxBusProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<AnalyticsClient> analyticsClientProvider) {
    return new AccountsPresenter_Factory(membersInjector, accountRepositoryProvider, defaultArtistRepositoryProvider, rxBusProvider, countryRepositoryProvider, preferencesProvider, analyticsClientProvider);
  }
}
