/*
 * Dagger Factory that builds a SettingsPresenter from seven providers and then passes it through a
 * MembersInjector. Each get call asks every provider for a value and constructs a new presenter.
 * The constructor is private, so the factory can be obtained only through the static create
 * method.
 */
package com.galvetro.social.feature.settings.presenter;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.data.cache.CacheService;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.account.model.AccountRepository;
import com.galvetro.social.feature.settings.model.ConnectionsRepository;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.ExecutionSchedulers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Applied after construction, so injected members are set only once the constructor has run.
   */
  private final MembersInjector<SettingsPresenter> membersInjector;
  /**
   * Each provider below supplies one constructor argument, in the order the SettingsPresenter
   * constructor declares them.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<DefaultArtistRepository> defaultArtistRepositoryProvider;
  private final Provider<ConnectionsRepository> connectionsRepositoryProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<CacheService> cacheServiceProvider;
  private final Provider<AnalyticsClient> analyticsClientProvider;
  private final Provider<ExecutionSchedulers> schedulersProvider;

  @Override
  public final SettingsPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(membersInjector, new SettingsPresenter(
        accountRepositoryProvider.get(), defaultArtistRepositoryProvider.get(), connectionsRepositoryProvider.get(), rxBusProvider.get(), cacheServiceProvider.get(), analyticsClientProvider.get(), schedulersProvider.get()));
  }

  /**
   * The only way to obtain this factory. Argument order must match the private constructor's
   * parameters.
   */
  public static Factory<SettingsPresenter> create(MembersInjector<SettingsPresenter> membersInjector, Provider<AccountRepository> accountRepositoryProvider, Provider<DefaultArtistRepository> defaultArtistRepositoryProvider, Provider<ConnectionsRepository> connectionsRepositoryProvider, Provider<RxBus> rxBusProvider, Provider<CacheService> cacheServiceProvider, Provider<AnalyticsClient> analyticsClientProvider, Provider<ExecutionSchedulers> schedulersProvider) {
    return new SettingsPresenter_Factory(membersInjector, accountRepositoryProvider, defaultArtistRepositoryProvider, connectionsRepositoryProvider, rxBusProvider, cacheServiceProvider, analyticsClientProvider, schedulersProvider);
  }

  /**
   * Each null check applies only with assertions enabled. Without them, a null provider fails at
   * the first get call instead.
   */
  private SettingsPresenter_Factory(MembersInjector<SettingsPresenter> membersInjector, Provider<AccountRepository> accountRepositoryProvider, Provider<DefaultArtistRepository> defaultArtistRepositoryProvider, Provider<ConnectionsRepository> connectionsRepositoryProvider, Provider<RxBus> rxBusProvider, Provider<CacheService> cacheServiceProvider, Provider<AnalyticsClient> analyticsClientProvider, Provider<ExecutionSchedulers> schedulersProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert defaultArtistRepositoryProvider != null;
    this.defaultArtistRepositoryProvider = defaultArtistRepositoryProvider;
    assert connectionsRepositoryProvider != null;
    this.connectionsRepositoryProvider = connectionsRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert analyticsClientProvider != null;
    this.analyticsClientProvider = analyticsClientProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }
}
