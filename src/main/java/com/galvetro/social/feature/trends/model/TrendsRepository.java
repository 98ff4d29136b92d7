/*
 * Gives presenters trends, trend sources and four paged top lists. Daily trends and sources are
 * looked up in SocialApiCache first. Only when the cache emits nothing does the code call the
 * network, and it then stores the result under the same key. The top lists always go to the API.
 * Every public stream passes through the shared API rules, unwraps ApiResponse data, subscribes on
 * the IO scheduler and delivers on the UI scheduler.
 */
package com.galvetro.social.feature.trends.model;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.util.ExecutionSchedulers;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class TrendsRepository {
  /**
   * Sent as the trend type argument on every network trends call.
   */
  private static final String TREND_TYPE = "songs";
  public static final String SOURCE_SPOTIFY = "spotify";
  public static final String SOURCE_APPLE = "itunes";
  public static final String SOURCE_AMAZON = "amazon";
  /**
   * sourcesForType chooses between these two source lists, and the chosen list goes out with each
   * network trends request.
   */
  private static final List<String> STREAM_SOURCES = Arrays.asList(
      SOURCE_SPOTIFY);
  private static final List<String> DOWNLOAD_SOURCES = Arrays.asList(
      SOURCE_APPLE, SOURCE_AMAZON);

  private final GalveTroApiInterface api;
  private final SocialApiCache apiCache;
  private final ApiRequestRules apiRules;
  private final ExecutionSchedulers schedulers;

  public TrendsRepository(GalveTroApiInterface api, ApiRequestRules apiRules,
      SocialApiCache apiCache, ExecutionSchedulers schedulers) {
    this.api = api;
    this.apiRules = apiRules;
    this.apiCache = apiCache;
    this.schedulers = schedulers;
  }

  /* Trends */

  public Observable<List<DailyTrends>> trends(String startDate, String endDate, SaleType saleType) {
    // defaultIfEmpty(null) turns an empty cache result into a single null item, so flatMap can
    // choose the network. A cached list is emitted as it is.
    return cachedTrends(startDate, endDate, saleType.getName())
        .defaultIfEmpty(null)
        .flatMap(trends -> {
          if (trends == null) {
            return trendsFromNetwork(startDate, endDate, saleType.getName());
          } else {
            return Observable.just(trends);
          }
        })
        .subscribeOn(schedulers.ioScheduler())
        .observeOn(schedulers.uiScheduler());
  }

  public Observable<List<TrendsSource>> sources() {
    return cachedSources()
        .defaultIfEmpty(null)
        .flatMap(sources -> {
          if (sources == null) {
            return sourcesFromNetwork();
          } else {
            return Observable.just(sources);
          }
        })
        .subscribeOn(schedulers.ioScheduler())
        .observeOn(schedulers.uiScheduler());
  }

  public Observable<List<TopRelease>> topReleases(SaleType saleType, String startDate,
      String endDate, int pageSize, int page) {
    // The API takes page before pageSize, so the argument order differs from this method's
    // parameters. Keep this order in all four top-list calls.
    return api.topReleases(saleType.getName(), startDate, endDate, page, pageSize)
        .compose(apiRules.applyApiRules())
        .map(ApiResponse::getData)
        .subscribeOn(schedulers.ioScheduler())
        .observeOn(schedulers.uiScheduler());
  }

  public Observable<List<TopSong>> topSongs(SaleType saleType, String startDate, String endDate,
      int pageSize, int page) {
    return api.topSongs(saleType.getName(), startDate, endDate, page, pageSize)
        .compose(apiRules.applyApiRules())
        .map(ApiResponse::getData)
        .subscribeOn(schedulers.ioScheduler())
        .observeOn(schedulers.uiScheduler());
  }

  public Observable<List<TopMarket>> topMarkets(SaleType saleType, String startDate, String endDate,
      int pageSize, int page) {
    return api.topMarkets(saleType.getName(), startDate, endDate, page, pageSize)
        .compose(apiRules.applyApiRules())
        .map(ApiResponse::getData)
        .subscribeOn(schedulers.ioScheduler())
        .observeOn(schedulers.uiScheduler());
  }

  public Observable<List<TopCountry>> topCountries(SaleType saleType, String startDate,
      String endDate, int pageSize, int page) {
    return api.topCountries(saleType.getName(), startDate, endDate, page, pageSize)
        .compose(apiRules.applyApiRules())
        .map(ApiResponse::getData)
        .subscribeOn(schedulers.ioScheduler())
        .observeOn(schedulers.uiScheduler());
  }

  private Observable<List<DailyTrends>> cachedTrends(String startDate, String endDate,
      String saleType) {
    // The cache key is "trends" plus both dates and the sale type name. trendsFromNetwork stores
    // under exactly this key.
    return apiCache.fetch("trends", startDate, endDate, saleType);
  }

  private Observable<List<DailyTrends>> trendsFromNetwork(String startDate, String endDate,
      String saleType) {
    // doOnNext writes the unwrapped list to the cache before it is emitted, so a later call with
    // the same dates and type is served from the cache.
    return api.trends(startDate, endDate, TREND_TYPE, saleType, sourcesForType(saleType))
        .compose(apiRules.applyApiRules()).map(ApiResponse::getData)
        .doOnNext(trends ->
            apiCache.put(trends, "trends", startDate, endDate, saleType));
  }

  /**
   * For example, "downloads" gives the Apple and Amazon sources, while "streams" or any other
   * string gives only Spotify.
   */
  private List<String> sourcesForType(String saleType) {
    if (SaleType.DOWNLOADS.getName().equals(saleType)) {
      return DOWNLOAD_SOURCES;
    } else {
      return STREAM_SOURCES;
    }
  }

  private Observable<List<TrendsSource>> cachedSources() {
    // Sources are cached under the single key "trends", with no dates or type added.
    return apiCache.fetch("trends");
  }

  private Observable<List<TrendsSource>> sourcesFromNetwork() {
    return api.trendsSources()
        .compose(apiRules.applyApiRules()).map(ApiResponse::getData)
        .doOnNext(sources -> apiCache.put(sources, "trends"));
  }
}
