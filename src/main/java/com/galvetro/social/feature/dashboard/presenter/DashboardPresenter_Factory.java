/*
 * Builds DashboardPresenter instances for Dagger. Each get() call takes a value from every
 * provider, passes them to the constructor, then runs the members injector on the new presenter
 * before returning it. Instances of the factory come only from the static create method, since the
 * constructor is private. The providers and injector it holds are fixed for the factory's life.
 */
package com.galvetro.social.feature.dashboard.presenter;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.history.model.HistoryRepository;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.feature.stats.model.StatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
    /**
     * Applied after construction to fill any injectable members of the presenter; it is never
     * replaced.
     */
    private final MembersInjector<DashboardPresenter> membersInjector;
    private final Provider<StatsRepository> statsRepositoryProvider;
    private final Provider<HistoryRepository> historyRepositoryProvider;
    private final Provider<DefaultArtistRepository> defaultArtistRepositoryProvider;
    private final Provider<RxBus> rxBusProvider;
    private final Provider<AnalyticsClient> analyticsClientProvider;

    @Override
    public final DashboardPresenter get() {
        // Every provider is asked again on each call, so whether repositories, bus or analytics
        // client are shared between presenters depends on how each provider is bound.
        return MembersInjectors.injectMembers(this.membersInjector, new DashboardPresenter(
                this.statsRepositoryProvider.get(),
                this.historyRepositoryProvider.get(),
                this.defaultArtistRepositoryProvider.get(),
                this.rxBusProvider.get(),
                this.analyticsClientProvider.get()));
    }

    private DashboardPresenter_Factory(MembersInjector<DashboardPresenter> membersInjector, Provider<StatsRepository> statsRepositoryProvider,
                                       Provider<HistoryRepository> historyRepositoryProvider, Provider<DefaultArtistRepository> defaultArtistRepositoryProvider,
                                       Provider<RxBus> rxBusProvider, Provider<AnalyticsClient> analyticsClientProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert statsRepositoryProvider != null;
        this.statsRepositoryProvider = statsRepositoryProvider;
        assert historyRepositoryProvider != null;
        this.historyRepositoryProvider = historyRepositoryProvider;
        assert defaultArtistRepositoryProvider != null;
        this.defaultArtistRepositoryProvider = defaultArtistRepositoryProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
        assert analyticsClientProvider != null;
        this.analyticsClientProvider = analyticsClientProvider;
    }

    /**
     * Entry point for wiring code; it only forwards its arguments to the private constructor, in
     * the same order.
     */
    public static Factory<DashboardPresenter> create(MembersInjector<DashboardPresenter> membersInjector, Provider<StatsRepository> statsRepositoryProvider,
                                                     Provider<HistoryRepository> historyRepositoryProvider,
                                                     Provider<DefaultArtistRepository> defaultArtistRepositoryProvider, Provider<RxBus> rxBusProvider,
                                                     Provider<AnalyticsClient> analyticsClientProvider) {
        return new DashboardPresenter_Factory(membersInjector, statsRepositoryProvider, historyRepositoryProvider, defaultArtistRepositoryProvider,
                rxBusProvider, analyticsClientProvider);
    }
}
