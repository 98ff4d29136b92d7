/*
 * Loads follower and play stats for a date range and moves the view through its loading, empty,
 * error and stats states. setDateRange adjusts the range and stores it. If no view is attached, it
 * marks the load as pending and onAttached replays it. Otherwise it registers for artist-change
 * events on the bus and calls loadStats. loadStats fetches either today's stats or the stored
 * range, then works out whether plays are shown and whether the range counts as long.
 * onArtistChanged clears the repository cache for the current range and reloads, and
 * retryAfterError reloads only after a failed load.
 */
package com.galvetro.social.feature.stats.presenter;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.data.events.ArtistChangedEvent;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.feature.stats.model.StatsRepository;
import com.galvetro.social.feature.stats.view.StatsDatesView;
import com.galvetro.social.util.DateHelper;
import com.galvetro.social.util.RxPresenter;

import java.util.Set;

import org.joda.time.Days;

import timber.log.Timber;

public class StatsDatesPresenter extends RxPresenter<StatsDatesView> {

    private final StatsRepository statsRepository;
    private final DefaultArtistRepository artistRepository;
    private final RxBus rxBus;
    private final AnalyticsClient analytics;

    /**
     * The adjusted range as strings in the same form DateHelper.todayUtc returns. loadStats,
     * isLongRange and onArtistChanged all read these stored values, not the caller's arguments.
     */
    private String startDate;
    private String endDate;

    /**
     * Set when setDateRange runs without a view. detach clears it, so a deferred load requested
     * before a detach is not replayed on the next attach.
     */
    private boolean loadPending;
    /**
     * Set by the error callback and cleared by the success callback. It is the only gate on
     * retryAfterError.
     */
    private boolean loadFailed;
    /**
     * True only when both ends equal today. It selects todayStats over dailyStats and
     * clearTodayCache over clearCache.
     */
    private boolean isToday;

    public StatsDatesPresenter(StatsRepository statsRepository, DefaultArtistRepository artistRepository, RxBus rxBus, AnalyticsClient analytics) {
        this.statsRepository = statsRepository;
        this.artistRepository = artistRepository;
        this.rxBus = rxBus;
        this.analytics = analytics;
    }

    @Override protected final void onAttached() {
        super.onAttached();
        // Replays the deferred load with the stored range. A range already shifted to end
        // yesterday no longer ends today, so it is not shifted a second time.
        if (loadPending) {
            setDateRange(startDate, endDate);
            loadPending = false;
        }
    }

    @Override public final void detach() {
        loadPending = false;
        super.detach();
    }

    /**
     * Adjusts the range, then loads or defers. For example, a range from three days ago to today
     * becomes four days ago to yesterday. A range that is today at both ends is kept as is and
     * flagged as today.
     */
    public final void setDateRange(String startDate, String endDate) {
        if (DateHelper.todayUtc().equals(startDate) && DateHelper.todayUtc().equals(endDate)) {
            isToday = true;
        } else {
            isToday = false;

            // If the range ends today, shift it to end yesterday.
            if (DateHelper.todayUtc().equals(endDate)) {
                // Both ends move back one day, so the number of days in the range stays the same.
                endDate = DateHelper.daysFromToday(-1);
                startDate = DateHelper.previousDay(startDate);
            }
        }

        this.startDate = startDate;
        this.endDate = endDate;

        // Without a view the stored range is kept and onAttached loads it later.
        if (view == null) {
            loadPending = true;
            return;
        }

        // Clearing before registering keeps a single artist-change registration instead of adding
        // one on every range change.
        subscriptions.clear();
        addSubscription(rxBus.register(ArtistChangedEvent.class, it -> onArtistChanged()));

        view.showLoading();

        loadStats();
    }

    /**
     * Shows the empty state when there is no default artist or it has no provider. Otherwise it
     * subscribes to the matching repository stream and renders the result.
     */
    private void loadStats() {
        if (view == null) {
            return;
        }

        if (artistRepository.getDefaultArtist() == null || !artistRepository.getDefaultArtist().hasAnyProvider()) {
            view.showEmpty();
            return;
        }

        addSubscription((isToday ? statsRepository.todayStats() : statsRepository.dailyStats(startDate, endDate))
                .subscribe(stats -> {
                    loadFailed = false;

                    final Set<SocialNetworkType> connectedSocialNetworks = artistRepository.getDefaultArtist().getConnectedSocialNetworks();
                    // Only these three networks count as having plays. If none is connected, play
                    // stats are hidden and the plays long-range flag is false.
                    final boolean hasPlayNetwork = connectedSocialNetworks.contains(SocialNetworkType.SOUNDCLOUD)
                            || connectedSocialNetworks.contains(SocialNetworkType.YOUTUBE)
                            || connectedSocialNetworks.contains(SocialNetworkType.MIXCLOUD);

                    // Hide plays if either of the following is true:
                    //      - no network connected which supports plays
                    //      - "today" loaded and none of the play count networks have a non-zero play count
                    view.setPlayStatsVisible(hasPlayNetwork && (!isToday
                            || stats.getNewPlaysForSocialNetwork(SocialNetworkType.SOUNDCLOUD) != 0
                            || stats.getNewPlaysForSocialNetwork(SocialNetworkType.YOUTUBE) != 0
                            || stats.getNewPlaysForSocialNetwork(SocialNetworkType.MIXCLOUD) != 0));
                    // Removes the previous result before the new one is drawn.
                    view.clearStats();
                    // Each long-range flag needs data of its kind, and for plays also a connected
                    // play network, plus a range of at least 3 days.
                    view.showStats(stats, artistRepository.getDefaultArtist(),
                            isLongRange(stats.hasAnyFollowersDelta()),
                            isLongRange(stats.hasNewPlays() && hasPlayNetwork), isToday);
                }, error -> {
                    // Marks the failure so retryAfterError can reload, then logs the error.
                    loadFailed = true;
                    view.showError();
                    Timber.e(error, "Api error");
                }));
    }

    /**
     * Does nothing unless the last load failed. It also does not call showLoading before
     * reloading.
     */
    public final void retryAfterError() {
        if (loadFailed) {
            loadStats();
        }
    }

    // True when the flag is set and the selected range spans at least 3 days.
    private boolean isLongRange(boolean hasData) {
        // The day count is inclusive. A range from one day to the next gives 1 + 1 = 2, which is
        // false. A range to two days later gives 2 + 1 = 3, which is true.
        return hasData && Days.daysBetween(DateHelper.toDateTime(startDate), DateHelper.toDateTime(endDate)).getDays() + 1 >= 3;
    }

    /**
     * Without a default artist UUID it only shows the no-artist state. Otherwise it reports the
     * connect event for the tapped network and opens the connect flow for that artist. A type
     * missing from the switch reports nothing but still reaches showConnect.
     */
    public final void onConnectTapped(SocialNetworkType networkType) {
        if (artistRepository.getDefaultArtistUuid() == null) {
            view.showNoArtist();
        } else {
            switch (networkType) {
                case FACEBOOK:
                    analytics.report(EventName.Stats.CONNECT_FACEBOOK);
                    break;
                case TWITTER:
                    analytics.report(EventName.Stats.CONNECT_TWITTER);
                    break;
                case INSTAGRAM:
                    analytics.report(EventName.Stats.CONNECT_INSTRAGRAM);
                    break;
                case SOUNDCLOUD:
                    analytics.report(EventName.Stats.CONNECT_SOUNDCLOUD);
                    break;
                case YOUTUBE:
                    analytics.report(EventName.Stats.CONNECT_YOUTUBE);
                    break;
                case MIXCLOUD:
                    analytics.report(EventName.Stats.CONNECT_MIXCLOUD);
                    break;
            }

            view.showConnect(networkType, artistRepository.getDefaultArtistUuid());
        }
    }

    /**
     * Clearing the subscriptions also drops the current bus registration, so it is registered
     * again right away. The cache for the current range, or for today, is cleared so that the
     * reload fetches fresh data for the new artist.
     */
    final void onArtistChanged() {
        subscriptions.clear();
        addSubscription(rxBus.register(ArtistChangedEvent.class, it -> onArtistChanged()));

        if (isToday) {
            statsRepository.clearTodayCache();
        } else {
            statsRepository.clearCache(startDate, endDate);
        }

        view.showLoading();
        loadStats();
    }
}
