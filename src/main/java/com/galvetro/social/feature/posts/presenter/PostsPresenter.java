/*
 * Presents the scheduled posts tab. On attach it subscribes to refresh events and loads the posts.
 * A refresh clears the repository cache before loading, so the next fetch cannot be answered from
 * the cache. Loaded posts are copied and sorted before the view gets them. A load error shows an
 * empty list with the offline empty state. Deleting reports to analytics, shows progress, and
 * removes the post from the view only once the repository's delete completes. Every subscription
 * goes through addSubscription, so detach drops them together.
 */
package com.galvetro.social.feature.posts.presenter;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.data.events.PostsRefreshEvent;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.posts.model.FileDownloader;
import com.galvetro.social.feature.posts.model.PostsRepository;
import com.galvetro.social.feature.posts.model.ScheduledPost;
import com.galvetro.social.feature.posts.view.PostsView;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.RxPresenter;
import com.galvetro.social.util.countrydetector.CountryRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Drives the scheduled posts tab: the default artist's scheduled posts in publish order (from the
 * cache while it is valid), fetched again on pull, on PostsRefreshEvent and when the tab is shown
 * with old data; deleting a post; the empty state's links.
 */
public class PostsPresenter extends RxPresenter<PostsView> {
    /**
     * Source of the posts and of their cache; refresh relies on its clearCache, and
     * setVisibleToUser relies on its hasOldData.
     */
    private final PostsRepository postsRepository;
    private final RxBus rxBus;
    private final AnalyticsClient analyticsClient;
    private final FileDownloader fileDownloader;
    private final CountryRepository countryRepository;
    private final ExecutionSchedulers executionSchedulers;

    public PostsPresenter(PostsRepository postsRepository, RxBus rxBus, AnalyticsClient analyticsClient,
                          FileDownloader fileDownloader, CountryRepository countryRepository,
                          ExecutionSchedulers executionSchedulers) {
        this.postsRepository = postsRepository;
        this.rxBus = rxBus;
        this.analyticsClient = analyticsClient;
        this.fileDownloader = fileDownloader;
        this.countryRepository = countryRepository;
        this.executionSchedulers = executionSchedulers;
    }

    public final void attachView(PostsView view) {
        attach(view);
    }

    public final void detachView() {
        detach();
    }

    @Override
    protected void onAttached() {
        // Registered per attach, since detach drops it with the other subscriptions.
        addSubscription(rxBus.register(PostsRefreshEvent.class, event -> refresh()));
        loadPosts();
    }

    /**
     * Clearing first means the following posts() call fetches again. PostsRefreshEvent and
     * setVisibleToUser both come through here.
     */
    public final void refresh() {
        postsRepository.clearCache();
        loadPosts();
    }

    public final void setVisibleToUser(boolean visible) {
        // Refreshes only when the tab becomes visible, a view is attached and the repository
        // reports old data. Hiding the tab does nothing.
        if (visible && view != null && postsRepository.hasOldData()) {
            refresh();
        }
    }

    public final void onPostsEmpty() {
        // The no-posts state, with offline false.
        view.showEmptyState(true, false);
    }

    public final void onNoDataButtonClicked() {
        analyticsClient.report(EventName.Scheduled.SAY_SOMETHING);
        view.openNewPost();
    }

    public final void onNoDataTipClicked() {
        view.openUrl(countryRepository.defaultCountry.helpUrl);
    }

    /**
     * Scheduled posts are edited on the website only.
     */
    public final void onPostClicked() {
        view.showEditOnSiteDialog();
    }

    public final void deletePost(ScheduledPost post) {
        analyticsClient.report(EventName.Scheduled.DELETE);
        view.showProgress();
        // The view keeps showing the post until the delete completes. On success it is removed; on
        // failure the list stays as it was and a delete error shows.
        addSubscription(postsRepository.deletePost(post.getPostUuid())
                .subscribe(() -> {
                    view.hideProgress();
                    view.removePost(post);
                }, throwable -> {
                    Timber.e(throwable, "Could not delete the post");
                    view.hideProgress();
                    view.showDeleteError();
                }));
    }

    private void loadPosts() {
        // Both callbacks below clear the loading state, so it never stays on after a result or an
        // error.
        view.setLoading(true);
        addSubscription(postsRepository.posts()
                .subscribe(posts -> {
                    // A copy, since the view removes deleted posts from the list it is given.
                    List<ScheduledPost> sorted = new ArrayList<>(posts);
                    // Orders by ScheduledPost's own compareTo.
                    Collections.sort(sorted);
                    view.setLoading(false);
                    view.showPosts(sorted);
                    view.showEmptyState(sorted.isEmpty(), false);
                }, throwable -> {
                    Timber.e(throwable, "Could not load the scheduled posts");
                    view.setLoading(false);
                    // A new mutable list rather than an immutable empty one, since the view may
                    // remove items from what it is given. The empty state then shows with offline
                    // set.
                    view.showPosts(new ArrayList<>());
                    view.showEmptyState(true, true);
                }));
    }
}
