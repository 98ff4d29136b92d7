/*
 * Pages a date range of history posts into a view, one page at a time from the history repository,
 * and starts again from page one whenever the default artist changes. load stores the dates and
 * then either runs the fetch at once or defers it until a view attaches. loadMoreIfNear, retry and
 * the artist-change handler all lead into loadPage, and they share the page counter, the loading
 * flag and hasMore. Clearing subscriptions also drops the artist-change registration, so each path
 * that resets registers it again.
 */
package com.galvetro.social.feature.history.presenter;

import com.galvetro.social.data.events.ArtistChangedEvent;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.history.model.HistoryRepository;
import com.galvetro.social.feature.history.view.HistoryDateView;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.RxPresenter;

import timber.log.Timber;

public class HistoryDatePresenter extends RxPresenter<HistoryDateView> {
    public final HistoryRepository historyRepository;
    private final DefaultArtistRepository artistRepository;
    private final RxBus rxBus;
    /**
     * Next page to request. load and onArtistChanged reset it to 1, and only a successful page
     * moves it on, so retry asks for the page that failed.
     */
    private int page = 1;
    private boolean hasMore = true;
    public boolean loadFailed;
    /**
     * Set while a request runs, so calls from loadMoreIfNear or retry during that time start no
     * second request.
     */
    private boolean loading;
    private boolean pendingLoad;
    public String startDate;
    private String endDate;


    public HistoryDatePresenter(HistoryRepository historyRepository, DefaultArtistRepository artistRepository, RxBus rxBus) {
        this.historyRepository = historyRepository;
        this.artistRepository = artistRepository;
        this.rxBus = rxBus;
    }

    @Override
    protected final void onAttached() {
        super.onAttached();
        // A load asked for while no view was attached is run now with the start and end dates it
        // stored.
        if (pendingLoad) {
            load(startDate, endDate);
            pendingLoad = false;
        }
    }

    @Override
    public final void detach() {
        pendingLoad = false;
        super.detach();
    }


    public final void load(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        page = 1;
        if (view == null) {
            pendingLoad = true;
        }
        else {
            // Clearing cancels any running request and the earlier bus registration. The loading
            // flag is reset here because a cancelled request may never reach its terminate hook.
            subscriptions.clear();
            loading = false;
            loadPage();
            addSubscription(rxBus.register(ArtistChangedEvent.class, artistChangedEvent -> onArtistChanged()));
        }
    }

    public final void loadMoreIfNear(int remainingCount) {
        // Loads the next page only when more may exist and the given remaining count is below 3.
        if (hasMore && remainingCount < 3) {
            loadPage();
        }
    }

    public final void onPostLinkClicked(String url) {
        if (url != null && url.length() > 0) {
            view.openUrl(url);
        }
    }

    private void loadPage() {
        // Without a default artist that has a provider, no request is made. Clearing hasMore makes
        // later loadMoreIfNear calls do nothing.
        if (artistRepository.getDefaultArtist() == null || !artistRepository.getDefaultArtist().hasAnyProvider()) {
            hasMore = false;
            view.showNoProviders();
            view.setLoadingViewVisibility(false);
            view.setFooterState(false, false);
            return;
        }

        if (!loading) {
            addSubscription(historyRepository.posts(startDate, endDate, page)
                    .doOnSubscribe(() -> {
                        loading = true;
                        view.setLoadingViewVisibility(true);
                    })
                    .doAfterTerminate(() -> {
                        loading = false;
                        view.setLoadingViewVisibility(false);
                    })
                    .subscribe(posts -> {
                        // a full page of 10 posts means more may follow
                        hasMore = posts.size() == HistoryRepository.PAGE_LIMIT;
                        loadFailed = false;

                        // The old list is cleared only when first-page data arrives, so earlier
                        // posts stay visible until they are replaced.
                        if (page == 1) {
                            view.clearPosts();
                            view.setFooterState(false, false);
                        }
                        page++;
                        view.addPosts(posts, hasMore);
                    }, throwable -> {
                        Timber.e(throwable, "Could not load content page");
                        hasMore = false;
                        // Only a failed first page shows the no-internet footer. A later failure
                        // just stops paging and keeps the posts already shown.
                        if (page == 1) {
                            loadFailed = true;
                            view.setFooterState(true, true);
                        }
                    }));
        }
    }

    public final void retry() {
        loadPage();
    }


    public final void showNoContent() {
        view.showNoContent();
    }


    final void onArtistChanged() {
        subscriptions.clear();
        page = 1;
        loading = false;
        // Registered again because the clear above also removed this listener.
        addSubscription(rxBus.register(ArtistChangedEvent.class, artistChangedEvent -> onArtistChanged()));
        view.resetList();
        loadPage();
    }
}
