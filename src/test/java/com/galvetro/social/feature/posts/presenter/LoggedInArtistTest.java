/*
 * Base for the posts presenter tests. Before each test it starts the API server, gives the account
 * a pro plan with no expiry and one artist, and points the app's API URL at it. It builds the API
 * through the generated data module factory, logs in, and stores a default artist with two
 * providers. Subclasses build repositories over that API, read posts from the server to compare,
 * and record view calls through view().
 */
package com.galvetro.social.feature.posts.presenter;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import apiserver.ApiServer;

import com.galvetro.social.data.DataModule;
import com.galvetro.social.data.DataModule_ProvideGalveTroApiInterfaceFactory;
import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.ApiSettings;
import com.galvetro.social.data.api.ApiSettings_Factory;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.api.SessionRequestInterceptor;
import com.galvetro.social.data.cache.MemoryCacheService;
import com.galvetro.social.data.cache.RxCache;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.data.error.DefaultApiErrorsHandler;
import com.galvetro.social.data.session.DefaultSessionDataProvider;
import com.galvetro.social.feature.account.model.AccountRepositoryTest;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.login.model.LoginData;
import com.galvetro.social.feature.posts.model.PostsRepository;
import com.galvetro.social.feature.posts.model.ScheduledPost;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.ExecutionSchedulers;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import rx.schedulers.Schedulers;

/**
 * The posts presenters' tests run against the API stand-in, over the app's own repositories.
 */
public abstract class LoggedInArtistTest {
  /**
   * Must match the account that ApiServer.start creates and that the login below sends.
   */
  private static final String EMAIL = "ann@example.com";
  final SharedPreferences preferences =
      PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  /**
   * Both schedulers are immediate, so repository work runs synchronously on the calling thread and
   * tests need no waiting.
   */
  final ExecutionSchedulers schedulers = new ExecutionSchedulers(Schedulers.immediate(), Schedulers.immediate());
  final DefaultArtistRepository artists = new DefaultArtistRepository(preferences, AccountRepositoryTest.GSON);
  /**
   * Keyed by method name, so overloads share an entry and each new call replaces the previous
   * arguments.
   */
  final Map<String, Object[]> calls = new ConcurrentHashMap<>();
  ApiServer server;
  GalveTroApiInterface api;
  String artistUuid;

  /**
   * A paid account at the API stand-in, logged in, whose default artist has Twitter and Instagram
   * connected.
   */
  @Before public void logIn() throws Exception {
    server = ApiServer.start(EMAIL, "secret");
    server.setPlan(EMAIL, "pro", null);
    artistUuid = server.addArtist(EMAIL, "Ann");
    // Stored before the API is built, since the API below is configured from these preferences.
    preferences.edit().putString("com.galvetro.api_url", server.baseUrl()).commit();
    DefaultSessionDataProvider session = new DefaultSessionDataProvider(preferences);
    api = DataModule_ProvideGalveTroApiInterfaceFactory.create(new DataModule(), () -> new SessionRequestInterceptor(session),
        ApiSettings_Factory.create(() -> preferences), OkHttpClient::new, () -> AccountRepositoryTest.GSON,
        RuntimeEnvironment::getApplication).get();
    // Blocks until the login response arrives; single() throws if the call fails, which fails the
    // setup.
    api.login(new LoginData(EMAIL, "secret")).toBlocking().single();
    // The artist JSON carries the uuid the server returned, so calls that use the default artist
    // reach the artist just added.
    artists.storeDefaultArtist(AccountRepositoryTest.GSON.fromJson("{\"artist_uuid\": \"" + artistUuid
        + "\", \"name\": \"Ann\", \"providers\": [{\"name\": \"twitter\"}, {\"name\": \"instagram\"}]}", Artist.class));
  }

  @After public void stopServer() {
    server.stop();
  }

  PostsRepository postsRepository() {
    // Each call builds a new repository with a new memory cache, so two repositories share no
    // cached responses.
    return new PostsRepository(api, artists, new ApiRequestRules(new DefaultApiErrorsHandler()), cache(), schedulers);
  }

  /**
   * A view that keeps the arguments of the last call of each of its methods.
   */
  <V> V view(Class<V> type) {
    // The handler returns null for every call, so this suits only view methods that return void or
    // an object.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      // A call with no arguments is stored as an empty array, so a present key always means the
      // method was called.
      calls.put(method.getName(), args == null ? new Object[0] : args);
      return null;
    }));
  }

  List<ScheduledPost> serverPosts(boolean withPublished) {
    // Reads the artist's posts straight from the server, including published ones when asked, and
    // blocks for the single response.
    return api.scheduledPosts(artistUuid, withPublished, 0, 0).toBlocking().single().getData();
  }

  SocialApiCache cache() {
    return new SocialApiCache(new RxCache(new MemoryCacheService(RuntimeEnvironment.getApplication())), new ApiSettings(preferences));
  }
}
