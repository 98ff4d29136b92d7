/*
 * Stands in for the remote API by answering each interface method locally: some read fixed JSON
 * assets through the base class, others build random data, and most delay emission by a few
 * hundred milliseconds up to a second. login() sets the artistsCount and artistsReqCount counters
 * that later artists() calls read, so calling login first decides which artists asset is served.
 * The date-range methods parse both dates and emit one entry per day, inclusive of both ends. Two
 * Random instances seeded from the clock make the generated numbers differ between runs.
 */
package com.galvetro.social.data.api.mock;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.feature.account.model.Artists;
import com.galvetro.social.feature.balance.model.Transaction;
import com.galvetro.social.feature.history.model.HistoryPost;
import com.galvetro.social.feature.login.model.LoginData;
import com.galvetro.social.feature.login.model.UserDetails;
import com.galvetro.social.feature.posts.model.ImageData;
import com.galvetro.social.feature.posts.model.NewScheduledPost;
import com.galvetro.social.feature.posts.model.PostIdent;
import com.galvetro.social.feature.posts.model.ScheduledPost;
import com.galvetro.social.feature.settings.model.DisconnectResponse;
import com.galvetro.social.feature.stats.model.DailyStats;
import com.galvetro.social.feature.stats.model.SingleDayProviderStats;
import com.galvetro.social.feature.stats.model.SingleDayStats;
import com.galvetro.social.feature.trends.model.DailyTrends;
import com.galvetro.social.feature.trends.model.TopCountry;
import com.galvetro.social.feature.trends.model.TopMarket;
import com.galvetro.social.feature.trends.model.TopRelease;
import com.galvetro.social.feature.trends.model.TopSong;
import com.galvetro.social.feature.trends.model.TrendsSource;
import com.galvetro.social.util.DateHelper;
import com.galvetro.social.util.TypedPhoto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Days;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

import timber.log.Timber;

/**
 * Mock of the GalveTro API returning asset data or randomly generated values, with artificial
 * delays to imitate network latency.
 */
public class MockGalveTroApiInterface extends AbstractMockApiInterface implements GalveTroApiInterface {
    /**
     * Source for the total-like values in provider stats; it is seeded from the current time, so
     * values change on each run.
     */
    private Random totalRandom = new Random(System.currentTimeMillis());
    /**
     * Source for deltas, transactions, trends and top lists; its seed is the clock times 33, so it
     * differs from the seed of totalRandom even when both are created in the same millisecond.
     */
    private Random deltaRandom = new Random(System.currentTimeMillis() * 33);

    public MockGalveTroApiInterface(final Gson gson, final Application application) {
        super(gson, application);
    }

    /**
     * Number of artists the mock account owns, read by artists(); it stays 2 until login() changes
     * it.
     */
    int artistsCount = 2;

    @Override
    public Observable<ApiResponse<UserDetails>> login(@Body final LoginData loginData) {
        // Resetting the counter here lets each new login of the zero-artist account see the empty
        // artists list again for two requests.
        artistsReqCount = 0;
        // The login email selects how many artists the mock account has
        if ("empty".equals(loginData.email)) {
            artistsCount = 0;
        } else if ("single".equals(loginData.email)) {
            artistsCount = 1;
        } else {
            artistsCount = 2;
        }
        // Same asset and one-second delay as userDetails(), whatever credentials are sent.
        return observableFromAssets("user_details.json", new TypeToken<ApiResponse<UserDetails>>() {})
                .delay(1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<UserDetails>> userDetails() {
        return observableFromAssets("user_details.json", new TypeToken<ApiResponse<UserDetails>>() {})
                .delay(1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<DailyStats>> stats(final @Query("artist_uuid") String artistUUId,
                                                     final @Query("start_date") String startDate,
                                                     final @Query("end_date") String endDate) {
        DateTime start = DateHelper.toDateTime(startDate);
        DateTime end = DateHelper.toDateTime(endDate);
        // Adding one makes the range inclusive: a start and end three days apart give four
        // entries, while an end before the start gives zero or fewer days and an empty list.
        int days = Days.daysBetween(start, end).getDays() + 1;
        DailyStats result = new DailyStats();

        for (int i = 0; i < days; i++) {
            // Each day gets its own six-provider random stats, keyed by the day formatted as
            // yyyy-MM-dd.
            result.add(new SingleDayStats(start.plusDays(i).toString("yyyy-MM-dd"),
                    createRandomStats()));
        }
        return Observable.just(ApiResponse.success(result)).delay(600, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<DailyStats>> statsToday(final @Query("artist_uuid") String artistUuid) {
        DailyStats result = new DailyStats();

        // The loop body runs once, giving a single entry for the current UTC date.
        for (int i = 0; i <= 0; i++) {
            result.add(new SingleDayStats(DateHelper.todayUtc(),
                    createRandomStats()));
        }
        return Observable.just(ApiResponse.success(result)).delay(600, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<List<HistoryPost>>> historyPosts(@Query("artist_uuid") String artistUuid,
                                                                   @Query("start_date") String startDate,
                                                                   @Query("end_date") String endDate,
                                                                   @Query("page_num") int page,
                                                                   @Query("page_size") int pageSize) {
        // Page 0 reads content.json with a one-second delay; later pages use a shorter 300 ms
        // delay.
        if (page == 0) {
            return observableFromAssets("content.json", new TypeToken<ApiResponse<List<HistoryPost>>>() {
            })
                    .map(response -> {
                        // Copying into a new list before shuffling leaves the parsed response list
                        // untouched and gives a fresh order on each subscription.
                        List<HistoryPost> posts = new ArrayList<>(response.getData());
                        Collections.shuffle(posts);
                        return ApiResponse.success(posts);
                    })
                    .delay(1000, TimeUnit.MILLISECONDS);
        }
        // For non-zero pages, a single-day range or a page above 5 switches to
        // content_page_2.json; startDate must be non-null here or equals throws. Example: page 3
        // with different dates gets content.json, page 6 gets content_page_2.json.
        if (startDate.equals(endDate) || page > 5) {
            return observableFromAssets("content_page_2.json", new TypeToken<ApiResponse<List<HistoryPost>>>() {
            })
                    .map(response -> {
                        List<HistoryPost> posts = new ArrayList<>(response.getData());
                        Collections.shuffle(posts);
                        return ApiResponse.success(posts);
                    })
                    .delay(300, TimeUnit.MILLISECONDS);
        } else {
            return observableFromAssets("content.json", new TypeToken<ApiResponse<List<HistoryPost>>>() {
            })
                    .map(response -> {
                        List<HistoryPost> posts = new ArrayList<>(response.getData());
                        Collections.shuffle(posts);
                        return ApiResponse.success(posts);
                    })
                    .delay(300, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public Observable<ApiResponse<ImageData>> uploadImage(@Header("Content-Type") String contentType, @Header("Content-Length") long contentLenght, @Body TypedPhoto file) {
        // Returns the same image id for any upload; neither the file nor the headers are used.
        return Observable.just(ApiResponse.success(new ImageData("uuid")))
                .delay(1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<Object>> deletePost(@Query("artist_uuid") String artistUuid, @Query("post_uuid") String postUuid) {
        // Success with no data, for any ids, after 200 ms.
        return Observable.just(ApiResponse.success(null))
                .delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<PostIdent>> insertPost(@Body final NewScheduledPost post) {
        Timber.d("INSERT POST");
        // A message text of exactly "error" yields an error response with code 1000; any other
        // text succeeds with a fixed post ident. Neither branch adds a delay.
        if ("error".equals(post.getMessageText())) {
            return Observable.just(ApiResponse.error(1000, "Server error"));
        }
        return Observable.just(ApiResponse.success(new PostIdent("1", "99")));
    }

    @Override
    public Observable<ApiResponse<Object>> publishNow(@Query("artist_uuid") String artistUuid, @Query("post_uuid") String postUuid) {
        return Observable.just(ApiResponse.success(null))
                .delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<List<ScheduledPost>>> scheduledPosts(@Query("artist_uuid") String artistUuid,
                                                                       @Query("show_completed") boolean showCompleted,
                                                                       @Query("page_num") int page,
                                                                       @Query("page_size") int pageSize) {
        // Page, page size and show_completed do not change the result; the whole posts.json list
        // comes back each time.
        return observableFromAssets("posts.json", new TypeToken<ApiResponse<List<ScheduledPost>>>() {})
                .delay(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Counts artists() calls served with the empty asset since the last login; it only matters
     * while artistsCount is 0.
     */
    int artistsReqCount;

    @Override
    public Observable<ApiResponse<Artists>> artists(@Query("page_num") int page, @Query("page_size") int pageSize) {
        // Example after logging in as "empty": the first two artists() calls return
        // artists_0.json, the third and later return artists_2.json. The counter moves when
        // artists() is called, not when the returned Observable is subscribed.
        if (artistsCount == 1) {
            return observableFromAssets("artists_1.json", new TypeToken<ApiResponse<Artists>>() {});
        } else if (artistsCount == 0 && artistsReqCount < 2) {
            artistsReqCount++;
            return observableFromAssets("artists_0.json", new TypeToken<ApiResponse<Artists>>() {});
        } else {
            return observableFromAssets("artists_2.json", new TypeToken<ApiResponse<Artists>>() {});
        }
    }

    @Override
    public Observable<ApiResponse<List<Transaction>>> transactions(@Query("start_date") String startDate,
                                                                   @Query("end_date") String endDate,
                                                                   @Query("page_num") int page,
                                                                   @Query("page_size") int pageSize) {
        List<Transaction> transactions = new ArrayList<>();
        // Page 2 is five items short of pageSize and every other page is full. With pageSize 20,
        // page 2 gives 15 transactions; a pageSize below 5 on page 2 gives an empty list.
        int size = pageSize;
        if (page == 2) {
            size -= 5;
        }
        for (int i = 0; i < size; i++) {
            // Every transaction carries endDate as its date; startDate is not used.
            transactions.add(randomTransaction(endDate));
        }
        return Observable.just(ApiResponse.success(transactions)).delay(300, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<List<DailyTrends>>> trends(@Query("start_date") String startDate,
                                                             @Query("end_date") String endDate,
                                                             @Query("trend_type") String trendType,
                                                             @Query("sale_type") String saleType,
                                                             @Query("sources") List<String> sources) {
        DateTime start = DateHelper.toDateTime(startDate);
        DateTime end = DateHelper.toDateTime(endDate);
        // Inclusive day count as in stats(), with one random trend value per day.
        int days = Days.daysBetween(start, end).getDays() + 1;
        List<DailyTrends> result = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            result.add(createRandomTrends(start.plusDays(i).toString("yyyy-MM-dd")));
        }
        return Observable.just(ApiResponse.success(result)).delay(400, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<List<TrendsSource>>> trendsSources() {
        // Returns the whole trends_sources.json list with no added delay.
        return observableFromAssets("trends_sources.json", new TypeToken<ApiResponse<List<TrendsSource>>>() {});
    }

    @Override
    public Observable<ApiResponse<List<TopRelease>>> topReleases(@Query("sale_type") String saleType,
                                                                 @Query("start_date") String startDate,
                                                                 @Query("end_date") String endDate,
                                                                 @Query("page_num") int page,
                                                                 @Query("page_size") int pageSize) {
        // Same short-page rule as transactions(): page 2 returns five fewer items.
        int size = pageSize;
        if (page == 2) {
            size -= 5;
        }
        List<TopRelease> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // The first constructor argument is size * page + i + 1 using the reduced size, so
            // with pageSize 20 the values on page 2 run from 31 to 45.
            result.add(new TopRelease(size * page + i + 1, i % 2 == 0 ? "Test artist 1" : "Test artist 2",
                    "Album title " + (i + 1), "Album",
                    deltaRandom.nextInt(1000), deltaRandom.nextInt(1000)));
        }
        // Sorts by album quantity, largest first; the values are below 1000, so the subtracting
        // comparator cannot overflow.
        Collections.sort(result, (item1, item2) -> item2.getAlbumQuantity() - item1.getAlbumQuantity());
        return Observable.just(ApiResponse.success(result)).delay(500, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<List<TopSong>>> topSongs(@Query("sale_type") String saleType,
                                                           @Query("start_date") String startDate,
                                                           @Query("end_date") String endDate,
                                                           @Query("page_num") int page,
                                                           @Query("page_size") int pageSize) {
        int size = pageSize;
        if (page == 2) {
            size -= 5;
        }
        List<TopSong> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            result.add(new TopSong(size * page + i + 1, i % 2 == 0 ? "Test artist 1" : "Test artist 2",
                    "Song title " + (i + 1), i % 2 == 0 ? "Album Title 1" : "Album Title 2", "Album",
                    deltaRandom.nextInt(1000)));
        }
        // Largest quantity first, with the same bounded subtraction as topReleases().
        Collections.sort(result, (item1, item2) -> item2.getQuantity() - item1.getQuantity());
        return Observable.just(ApiResponse.success(result)).delay(500, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<List<TopCountry>>> topCountries(@Query("sale_type") String saleType,
                                                                  @Query("start_date") String startDate,
                                                                  @Query("end_date") String endDate,
                                                                  @Query("page_num") int page,
                                                                  @Query("page_size") int pageSize) {
        // Country values come from the JVM's list of two-letter ISO 3166 codes.
        String[] countries = Locale.getISOCountries();
        int size = pageSize;
        if (page == 2) {
            size -= 5;
        }
        List<TopCountry> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            result.add(new TopCountry(size * page + i + 1,
                    deltaRandom.nextInt(1000), countries[deltaRandom.nextInt(countries.length - 1)]));
        }
        Collections.sort(result, (item1, item2) -> item2.getUnitsSold() - item1.getUnitsSold());
        return Observable.just(ApiResponse.success(result)).delay(500, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<List<TopMarket>>> topMarkets(@Query("sale_type") String saleType, @Query("start_date") String startDate,
                                                                @Query("end_date") String endDate, @Query("page_num") int page, @Query("page_size") int pageSize) {
        // Unlike the other top lists, page 2 here is ten items short.
        int size = pageSize;
        if (page == 2) {
            size -= 10;
        }
        List<TopMarket> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            result.add(new TopMarket(size * page + i + 1,
                    deltaRandom.nextInt(1000),
                    US.values()[deltaRandom.nextInt(US.values().length - 1)].unnabreviated));
        }
        // Largest unitsSold first.
        Collections.sort(result, (item1, item2) -> item2.getUnitsSold() - item1.getUnitsSold());
        return Observable.just(ApiResponse.success(result)).delay(500, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<String>> share(@Query("start_date") String startDate, @Query("end_date") String endDate,
                                                 @Query("page_num") int page, @Query("page_size") int pageSize) {
        String shareUrl = "http://www.tra.org.bh/media/document/sample10.pdf";
        // Returns a fixed share address after 300 ms, whatever range or page is requested.
        return Observable.just(ApiResponse.success(shareUrl)).delay(300, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ApiResponse<DisconnectResponse>> disconnectTwitter(@Query("artist_uuid") String artistUuid) {
        // Each disconnect method answers at once, without delay, with a list holding only the
        // provider it names; the artist id is ignored.
        return Observable.just(ApiResponse.success(new DisconnectResponse(Collections.singletonList("twitter"))));
    }

    @Override
    public Observable<ApiResponse<DisconnectResponse>> disconnectFacebook(@Query("artist_uuid") String artistUuid) {
        return Observable.just(ApiResponse.success(new DisconnectResponse(Collections.singletonList("facebook"))));
    }

    @Override
    public Observable<ApiResponse<DisconnectResponse>> disconnectInstagram(@Query("artist_uuid") String artistUuid) {
        return Observable.just(ApiResponse.success(new DisconnectResponse(Collections.singletonList("instagram"))));
    }

    @Override
    public Observable<ApiResponse<DisconnectResponse>> disconnectYoutube(@Query("artist_uuid") String artistUuid) {
        return Observable.just(ApiResponse.success(new DisconnectResponse(Collections.singletonList("youtube"))));
    }

    @Override
    public Observable<ApiResponse<DisconnectResponse>> disconnectSoundcloud(@Query("artist_uuid") String artistUuid) {
        return Observable.just(ApiResponse.success(new DisconnectResponse(Collections.singletonList("soundcloud"))));
    }

    @Override
    public Observable<ApiResponse<DisconnectResponse>> disconnectMixcloud(@Query("artist_uuid") String artistUuid) {
        return Observable.just(ApiResponse.success(new DisconnectResponse(Collections.singletonList("mixcloud"))));
    }

    private Transaction randomTransaction(String date) {
        // Income and payment are equally likely; nextFloat is in [0, 1), so sum lies in [0, 100)
        // for income and (-100, 0] otherwise. Example: 0.25 gives "25.0" as income or "-25.0" as a
        // payment.
        boolean income = deltaRandom.nextBoolean();
        float sum = deltaRandom.nextFloat() * (income ? 100 : -100);
        return new Transaction(date, income ? "Sales posted" : "Invoice payment", String.valueOf(sum));
    }

    private List<SingleDayProviderStats> createRandomStats() {
        // Six entries in a fixed order, and only mixcloud gets zero deltas.
        List<SingleDayProviderStats> providersStats = new ArrayList<>(6);
        providersStats.add(randomProviderStats("facebook"));
        providersStats.add(randomProviderStats("instagram"));
        providersStats.add(randomProviderStats("twitter"));
        providersStats.add(randomProviderStats("youtube"));
        providersStats.add(randomProviderStats("soundcloud"));
        providersStats.add(randomNoDeltaProviderStats("mixcloud"));
        return providersStats;
    }

    private SingleDayProviderStats randomNoDeltaProviderStats(String provider) {
        // Only the second and fifth values are random, drawn from totalRandom below 30000 and
        // 10000; the rest are 0.
        return new SingleDayProviderStats(provider,
                totalRandom.nextInt(30000), 0, 0,
                totalRandom.nextInt(10000), 0);
    }

    private SingleDayProviderStats randomProviderStats(String provider) {
        // The second and fifth values come from totalRandom, below 30000 and 10000; the third,
        // fourth and sixth come from deltaRandom, below 2000, 500 and 1000.
        return new SingleDayProviderStats(provider,
                totalRandom.nextInt(30000), deltaRandom.nextInt(2000), deltaRandom.nextInt(500),
                totalRandom.nextInt(10000), deltaRandom.nextInt(1000));
    }

    private DailyTrends createRandomTrends(String date) {
        // One random value below 1000 for the given date.
        return new DailyTrends(date, deltaRandom.nextInt(1000));
    }
}
