/*
 * Dagger factory for the stats dates presenter. It holds one provider for each constructor
 * dependency plus a members injector. Each call to get() pulls a value from every provider,
 * constructs the presenter and runs member injection on it. The constructor is private, so the
 * static create method is the way to build one.
 */
package com.galvetro.social.feature.stats.presenter;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.feature.stats.model.StatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StatsDatesPresenter_Factory implements Factory<StatsDatesPresenter> {
  private final MembersInjector<StatsDatesPresenter> membersInjector;
  private final Provider<StatsRepository> statsRepositoryProvider;
  private final Provider<DefaultArtistRepository> artistRepositoryProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<AnalyticsClient> analyticsProvider;

  @Override
  public StatsDatesPresenter get() {
    // Every call builds a new presenter. Whether its dependencies are shared instances depends on
    // the scope of each provider.
    return MembersInjectors.injectMembers(membersInjector, new StatsDatesPresenter(
        statsRepositoryProvider.get(), artistRepositoryProvider.get(), rxBusProvider.get(), analyticsProvider.get()));
  }

  private StatsDatesPresenter_Factory(MembersInjector<StatsDatesPresenter> membersInjector,
      Provider<StatsRepository> statsRepositoryProvider,
      Provider<DefaultArtistRepository> artistRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<AnalyticsClient> analyticsProvider) {  
    // These asserts only run when Java assertions are enabled. Otherwise a null provider goes
    // unnoticed until get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert statsRepositoryProvider != null;
    this.statsRepositoryProvider = statsRepositoryProvider;  
    assert artistRepositoryProvider != null;
    this.artistRepositoryProvider = artistRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point for building the factory; it only forwards its arguments to the private
   * constructor.
   */
  public static Factory<StatsDatesPresenter> create(
      MembersInjector<StatsDatesPresenter> membersInjector,
      Provider<StatsRepository> statsRepositoryProvider,
      Provider<DefaultArtistRepository> artistRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<AnalyticsClient> analyticsProvider) {  
    return new StatsDatesPresenter_Factory(
        membersInjector, statsRepositoryProvider, artistRepositoryProvider, rxBusProvider, analyticsProvider);
  }
}
