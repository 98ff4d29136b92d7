/*
 * Checks how the app reacts when the server ends a session, lets a subscription lapse, or the
 * network goes away. Each test logs in through the shared AppJobTest setup and changes the
 * server's state or the connectivity service's state. It then triggers the next request or network
 * callback and inspects the dialog that results. The two session cases also require the app to
 * land on a visible login form with no stored token.
 */
package com.galvetro.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.view.View;

import com.galvetro.social.data.session.DefaultSessionDataProvider;
import com.galvetro.social.feature.login.view.GalveTroLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SessionErrorsTest extends AppJobTest {
  /** Opens the posts tab, which asks the server, and taps OK on the dialog it leads to. */
  private String dialogOnTheNextCall(Activity main) {
    main.findViewById(R.id.tab_posts).performClick();
    waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // The neutral button dismisses the dialog; the activity is then expected to finish, which the
    // wait below checks.
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    waitUntil(main::isFinishing);
    // The title is read after the click, from the dialog object kept above.
    return shadowOf(dialog).getTitle().toString();
  }

  private void backAtTheLoginForm(Activity main) {
    // The activity that main started as it finished must be the login screen, with its form shown
    // and the token gone from preferences.
    Activity login = next(main);
    assertEquals(GalveTroLoginActivity.class, login.getClass());
    assertEquals(View.VISIBLE, login.findViewById(R.id.login_container).getVisibility());
    assertFalse(new DefaultSessionDataProvider(preferences).hasToken());
  }

  @Test public void anExpiredSessionShowsItsDialogAndLeadsBackToLogin() {
    paidAccountWithArtist("Ann");
    Activity main = mainScreen();
    server.expireSessions(EMAIL);
    assertEquals(main.getString(R.string.oauth_fail), dialogOnTheNextCall(main));
    backAtTheLoginForm(main);
  }

  @Test public void anExpiredSubscriptionShowsItsDialogAndLeadsBackToLogin() {
    paidAccountWithArtist("Ann");
    Activity main = mainScreen();
    // An expiry date long past makes the next call fail with the subscription error rather than
    // the session error.
    server.setPlan(EMAIL, "pro", "2001-01-01 00:00:00");
    assertEquals(main.getString(R.string.error_subsccription_expired), dialogOnTheNextCall(main));
    backAtTheLoginForm(main);
  }

  @Test public void losingTheConnectionShowsTheNoInternetDialog() {
    paidAccountWithArtist("Ann");
    Activity main = mainScreen();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
    // With no active network, each registered callback is told the network is lost; the message of
    // the dialog, not its title, carries the no-internet text.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
      callback.onLost(null);
    }
    waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    assertEquals(main.getString(R.string.no_internet),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }
}
