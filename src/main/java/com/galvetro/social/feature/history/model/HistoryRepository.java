/*
 * Supplies the default artist's history posts a page at a time, from the cache when it has the
 * page and otherwise from the network, and can add just-sent posts to today's cached first page.
 * Every cache key is the "content" tag, artist uuid, start date, end date, page size and page
 * number in that order, so writes match later reads.
 */
package com.galvetro.social.feature.history.model;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.posts.model.PostUpdate;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.DateHelper;
import com.galvetro.social.util.ExecutionSchedulers;

import java.util.LinkedList;
import java.util.List;

import rx.Completable;
import rx.Observable;

public class HistoryRepository {
    /**
     * Page size for every request and every cache key made here.
     */
    public static final int PAGE_LIMIT = 10;
    private final GalveTroApiInterface api;
    private final DefaultArtistRepository defaultArtistRepository;
    private final ApiRequestRules apiRules;
    private final SocialApiCache apiCache;
    private final ExecutionSchedulers executionSchedulers;

    public HistoryRepository(GalveTroApiInterface api, DefaultArtistRepository defaultArtistRepository, ApiRequestRules apiRules, SocialApiCache apiCache, ExecutionSchedulers schedulers) {
        this.api = api;
        this.defaultArtistRepository = defaultArtistRepository;
        this.apiRules = apiRules;
        this.apiCache = apiCache;
        this.executionSchedulers = schedulers;
    }

    public void clearCache(String date) {
        apiCache.clearDateData("content", defaultArtistRepository.getDefaultArtistUuid(), date);
    }

    /**
     * defaultIfEmpty turns an empty cache result into null, which flatMap takes as the cue to
     * fetch from the network, while a cached list passes through. Work starts on the io scheduler
     * and results arrive on the ui scheduler.
     */
    public Observable<List<HistoryPost>> posts(String startDate, String endDate, int pageNum) {
        return cachedPosts(startDate, endDate, PAGE_LIMIT, pageNum)
                .defaultIfEmpty(null)
                .flatMap((cachedPosts) -> {
                    if (cachedPosts == null) {
                        return postsFromNetwork(startDate, endDate, PAGE_LIMIT, pageNum);
                    }
                    return Observable.just(cachedPosts);
                })
                .subscribeOn(executionSchedulers.ioScheduler())
                .observeOn(executionSchedulers.uiScheduler());
    }

    /**
     * Loads today's first page, puts the new entries in front and writes the merged list back
     * under today's page-one key, so the next posts(today, today, 1) is answered from the cache.
     * Since posts() ends with observeOn, the merge and the write run on the ui scheduler.
     */
    public Completable addToTodayCache(PostUpdate update, List<String> images) {
        return Completable.fromObservable(posts(DateHelper.todayUtc(), DateHelper.todayUtc(), 1)
                .map((todayPosts) -> {
                    List<HistoryPost> newPost = new LinkedList<>();
                    newPost.addAll(createHistoryPostsForUpdate(update, images));
                    newPost.addAll(todayPosts);
                    return newPost;
                })
                .doOnNext((updatedPosts) -> {
                    apiCache.put(updatedPosts, "content", defaultArtistRepository.getDefaultArtistUuid(), DateHelper.todayUtc(), DateHelper.todayUtc(), String.valueOf(PAGE_LIMIT), "1");
                })
        );
    }

    /**
     * One entry per flagged network, in the order Facebook, Twitter, Instagram, all sharing the
     * same images list. An update with no flags gives an empty list.
     */
    private List<HistoryPost> createHistoryPostsForUpdate(PostUpdate update, List<String> images) {
        List<HistoryPost> newPosts = new LinkedList<>();
        if (update.facebook) {
            newPosts.add(HistoryPost.fromPostUpdate(update, images, SocialNetworkType.FACEBOOK));
        }
        if (update.tweet) {
            newPosts.add(HistoryPost.fromPostUpdate(update, images, SocialNetworkType.TWITTER));
        }
        if (update.instagram) {
            newPosts.add(HistoryPost.fromPostUpdate(update, images, SocialNetworkType.INSTAGRAM));
        }
        return newPosts;
    }

    private Observable<List<HistoryPost>> cachedPosts(String startDate, String endDate, int pageSize, int pageNum) {
        return apiCache.fetch("content", defaultArtistRepository.getDefaultArtistUuid(), startDate, endDate, String.valueOf(pageSize), String.valueOf(pageNum));
    }

    /**
     * The API takes page number before page size, the reverse of this method's parameters. Each
     * page that arrives is cached under the same key that cachedPosts reads.
     */
    private Observable<List<HistoryPost>> postsFromNetwork(String startDate, String endDate, int pageSize, int pageNum) {
        return api.historyPosts(defaultArtistRepository.getDefaultArtistUuid(), startDate, endDate, pageNum, pageSize)
                .compose(apiRules.applyApiRules())
                .map(ApiResponse::getData)
                .doOnNext(posts -> {
                    apiCache.put(posts, "content", defaultArtistRepository.getDefaultArtistUuid(), startDate, endDate, String.valueOf(pageSize), String.valueOf(pageNum));
                });
    }
}
