package com.galvetro.social.feature.login.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import apiserver.ApiServer;

import com.galvetro.social.analytics.MockAnalyticsClient;
import com.galvetro.social.data.DataModule;
import com.galvetro.social.data.DataModule_ProvideGalveTroApiInterfaceFactory;
import com.galvetro.social.data.api.ApiSettings_Factory;
import com.galvetro.social.data.api.SessionRequestInterceptor;
import com.galvetro.social.data.error.exception.APiInvalidAuthException;
import com.galvetro.social.data.session.DefaultSessionDataProvider;
import com.galvetro.social.feature.account.model.AccountRepository;
import com.galvetro.social.feature.account.model.AccountRepositoryTest;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.countrydetector.ChooseISO2Strategy;
import com.galvetro.social.util.countrydetector.CountryDetector;
import com.galvetro.social.util.countrydetector.CountryRepository;
import com.galvetro.social.util.countrydetector.GalveTroLocation;
import com.galvetro.social.util.countrydetector.LocationPriorities;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class LoginInteractorServerTest {
  private static final String EMAIL = "ann@example.com";
  private final SharedPreferences preferences =
      PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  private final DefaultSessionDataProvider session = new DefaultSessionDataProvider(preferences);
  private ApiServer server;

  @Before public void startServer() throws Exception {
    server = ApiServer.start(EMAIL, "secret");
    preferences.edit().putString("com.galvetro.api_url", server.baseUrl()).commit();
  }

  @After public void stopServer() {
    server.stop();
  }

  @Test public void logsInAtTheServerTheSettingNamesOnlyOnceThePlanIsPaid() {
    AccountRepository accounts = AccountRepositoryTest.repository(DataModule_ProvideGalveTroApiInterfaceFactory.create(
        new DataModule(), () -> new SessionRequestInterceptor(session), ApiSettings_Factory.create(() -> preferences),
        OkHttpClient::new, () -> AccountRepositoryTest.GSON, RuntimeEnvironment::getApplication).get());
    CountryRepository countries = new CountryRepository();
    LoginInteractor interactor = new LoginInteractor(accounts, session,
        new DefaultArtistRepository(preferences, AccountRepositoryTest.GSON), new MockAnalyticsClient(), countries,
        new CountryDetector(new GalveTroLocation(RuntimeEnvironment.getApplication(), new LocationPriorities()),
            new ChooseISO2Strategy(), countries),
        new ExecutionSchedulers(Schedulers.immediate(), Schedulers.immediate()));

    assertTrue(interactor.login(EMAIL, "wrong").get() instanceof APiInvalidAuthException);
    // A new account's plan is unpaid: the server gives a token, the app's plan check drops it.
    assertEquals(LoginVerificationException.REASON_NOT_PAID_ACCOUNT,
        ((LoginVerificationException) interactor.login(EMAIL, "secret").get()).getReason());
    assertFalse(session.hasToken());

    server.setPlan(EMAIL, "pro", "2099-12-31 23:59:59");
    server.addArtist(EMAIL, "Ann");
    assertNull(interactor.login(EMAIL, "secret").get());
    UserDetails user = accounts.user().toBlocking().single();
    assertEquals(UserDetails.AccessLevel.PRO, user.getAccessLevelEnum());
    assertEquals("2099-12-31 23:59:59", user.getPlanExpiresAt());
    // The stored token opens the next call.
    assertEquals("Ann", accounts.artistsForceNetwork().toBlocking().single().get(0).getName());
  }
}
