/*
 * Calls each method of MockGalveTroApiInterface and checks the size or a key field of its answer.
 * The login decides which artist list the mock serves, so the two logins run first and are awaited
 * in order. All the other calls are started before any of their results is read, so their delays
 * overlap. Each Future is then read in the assertions.
 */
package com.galvetro.social.data.api.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvetro.social.GalveTroModule;
import com.galvetro.social.GalveTroModule_ProvideGsonFactory;
import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.balance.model.Transaction;
import com.galvetro.social.feature.history.model.HistoryPost;
import com.galvetro.social.feature.login.model.LoginData;
import com.galvetro.social.feature.login.model.UserDetails;
import com.galvetro.social.feature.posts.model.ImageData;
import com.galvetro.social.feature.posts.model.NewScheduledPost;
import com.galvetro.social.feature.posts.model.PostUpdate;
import com.galvetro.social.feature.posts.model.ScheduledPost;
import com.galvetro.social.feature.stats.model.DailyStats;
import com.galvetro.social.feature.trends.model.DailyTrends;
import com.galvetro.social.feature.trends.model.TopCountry;
import com.galvetro.social.feature.trends.model.TopMarket;
import com.galvetro.social.feature.trends.model.TopRelease;
import com.galvetro.social.feature.trends.model.TopSong;
import com.galvetro.social.util.TypedPhoto;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class MockGalveTroApiInterfaceTest {
  /**
   * Built with the app's Gson from the module's provider factory, so the mock parses its data with
   * the same settings the app uses.
   */
  private final MockGalveTroApiInterface api = new MockGalveTroApiInterface(
      GalveTroModule_ProvideGsonFactory.create(new GalveTroModule()).get(), RuntimeEnvironment.getApplication());

  /** Subscribes at once, so the mock's delays run side by side. */
  private static <T> Future<ApiResponse<T>> call(Observable<ApiResponse<T>> observable) {
    // toFuture subscribes at once and returns without waiting, whereas reading the value through
    // single would block here.
    return observable.toBlocking().toFuture();
  }

  @Test public void answersEachCallFromItsAssetsOrGeneratedData() throws Exception {
    // Awaited with get so that this login has taken effect before the artist list is asked for.
    call(api.login(new LoginData("single", "secret"))).get();
    // The login named single yields one artist with a fixed uuid that is connected to Instagram;
    // the email login that follows yields two artists.
    Artist single = call(api.artists(0, 0)).get().getData().artists.get(0);
    assertEquals("a7c3e2d4-0001-4f5a-9b8c-1d2e3f4a5b01", single.getArtistUuid());
    assertTrue(single.hasProviderConnected(SocialNetworkType.INSTAGRAM));
    call(api.login(new LoginData("ann@example.com", "secret"))).get();
    assertEquals(2, call(api.artists(0, 0)).get().getData().artists.size());

    Future<ApiResponse<UserDetails>> user = call(api.userDetails());
    // A three-day range, 2024-05-01 to 2024-05-03, must give 3 entries, and statsToday must give
    // 1.
    Future<ApiResponse<DailyStats>> stats = call(api.stats("a", "2024-05-01", "2024-05-03"));
    Future<ApiResponse<DailyStats>> today = call(api.statsToday("a"));
    // History over the three days from page 0 and over one day from page 1 must hold 7 posts
    // between them.
    Future<ApiResponse<List<HistoryPost>>> history = call(api.historyPosts("a", "2024-05-01", "2024-05-03", 0, 20));
    Future<ApiResponse<List<HistoryPost>>> historyDay = call(api.historyPosts("a", "2024-05-01", "2024-05-01", 1, 20));
    // Scheduled posts for artist a must number 2.
    Future<ApiResponse<List<ScheduledPost>>> scheduled = call(api.scheduledPosts("a", false, 0, 0));
    // Page 2 of size 20 over 2024-05-01 to 2024-05-30 must hold 15 transactions.
    Future<ApiResponse<List<Transaction>>> transactions = call(api.transactions("2024-05-01", "2024-05-30", 2, 20));
    // A seven-day range, 2024-05-01 to 2024-05-07, must give 7 daily trend entries.
    Future<ApiResponse<List<DailyTrends>>> trends = call(api.trends("2024-05-01", "2024-05-07", "songs", "streams", Collections.singletonList("spotify")));
    // Page 1 of size 20 for songs, releases and countries must be full at 20 rows; page 2 of
    // markets, by downloads, must hold 10.
    Future<ApiResponse<List<TopSong>>> songs = call(api.topSongs("streams", "2024-05-01", "2024-05-07", 1, 20));
    Future<ApiResponse<List<TopRelease>>> releases = call(api.topReleases("streams", "2024-05-01", "2024-05-07", 1, 20));
    Future<ApiResponse<List<TopCountry>>> countries = call(api.topCountries("streams", "2024-05-01", "2024-05-07", 1, 20));
    Future<ApiResponse<List<TopMarket>>> markets = call(api.topMarkets("downloads", "2024-05-01", "2024-05-07", 2, 20));
    Future<ApiResponse<String>> share = call(api.share("2024-05-01", "2024-05-07", 0, 0));
    // A one-byte image body is enough; the mock answers with the url uuid.
    Future<ApiResponse<ImageData>> image = call(api.uploadImage("image/png", 1, new TypedPhoto("image/png", new byte[1])));
    Future<ApiResponse<Object>> deleted = call(api.deletePost("a", "p"));
    Future<ApiResponse<Object>> published = call(api.publishNow("a", "p"));

    assertEquals("5f0c7a52-1b7e-4c1e-9a57-3f2d8e0b6a11", user.get().getData().getUserUuid());
    assertEquals(3, stats.get().getData().size());
    assertEquals(1, today.get().getData().size());
    assertEquals(7, history.get().getData().size() + historyDay.get().getData().size());
    assertEquals(2, scheduled.get().getData().size());
    assertEquals(15, transactions.get().getData().size());
    assertEquals(7, trends.get().getData().size());
    // trendsSources was not started above, so it is called and awaited in place and must give 2
    // sources.
    assertEquals(2, call(api.trendsSources()).get().getData().size());
    assertEquals(Arrays.asList(20, 20, 20, 10), Arrays.asList(songs.get().getData().size(),
        releases.get().getData().size(), countries.get().getData().size(), markets.get().getData().size()));
    assertTrue(share.get().getData().startsWith("http"));
    assertEquals("uuid", image.get().getData().getUrl());
    assertTrue(deleted.get().isSuccess() && published.get().isSuccess());
    // An insert built from a post update with the text error must answer with isSuccess false.
    assertFalse(call(api.insertPost(new NewScheduledPost(new PostUpdate("a", "error"), null))).get().isSuccess());
    // Disconnecting must list mixcloud first among the disconnected networks.
    assertEquals("mixcloud", call(api.disconnectMixcloud("a")).get().getData().getDisconnected().get(0));
  }
}
