/*
 * Checks how long AccountRepository serves the user details from its cache. It counts the requests
 * that a proxy API receives while the Joda clock is fixed at chosen times. The public static GSON,
 * api and repository helpers can be used from other tests to build the same stack. Immediate
 * schedulers keep every call synchronous. The clock goes back to system time after each test, so
 * later tests are unaffected.
 */
package com.galvetro.social.feature.account.model;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.galvetro.social.GalveTroModule;
import com.galvetro.social.GalveTroModule_ProvideGsonFactory;
import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.ApiSettings;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.MemoryCacheService;
import com.galvetro.social.data.cache.RxCache;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.data.error.DefaultApiErrorsHandler;
import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.feature.login.model.UserDetails;
import com.galvetro.social.util.ExecutionSchedulers;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AccountRepositoryTest {
  /**
   * The app's own Gson, so JSON written in a test is read with the same settings as server
   * replies.
   */
  public static final Gson GSON = GalveTroModule_ProvideGsonFactory.create(new GalveTroModule()).get();

  /**
   * An API that knows one user, given as the server's snake_case JSON, and no artists; calls
   * counts the requests sent.
   */
  public static GalveTroApiInterface api(String userJson, AtomicInteger calls) {
    UserDetails user = GSON.fromJson(userJson, UserDetails.class);
    // A dynamic proxy answers every interface method with an Observable. Only login, userDetails
    // and artists have answers; any other method fails with UnsupportedOperationException once
    // subscribed.
    return (GalveTroApiInterface) Proxy.newProxyInstance(GalveTroApiInterface.class.getClassLoader(),
        new Class<?>[] {GalveTroApiInterface.class}, (proxy, method, args) -> Observable.fromCallable(() -> {
          // Like a Retrofit call, the request goes out on subscription.
          calls.incrementAndGet();
          switch (method.getName()) {
            case "login":
            case "userDetails":
              return ApiResponse.success(user);
            case "artists":
              return ApiResponse.success(GSON.fromJson("{\"artists\": []}", Artists.class));
            default:
              throw new UnsupportedOperationException(method.getName());
          }
        }));
  }

  public static AccountRepository repository(GalveTroApiInterface api) {
    // A memory-backed cache whose settings come from the app's default shared preferences.
    SocialApiCache cache = new SocialApiCache(new RxCache(new MemoryCacheService(RuntimeEnvironment.getApplication())),
        new ApiSettings(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())));
    return new AccountRepository(api, cache, new ApiRequestRules(new DefaultApiErrorsHandler()),
        new ExecutionSchedulers(Schedulers.immediate(), Schedulers.immediate()));
  }

  @After public void resetClock() {
    DateTimeUtils.setCurrentMillisSystem();
  }

  @Test public void userDetailsAreServedFromTheCacheUntilTheCacheTimeRunsOut() {
    AtomicInteger calls = new AtomicInteger();
    AccountRepository repository = repository(api("{\"email\": \"a@example.com\"}", calls));
    // The first call, at t = 1,000,000 ms, sends a request and fills the cache.
    DateTimeUtils.setCurrentMillisFixed(1_000_000);
    assertEquals("a@example.com", repository.user().toBlocking().single().getEmail());
    // At 1 ms short of 24 minutes the cached user is still served, so the count stays at 1. At
    // exactly 24 minutes the entry has run out and a second request goes out.
    DateTimeUtils.setCurrentMillisFixed(1_000_000 + TimeUnit.MINUTES.toMillis(24) - 1);
    repository.user().toBlocking().single();
    assertEquals(1, calls.get());
    DateTimeUtils.setCurrentMillisFixed(1_000_000 + TimeUnit.MINUTES.toMillis(24));
    repository.user().toBlocking().single();
    assertEquals(2, calls.get());
    // clearCache drops the entry whatever the time, which forces a third request.
    repository.clearCache();
    repository.user().toBlocking().single();
    assertEquals(3, calls.get());
  }
}
