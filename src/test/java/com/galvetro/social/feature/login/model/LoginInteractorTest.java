/*
 * Tests the login interactor's plan check against an account API that answers with a user JSON
 * built per interactor. Immediate schedulers let each Completable finish inside get(). A pro plan
 * with a future or null expiry logs in and sets the default country from the account's country
 * website. An expired or free plan is refused as not paid and leaves no token, and verifyLogin
 * applies the same check to a stored session.
 */
package com.galvetro.social.feature.login.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galvetro.social.analytics.MockAnalyticsClient;
import com.galvetro.social.data.session.DefaultSessionDataProvider;
import com.galvetro.social.feature.account.model.AccountRepositoryTest;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.countrydetector.ChooseISO2Strategy;
import com.galvetro.social.util.countrydetector.CountryDetector;
import com.galvetro.social.util.countrydetector.CountryRepository;
import com.galvetro.social.util.countrydetector.GalveTroLocation;
import com.galvetro.social.util.countrydetector.LocationPriorities;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Completable;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class LoginInteractorTest {
  /**
   * These fields are shared by every interactor built in the test, so a saved token or a chosen
   * default country is visible to the assertions that follow.
   */
  private final SharedPreferences preferences =
      PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  private final DefaultSessionDataProvider session = new DefaultSessionDataProvider(preferences);
  private final CountryRepository countries = new CountryRepository();
  /**
   * Handed to the API built by AccountRepositoryTest.api, and read only at the end, where it must
   * be above zero.
   */
  private final AtomicInteger calls = new AtomicInteger();

  private LoginInteractor interactor(String accessLevel, String planExpiresAt) {
    // The plain "%s" and "%1$s" both take accessLevel, and the last "%s" takes planExpiresAt
    // unquoted, so interactor("pro", "null") yields "plan_expires_at": null while a date must
    // arrive already quoted.
    String user = String.format(Locale.ROOT, "{\"email\": \"a@example.com\", \"plan\": \"%s\","
        + " \"access_level\": \"%1$s\", \"plan_expires_at\": %s,"
        + " \"country_website\": \"web.uk.distributor.example\"}", accessLevel, planExpiresAt);
    return new LoginInteractor(
        AccountRepositoryTest.repository(AccountRepositoryTest.api(user, calls)), session,
        new DefaultArtistRepository(preferences, AccountRepositoryTest.GSON), new MockAnalyticsClient(),
        countries, new CountryDetector(new GalveTroLocation(RuntimeEnvironment.getApplication(),
            new LocationPriorities()), new ChooseISO2Strategy(), countries),
        new ExecutionSchedulers(Schedulers.immediate(), Schedulers.immediate()));
  }

  /**
   * get() blocks and returns the terminal error, or null on completion. Success and any error
   * other than a verification refusal map to -1, so they fail the assertEquals calls.
   */
  private static int refusal(Completable login) {
    Throwable error = login.get();
    return error instanceof LoginVerificationException
        ? ((LoginVerificationException) error).getReason() : -1;
  }

  @Test public void onlyAProPlanThatHasNotExpiredMayLogIn() {
    // A null from get() means the login completed.
    assertNull(interactor("pro", "\"2099-12-31 23:59:59\"").login("a@example.com", "pw").get());
    // The account's country website picks the country.
    assertEquals(Locale.UK, countries.defaultCountry.locale);
    // A null expiry counts as a plan that has not expired.
    assertNull(interactor("pro", "null").login("a@example.com", "pw").get());

    // A token is saved first so the assertion below shows that a refused login removes it.
    session.saveToken("token");
    assertEquals(LoginVerificationException.REASON_NOT_PAID_ACCOUNT,
        refusal(interactor("pro", "\"2001-01-01 00:00:00\"").login("a@example.com", "pw")));
    assertFalse(session.hasToken());
    assertEquals(LoginVerificationException.REASON_NOT_PAID_ACCOUNT,
        refusal(interactor("free", "\"2099-12-31 23:59:59\"").login("a@example.com", "pw")));
    // A stored session is checked again the same way.
    assertEquals(LoginVerificationException.REASON_NOT_PAID_ACCOUNT,
        refusal(interactor("pro", "\"2001-01-01 00:00:00\"").verifyLogin()));
    // Proves the interactors really went through the API rather than returning early.
    assertTrue(calls.get() > 0);
  }
}
