/*
 * Drives the dashboard screen: it loads today's stats for the default artist together with the
 * first page of that day's history posts, then pages in more posts as the list nears its end.
 * Shared state ties the calls together. page is the next page to request, loading blocks
 * overlapping requests, hasMore stops paging after a short or failed page, and hasError marks a
 * failed first load so the screen retries when shown again. start() must run first, since it fixes
 * the date every query uses and subscribes to the bus events that trigger full reloads. Tap
 * handlers send any analytics event before asking the view to navigate.
 */
package com.galvetro.social.feature.dashboard.presenter;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.data.events.ArtistChangedEvent;
import com.galvetro.social.data.events.HistoryPostsRefreshEvent;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.dashboard.model.DashboardData;
import com.galvetro.social.feature.dashboard.view.DashboardView;
import com.galvetro.social.feature.history.model.HistoryPost;
import com.galvetro.social.feature.history.model.HistoryRepository;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.feature.stats.model.DailyStats;
import com.galvetro.social.feature.stats.model.StatsRepository;
import com.galvetro.social.util.DateHelper;
import com.galvetro.social.util.RxPresenter;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class DashboardPresenter extends RxPresenter<DashboardView> {
    /**
     * A page holding exactly this many posts means more may follow; a shorter page ends paging.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Next page number to request; each dashboard load resets it to 1, and it goes up by one after
     * each page is shown.
     */
    private int page;
    /**
     * True from subscription until the request terminates; while it is set, loadMorePosts and
     * loadDashboard skip.
     */
    private boolean loading;
    private boolean hasMore;
    /**
     * Set only when the first page fails and cleared when a dashboard load succeeds;
     * onFragmentVisibilityChanged reads it to decide on a retry.
     */
    public boolean hasError;
    /**
     * Set once in start() and used as both the from and the to date of every posts query, so each
     * page covers that single day; reloads keep the same value.
     */
    public String date;

    public final StatsRepository statsRepository;
    public final HistoryRepository historyRepository;
    private final DefaultArtistRepository defaultArtistRepository;
    private final RxBus rxBus;
    private final AnalyticsClient analyticsClient;

    public DashboardPresenter(StatsRepository statsRepository, HistoryRepository historyRepository, DefaultArtistRepository defaultArtistRepository,
                              RxBus rxBus, AnalyticsClient analyticsClient) {
        this.page = 1;
        this.hasMore = true;
        this.hasError = false;
        this.statsRepository = statsRepository;
        this.historyRepository = historyRepository;
        this.defaultArtistRepository = defaultArtistRepository;
        this.rxBus = rxBus;
        this.analyticsClient = analyticsClient;
    }

    /**
     * Order matters: date must be set before loadDashboard builds its query with it.
     */
    public final void start() {
        this.date = DateHelper.todayUtc();
        this.loadDashboard();
        this.registerEvents();
    }

    public final void onPostTapped(boolean topPost) {
        String event = topPost ? EventName.Dashboard.POST_TOP : EventName.Dashboard.POST_BOTTOM;
        this.analyticsClient.report(event);
        this.view.openNewPost();
    }

    public final void onMoreHistoryTapped() {
        this.analyticsClient.report(EventName.Dashboard.MORE_HISTORY);
        this.view.openHistory();
    }

    public final void onConnectTapped(SocialNetworkType socialNetwork) {
        // Without a default artist, nothing is reported and no connect screen is opened.
        if (this.defaultArtistRepository.getDefaultArtistUuid() == null) {
            this.view.showAccounts();
            return;
        }

        switch (socialNetwork) {
            case INSTAGRAM:
                this.analyticsClient.report(EventName.Dashboard.CONNECT_INSTRAGRAM);
                break;
            case TWITTER:
                this.analyticsClient.report(EventName.Dashboard.CONNECT_TWITTER);
                break;
            case YOUTUBE:
                this.analyticsClient.report(EventName.Dashboard.CONNECT_YOUTUBE);
                break;
            case FACEBOOK:
                this.analyticsClient.report(EventName.Dashboard.CONNECT_FACEBOOK);
                break;
            case SOUNDCLOUD:
                this.analyticsClient.report(EventName.Dashboard.CONNECT_SOUNDCLOUD);
                break;
            case MIXCLOUD:
                this.analyticsClient.report(EventName.Dashboard.CONNECT_MIXCLOUD);
                break;
            // Network types without a listed event still open the connect screen, only without a
            // report.
            default:
                break;
        }

        String artistUuid = this.defaultArtistRepository.getDefaultArtistUuid();
        this.view.openConnectSocial(socialNetwork, artistUuid);
    }

    public final void loadMorePosts(int remainingItemCount) {
        // Example: with hasMore true and no request running, 2 items left triggers a load, while 3
        // does not.
        boolean shouldLoad = this.hasMore && remainingItemCount < 3 && !this.loading;

        if (shouldLoad) {
            // Uses the page already advanced by showPosts, so after a first page of 10 this asks
            // for page 2.
            Observable<List<HistoryPost>> loadMoreObservable =
                    this.historyRepository.posts(this.date, this.date, this.page);

            this.addSubscription(loadMoreObservable
                    .doOnSubscribe(() -> {
                        this.loading = true;
                        this.view.showLoading(true);
                    })
                    .doAfterTerminate(() -> {
                        this.loading = false;
                        this.view.showLoading(false);
                    })
                    .subscribe(this::showPosts, throwable -> {
                        // A failed page stops further paging; only a failure on the first page
                        // counts as a dashboard error and shows the error empty state.
                        Timber.e(throwable, "Could not load content page");
                        this.hasMore = false;

                        if (this.page == 1) {
                            this.hasError = true;
                            this.view.showEmptyState(true, true);
                        }
                    }));
        }
    }

    public final void openLink(String link) {
        // Null or empty links are ignored.
        if (link != null && link.length() > 0) {
            this.view.openLink(link);
        }
    }

    private void loadDashboard() {
        // Without a default artist that has at least one provider there is nothing to load, so
        // paging is turned off and the no-networks view replaces the header.
        if (this.defaultArtistRepository.getDefaultArtist() == null
                || !this.defaultArtistRepository.getDefaultArtist().hasAnyProvider()) {
            this.hasMore = false;
            this.view.showNoNetworks();
            this.view.setHeaderVisible(false);
            this.view.showLoading(false);
            return;
        }

        if (this.loading) {
            return; // Loading in progress
        }

        // Reset only once the load goes ahead, so a skipped load leaves the page of the request in
        // flight as it is.
        this.page = 1;

        this.view.setHeaderVisible(true);

        // zip emits only once both the first posts page and today's stats have arrived, and an
        // error from either source fails the whole load.
        Observable<DashboardData> statsAndPostsObservable =
                Observable.zip(this.historyRepository.posts(this.date, this.date, this.page),
                        this.statsRepository.todayStats(),
                        (posts, dailyStats) -> new DashboardData(dailyStats, posts));

        this.addSubscription(statsAndPostsObservable
                .doOnSubscribe(() -> {
                    this.loading = true;
                    this.view.showLoading(true);
                })
                .doAfterTerminate(() -> {
                    this.loading = false;
                    this.view.showLoading(false);
                })
                .subscribe(data -> {
                    this.showPosts(data.getPosts());

                    DailyStats stats = data.getStats();
                    this.hasError = false;
                    this.view.showStats(stats, this.defaultArtistRepository.getDefaultArtist());

                    // Plays are shown when at least one play-based network has a nonzero count;
                    // for example, counts of zero, zero and 4 make them visible.
                    boolean showPlays =
                            stats.getNewPlaysForSocialNetwork(SocialNetworkType.SOUNDCLOUD) != 0
                                    || stats.getNewPlaysForSocialNetwork(SocialNetworkType.YOUTUBE) != 0
                                    || stats.getNewPlaysForSocialNetwork(SocialNetworkType.MIXCLOUD) != 0;
                    this.view.setPlaysVisible(showPlays);
                }, throwable -> {
                    Timber.e(throwable, "Could not load content page");
                    this.hasMore = false;

                    if (this.page == 1) {
                        this.hasError = true;
                        this.view.showEmptyState(true, true);
                    }
                }));
    }

    private void showPosts(List<HistoryPost> posts) {
        // Example: a page of 10 posts keeps paging on, while a page of 7 ends it.
        this.hasMore = posts.size() == PAGE_SIZE;

        // Only the first page clears the old posts and the empty state; later pages are appended.
        if (this.page == 1) {
            this.view.clearPosts();
            this.view.showEmptyState(false, false);
        }

        // Advanced after the page == 1 check so that the check sees the page just shown.
        this.page += 1;
        this.view.showPosts(posts, this.hasMore);
    }

    private void reload() {
        // loading is reset by hand because a request cancelled by the clear never reaches
        // doAfterTerminate; the event registrations are then renewed so later events still reload.
        this.subscriptions.clear();
        this.loading = false;
        this.registerEvents();
        this.view.showReloading();
        this.loadDashboard();
    }

    private void registerEvents() {
        // Either event leads to a full reload, which clears and renews these registrations.
        this.addSubscription(this.rxBus.register(ArtistChangedEvent.class, event -> this.onArtistChanged()));
        this.addSubscription(this.rxBus.register(HistoryPostsRefreshEvent.class, event -> this.onHistoryPostsRefreshed()));
    }

    public final void onRefresh() {
        // Goes through the same guards as the first load, so a refresh while a request is running
        // does nothing.
        this.loadDashboard();
    }

    /**
     * Coming back to a dashboard whose load failed loads it again.
     */
    public final void onFragmentVisibilityChanged(boolean visible) {
        if (visible && this.hasError) {
            this.onRefresh();
        }
    }

    final void onHistoryPostsRefreshed() {
        this.reload();
    }

    final void onArtistChanged() {
        this.reload();
    }
}
