/*
 * Declares the server's REST endpoints for Retrofit: each method maps to an HTTP verb and a path
 * relative to the base URL set in DataModule, with arguments sent as query parameters, headers or
 * a converted body. Every call returns a cold Observable that sends the request on each
 * subscription and emits one parsed ApiResponse, which is why a retryWhen resubscription re-sends
 * it. Non-2xx statuses arrive as HttpException, the type RetryPolicy checks for status 500.
 */
package com.galvetro.social.data.api;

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
import com.galvetro.social.feature.trends.model.DailyTrends;
import com.galvetro.social.feature.trends.model.TopCountry;
import com.galvetro.social.feature.trends.model.TopMarket;
import com.galvetro.social.feature.trends.model.TopRelease;
import com.galvetro.social.feature.trends.model.TopSong;
import com.galvetro.social.feature.trends.model.TrendsSource;
import com.galvetro.social.util.TypedPhoto;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

public interface GalveTroApiInterface {

    /**
     * The login body is serialized with the Gson instance given to DataModule; an Authorization
     * header in the reply is saved by SessionRequestInterceptor, not by this call.
     */
    @POST("login")
    Observable<ApiResponse<UserDetails>> login(@Body LoginData loginData);

    /**
     * Dates are plain strings passed through unchanged, so their format is up to the caller;
     * Retrofit omits a query parameter whose value is null.
     */
    @GET("stats")
    Observable<ApiResponse<DailyStats>> stats(@Query("artist_uuid") String artistUuid, @Query("start_date") String startDate, @Query("end_date") String endDate);

    @GET("stats/today")
    Observable<ApiResponse<DailyStats>> statsToday(@Query("artist_uuid") String artistUuid);

    /**
     * Takes no arguments, so the user is identified only by the Authorization header the
     * interceptor adds.
     */
    @GET("user_details")
    Observable<ApiResponse<UserDetails>> userDetails();

    @GET("trends/sources")
    Observable<ApiResponse<List<TrendsSource>>> trendsSources();

    /**
     * The sources[] parameter is sent once per list element, so a two-element list adds it twice
     * and an empty list adds none.
     */
    @GET("trends/dates")
    Observable<ApiResponse<List<DailyTrends>>> trends(@Query("start_date") String startDate,
                                                                  @Query("end_date") String endDate,
                                                                  @Query("trend_type") String measure,
                                                                  @Query("sale_type") String type,
                                                                  @Query("sources[]") List<String> sources);

    /**
     * The four top-list endpoints share this parameter shape; the int paging values are primitives
     * and so are always sent, unlike null strings, which are dropped.
     */
    @GET("trends/countries")
    Observable<ApiResponse<List<TopCountry>>> topCountries(@Query("sale_type") String saleType,
                                                           @Query("start_date") String startDate,
                                                           @Query("end_date") String endDate,
                                                           @Query("page_num") int pageNum,
                                                           @Query("page_size") int pageSize);

    @GET("trends/songs")
    Observable<ApiResponse<List<TopSong>>> topSongs(@Query("sale_type") String saleType,
                                                    @Query("start_date") String startDate,
                                                    @Query("end_date") String endDate,
                                                    @Query("page_num") int pageNum,
                                                    @Query("page_size") int pageSize);

    @GET("trends/markets")
    Observable<ApiResponse<List<TopMarket>>> topMarkets(@Query("sale_type") String saleType,
                                                        @Query("start_date") String startDate,
                                                        @Query("end_date") String endDate,
                                                        @Query("page_num") int pageNum,
                                                        @Query("page_size") int pageSize);

    @GET("trends/releases")
    Observable<ApiResponse<List<TopRelease>>> topReleases(@Query("sale_type") String saleType,
                                                          @Query("start_date") String startDate,
                                                          @Query("end_date") String endDate,
                                                          @Query("page_num") int pageNum,
                                                          @Query("page_size") int pageSize);

    @GET("transactions")
    Observable<ApiResponse<List<Transaction>>> transactions(@Query("start_date") String startDate,
                                                            @Query("end_date") String endDate,
                                                            @Query("page_num") int pageNum,
                                                            @Query("page_size") int pageSize);

    /**
     * artist_uuid selects whose activity is returned, as it does for stats and scheduled posts.
     */
    @GET("activities")
    Observable<ApiResponse<List<HistoryPost>>> historyPosts(@Query("artist_uuid") String artistUuid,
                                                            @Query("start_date") String startDate,
                                                            @Query("end_date") String endDate,
                                                            @Query("page_num") int pageNum,
                                                            @Query("page_size") int pageSize);

    /**
     * The response payload is parsed straight into a String instead of a model class.
     */
    @GET("share")
    Observable<ApiResponse<String>> share(@Query("start_date") String startDate,
                                                 @Query("end_date") String endDate,
                                                 @Query("page_num") int pageNum,
                                                 @Query("page_size") int pageSize);

    /**
     * A POST with only query parameters, so an empty body is sent; the Object payload is parsed by
     * Gson into generic maps, lists or primitives.
     */
    @POST("publish")
    Observable<ApiResponse<Object>> publishNow(@Query("artist_uuid") String artistUuid,
                                     @Query("post_uuid") String postUuid);

    /**
     * The new post is serialized as the JSON body, and the returned PostIdent describes the
     * created post.
     */
    @POST("posts")
    Observable<ApiResponse<PostIdent>> insertPost(@Body NewScheduledPost scheduledPost);

    @GET("artists")
    Observable<ApiResponse<Artists>> artists(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * show_completed is a primitive, so it is always sent as true or false.
     */
    @GET("posts/scheduled")
    Observable<ApiResponse<List<ScheduledPost>>> scheduledPosts(@Query("artist_uuid") String artistUuid,
                                                                  @Query("show_completed") boolean showCompleted,
                                                    @Query("page_num") int pageNum,
                                                    @Query("page_size") int pageSize);

    /**
     * Content-Type and Content-Length are chosen by the caller on each call and have to describe
     * the bytes the TypedPhoto body produces.
     */
    @POST("images")
    Observable<ApiResponse<ImageData>> uploadImage(@Header("Content-Type") String contentType, @Header("Content-Length") long contentLength, @Body TypedPhoto typedPhoto);

    /**
     * The post to delete is named by query parameters rather than by a path segment.
     */
    @DELETE("posts")
    Observable<ApiResponse<Object>> deletePost(@Query("artist_uuid") String artistUuid, @Query("post_uuid") String postUuid);

    /**
     * The six disconnect calls differ only in the service segment of the path; each is a PUT with
     * no body, scoped by artist_uuid.
     */
    @PUT("connections/disconnect/twitter")
    Observable<ApiResponse<DisconnectResponse>> disconnectTwitter(@Query("artist_uuid") String artistUuid);

    @PUT("connections/disconnect/facebook")
    Observable<ApiResponse<DisconnectResponse>> disconnectFacebook(@Query("artist_uuid") String artistUuid);

    @PUT("connections/disconnect/instagram")
    Observable<ApiResponse<DisconnectResponse>> disconnectInstagram(@Query("artist_uuid") String artistUuid);

    @PUT("connections/disconnect/mixcloud")
    Observable<ApiResponse<DisconnectResponse>> disconnectMixcloud(@Query("artist_uuid") String artistUuid);

    @PUT("connections/disconnect/soundcloud")
    Observable<ApiResponse<DisconnectResponse>> disconnectSoundcloud(@Query("artist_uuid") String artistUuid);

    @PUT("connections/disconnect/youtube")
    Observable<ApiResponse<DisconnectResponse>> disconnectYoutube(@Query("artist_uuid") String artistUuid);
}
