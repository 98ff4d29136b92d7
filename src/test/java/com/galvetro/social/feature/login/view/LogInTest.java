/*
 * Drives the login screen against the test server. Empty fields, a wrong password and an unpaid
 * plan each bring the form back with their own message, while a paid plan finishes the activity
 * into the tutorial. Another test starts with a stored session and a stopped server, so
 * verification falls to the retry panel. Retry repeats the check, and log out drops the token and
 * shows the form.
 */
package com.galvetro.social.feature.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvetro.social.AppJobTest;
import com.galvetro.social.R;
import com.galvetro.social.data.session.DefaultSessionDataProvider;
import com.galvetro.social.feature.tutorial.view.TutorialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LogInTest extends AppJobTest {
  /**
   * Each test must set this before view or submit runs; otherwise they throw a
   * NullPointerException.
   */
  private GalveTroLoginActivity login;

  private View view(int id) {
    return login.findViewById(id);
  }

  /** Types the credentials, taps log in and gives the message shown once the form is back. */
  private String submit(String email, String password) {
    ((EditText) view(R.id.input_email)).setText(email);
    ((EditText) view(R.id.input_password)).setText(password);
    view(R.id.login_submit_button).performClick();
    // The wait ends when the activity finishes after success or when the form is visible again
    // after a refusal, so the message is read only once the request has settled.
    waitUntil(() -> login.isFinishing() || view(R.id.login_container).getVisibility() == View.VISIBLE);
    return ((TextView) view(R.id.login_error_msg)).getText().toString();
  }

  @Test public void eachRefusalShowsItsMessageAndAPaidPlanGoesOnToTheTutorial() {
    login = Robolectric.buildActivity(GalveTroLoginActivity.class).setup().get();
    assertEquals(login.getString(R.string.error_login_empty_email), submit("", PASSWORD));
    assertEquals(login.getString(R.string.error_login_empty_password), submit(EMAIL, ""));
    assertEquals(login.getString(R.string.error_login_wrong_email_or_password), submit(EMAIL, "wrong"));
    // The stand-in's plan is unpaid: the server lets the account in, the app's plan check does not.
    assertEquals(login.getString(R.string.error_login_no_social), submit(EMAIL, PASSWORD));
    // A refused plan must leave no token behind, even though the credentials themselves were
    // accepted.
    assertFalse(new DefaultSessionDataProvider(preferences).hasToken());

    // Paying for the plan makes the same credentials pass.
    paidAccountWithArtist("Ann");
    submit(EMAIL, PASSWORD);
    assertTrue(login.isFinishing());
    assertEquals(TutorialActivity.class, next(login).getClass());
  }

  @Test public void retryChecksTheStoredSessionAgainAndLogOutShowsTheForm() {
    new DefaultSessionDataProvider(preferences).saveToken(server.openSession(EMAIL));
    // With the server stopped, verifying the stored token fails as a lost connection, which leads
    // to the retry panel.
    server.stop();
    login = Robolectric.buildActivity(GalveTroLoginActivity.class).setup().get();
    waitUntil(() -> view(R.id.retry_container).getVisibility() == View.VISIBLE);
    assertEquals(login.getString(R.string.error_login_no_internet), ((TextView) view(R.id.login_error_msg)).getText().toString());

    view(R.id.retry_button).performClick();
    // Right after the tap, before the request ends, the loading panel replaces the retry panel.
    assertEquals(View.VISIBLE, view(R.id.loading_container).getVisibility());
    assertEquals(View.GONE, view(R.id.retry_container).getVisibility());
    // The server is still stopped, so the retry ends in the retry panel again.
    waitUntil(() -> view(R.id.retry_container).getVisibility() == View.VISIBLE);

    view(R.id.logout_button).performClick();
    assertEquals(View.VISIBLE, view(R.id.login_container).getVisibility());
    assertEquals(View.GONE, view(R.id.retry_container).getVisibility());
    // Logging out removes the stored token, not just the panels.
    assertFalse(new DefaultSessionDataProvider(preferences).hasToken());
  }
}
