/*
 * Covers what the login screen does at launch, depending on what is stored. With nothing stored it
 * shows the form and starts nothing. A valid session on a paid plan, with the tutorial already
 * seen, goes straight to the main screen. A stored session that the server has expired, or whose
 * plan is unpaid, leads to a dialog, and dialogAtStart dismisses it and returns its title.
 */
package com.galvetro.social.feature.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.galvetro.social.AppJobTest;
import com.galvetro.social.MainActivity;
import com.galvetro.social.R;
import com.galvetro.social.data.session.DefaultSessionDataProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AppJobTest {
  @Test public void aFreshInstallShowsTheFormAndAStoredSessionIsVerifiedAndGoesOnToTheMainScreen() {
    GalveTroLoginActivity fresh = Robolectric.buildActivity(GalveTroLoginActivity.class).setup().get();
    assertEquals(View.VISIBLE, fresh.findViewById(R.id.login_container).getVisibility());
    assertEquals(View.GONE, fresh.findViewById(R.id.loading_container).getVisibility());
    // No stored session means no other activity is launched.
    assertNull(shadowOf(fresh).getNextStartedActivity());

    // What an earlier run leaves: a session the server gave and the tutorial seen.
    paidAccountWithArtist("Ann");
    new DefaultSessionDataProvider(preferences).saveToken(server.openSession(EMAIL));
    // Marking the tutorial as seen makes the main screen, not the tutorial, the next activity.
    preferences.edit().putBoolean("showtutorial", false).commit();
    GalveTroLoginActivity start = Robolectric.buildActivity(GalveTroLoginActivity.class).setup().get();
    // The form stays hidden while the stored session is being verified.
    assertEquals(View.GONE, start.findViewById(R.id.login_container).getVisibility());
    waitUntil(start::isFinishing);
    assertEquals(MainActivity.class, next(start).getClass());
  }

  /** Starts with the token stored, taps OK on the dialog the check leads to and gives its title. */
  private String dialogAtStart(String token) {
    new DefaultSessionDataProvider(preferences).saveToken(token);
    // Remembering the latest dialog first lets the wait tell a new dialog apart from one left by
    // an earlier call in the same test.
    AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
    GalveTroLoginActivity start = Robolectric.buildActivity(GalveTroLoginActivity.class).setup().get();
    waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    waitUntil(() -> start.findViewById(R.id.login_container).getVisibility() == View.VISIBLE);
    // Dismissing either dialog must also drop the stored token.
    assertFalse(new DefaultSessionDataProvider(preferences).hasToken());
    return shadowOf(dialog).getTitle().toString();
  }

  private static String text(int id) {
    return RuntimeEnvironment.getApplication().getString(id);
  }

  @Test public void aStoredSessionThatExpiredOrLostItsPlanShowsItsDialogThenTheForm() {
    // The token is one the server issued and then stopped accepting.
    String expired = server.openSession(EMAIL);
    server.expireSessions(EMAIL);
    assertEquals(text(R.string.oauth_fail), dialogAtStart(expired));
    // The account's plan is unpaid: the server keeps the session, the app's plan check refuses it.
    assertEquals(text(R.string.error_subsccription_expired), dialogAtStart(server.openSession(EMAIL)));
  }
}
