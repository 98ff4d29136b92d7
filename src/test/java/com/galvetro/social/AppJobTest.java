package com.galvetro.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;

import apiserver.ApiServer;

import com.galvetro.social.feature.login.view.GalveTroLoginActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs a job as a user does: the app as GalveTroApplication builds it, against the API stand-in
 * over HTTP, pointed at it by the app's own setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppJobTest {
  /**
   * The account the server is started with; logIn and mainScreen log in with it.
   */
  protected static final String EMAIL = "ann@example.com";
  protected static final String PASSWORD = "secret";

  protected ApiServer server;
  protected SharedPreferences preferences;

  @Before public void startServer() throws Exception {
    // Started anew for each test and stopped after it.
    server = ApiServer.start(EMAIL, PASSWORD);
    preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    // Set before any screen is built, so the app's first request goes to this server.
    preferences.edit()
        .putString("com.galvetro.api_url", server.baseUrl())
        .putString("com.galvetro.site_url", server.siteUrl())
        .commit();
  }

  @After public void stopServer() {
    // Runs what the last tap posted, such as ButterKnife's re-enabling of clicks, a static that
    // the next test would otherwise find off.
    shadowOf(Looper.getMainLooper()).idle();
    server.stop();
  }

  /**
   * FileProvider keeps each authority's roots for the whole process, but each test has a data
   * directory of its own: the roots are dropped around each test.
   */
  @Before @After public void forgetFileProviderRoots() throws ReflectiveOperationException {
    // A private field of FileProvider; if it is renamed, getDeclaredField throws and every test
    // fails.
    Field roots = FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((Map<?, ?>) roots.get(null)).clear();
  }

  /** The test's own call on the stand-in: the account's plan is paid, with one artist. */
  protected String paidAccountWithArtist(String name) {
    // An expiry far ahead keeps the plan paid however long the tests run.
    server.setPlan(EMAIL, "pro", "2099-12-31 23:59:59");
    return server.addArtist(EMAIL, name);
  }

  /** Types the credentials on the login screen, taps log in and returns the screen it opens. */
  protected Activity logIn(String email, String password) {
    // setup() takes the screen through create, start and resume, as a launch does.
    GalveTroLoginActivity login = Robolectric.buildActivity(GalveTroLoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.input_email)).setText(email);
    ((EditText) login.findViewById(R.id.input_password)).setText(password);
    login.findViewById(R.id.login_submit_button).performClick();
    // The login screen finishes once it has started the next screen.
    waitUntil(login::isFinishing);
    return next(login);
  }

  /** Logs in (the plan paid beforehand) and skips the tutorial: the main screen. */
  protected MainActivity mainScreen() {
    Activity tutorial = logIn(EMAIL, PASSWORD);
    tutorial.findViewById(R.id.tutorial_btn_skip).performClick();
    MainActivity main = (MainActivity) next(tutorial);
    // The account screen makes a lone artist the default once its list is in, and the tabs then
    // open on the dashboard; a tap made before that would be undone by it.
    waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("dashboard_fragment") != null);
    return main;
  }

  /**
   * The main screen launched on its own after a login, as the app launches it once the session is
   * stored, with the controller that can recreate it; it waits for the dashboard as mainScreen does.
   */
  protected ActivityController<MainActivity> recreatableMainScreen() {
    logIn(EMAIL, PASSWORD);
    // Built with no intent of its own, as the launcher starts it.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    waitUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("dashboard_fragment") != null);
    return controller;
  }

  /** Starts the activity that the given one started last, as the system would. */
  protected static Activity next(Activity from) {
    // This removes the intent it returns, so each started screen is taken only once.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no activity started", intent);
    try {
      // Built with the intent so its extras reach the new screen.
      return Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
          .setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Taps a view and lets the main looper run, as the time between two taps does (ButterKnife's
   * click listeners take no second tap until then).
   */
  protected static void tap(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Opens a date selector's list of ranges as a user does: once the last range's collapse has run,
   * taps the collapsed line and lets the expand animation run.
   */
  protected static void openRanges(View selector) {
    // idleFor moves the looper's clock a second ahead and runs everything due by then; an
    // animation longer than that fails the assertion.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    tap(selector.findViewById(R.id.date_selector_collapsed));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.VISIBLE, selector.findViewById(R.id.date_selector_expanded).getVisibility());
  }

  /** Lets the app's background work and the main looper run until the condition holds. */
  protected static void waitUntil(BooleanSupplier condition) {
    // Real time: the app's background work runs on real threads, which idling the main looper does
    // not advance.
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        // fail throws, which ends the loop.
        fail("timed out waiting");
      }
      try {
        // Gives those threads time between checks.
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
