/*
 * Loads the DailyStats for the default artist, either for a date range or for today, by combining
 * a cache lookup with a network request. Network results are stored in apiCache under the same key
 * parts that the fetch methods read: "stats_key" with the artist UUID and both dates, or
 * "today_key" with the UUID alone. Every emitted DailyStats has setBoundaries called on it before
 * it reaches the subscriber. The work is subscribed on the io scheduler and delivered on the ui
 * scheduler, and the clear methods remove the same keys that the fetch and put calls use.
 */
package com.galvetro.social.feature.stats.model;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.DateHelper;
import com.galvetro.social.util.ExecutionSchedulers;

import rx.Observable;

public class StatsRepository {

    private final GalveTroApiInterface api;
    private final DefaultArtistRepository defaultArtistRepository;
    private final ApiRequestRules apiRules;
    private final SocialApiCache apiCache;
    private final ExecutionSchedulers executionSchedulers;

    public StatsRepository(GalveTroApiInterface api,
                           DefaultArtistRepository defaultArtistRepository,
                           ApiRequestRules apiRules,
                           SocialApiCache apiCache,
                           ExecutionSchedulers executionSchedulers) {
        this.api = api;
        this.defaultArtistRepository = defaultArtistRepository;
        this.apiRules = apiRules;
        this.apiCache = apiCache;
        this.executionSchedulers = executionSchedulers;
    }

    /**
     * The null seed passed to startWith always maps to a network request, whether or not the cache
     * holds data, and each cached value is passed through unchanged; flatMap merges both, so a
     * subscriber can receive more than one DailyStats. setBoundaries runs in doOnNext before
     * observeOn, so it runs on the io thread and receives the requested endDate.
     */
    public Observable<DailyStats> dailyStats(String startDate, String endDate) {
        return cachedDailyStats(startDate, endDate)
                .startWith((DailyStats) null)
                .flatMap(dailyStats -> dailyStats == null
                        ? dailyStatsFromNetwork(startDate, endDate)
                        : Observable.just(dailyStats))
                .doOnNext(dailyStats -> dailyStats.setBoundaries(endDate, defaultArtistRepository.getDefaultArtist().getConnectedSocialNetworks()))
                .subscribeOn(executionSchedulers.ioScheduler())
                .observeOn(executionSchedulers.uiScheduler());
    }

    /**
     * Works like dailyStats, but uses the today key and takes today's UTC date from
     * DateHelper.todayUtc as the end boundary for setBoundaries.
     */
    public Observable<DailyStats> todayStats() {
        return cachedTodayStats()
                .startWith((DailyStats) null)
                .flatMap(dailyStats -> dailyStats == null
                        ? todayStatsFromNetwork()
                        : Observable.just(dailyStats))
                .doOnNext(dailyStats -> dailyStats.setBoundaries(DateHelper.todayUtc(), defaultArtistRepository.getDefaultArtist().getConnectedSocialNetworks()))
                .subscribeOn(executionSchedulers.ioScheduler())
                .observeOn(executionSchedulers.uiScheduler());
    }

    /**
     * The UUID and both dates must match the values given to dailyStats, or a different entry is
     * targeted.
     */
    public void clearCache(String startDate, String endDate) {
        apiCache.remove("stats_key", defaultArtistRepository.getDefaultArtistUuid(), startDate, endDate);
    }

    public void clearTodayCache() {
        apiCache.remove("today_key", defaultArtistRepository.getDefaultArtistUuid());
    }

    /**
     * Returns true when apiCache.isValid reports no valid today entry for the current default
     * artist.
     */
    public boolean hasOldData() {
        return !apiCache.isValid("today_key", defaultArtistRepository.getDefaultArtistUuid());
    }

    private Observable<DailyStats> cachedDailyStats(String startDate, String endDate) {
        return apiCache.fetch("stats_key", new String[]{defaultArtistRepository.getDefaultArtistUuid(), startDate, endDate});
    }

    private Observable<DailyStats> cachedTodayStats() {
        return apiCache.fetch("today_key", new String[]{defaultArtistRepository.getDefaultArtistUuid()});
    }

    /**
     * The UUID is read again inside doOnNext, so the response is stored under whichever artist is
     * the default when it arrives.
     */
    private Observable<DailyStats> dailyStatsFromNetwork(String startDate, String endDate) {
        return api.stats(defaultArtistRepository.getDefaultArtistUuid(), startDate, endDate)
                .compose(apiRules.applyApiRules())
                .map(ApiResponse::getData)
                .doOnNext(dailyStats -> apiCache.put(dailyStats,
                                                    "stats_key",
                                                    defaultArtistRepository.getDefaultArtistUuid(),
                                                    startDate,
                                                    endDate));
    }

    /**
     * Stores the unwrapped data under the same "today_key" and UUID that cachedTodayStats and
     * clearTodayCache use.
     */
    private Observable<DailyStats> todayStatsFromNetwork() {
        return api.statsToday(defaultArtistRepository.getDefaultArtistUuid())
                .compose(apiRules.applyApiRules())
                .map(ApiResponse::getData)
                .doOnNext(dailyStats -> apiCache.put(dailyStats,
                                                    "today_key",
                                                    defaultArtistRepository.getDefaultArtistUuid()));
    }
}
