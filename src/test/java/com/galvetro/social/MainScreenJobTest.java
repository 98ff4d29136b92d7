/*
 * Drives the main screen through its tab bar and back button in a Robolectric activity, checking
 * which page each of its two view flippers shows and which tagged fragment backs that page. The
 * same controller recreates the activity midway. Every check after that point reads the new
 * activity and its fragment manager, while the posts page chosen before recreation must still be
 * shown.
 */
package com.galvetro.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentManager;
import android.widget.ViewFlipper;

import com.galvetro.social.feature.account.view.AccountsFragment;
import com.galvetro.social.feature.dashboard.view.DashboardFragment;
import com.galvetro.social.feature.posts.view.NewPostActivity;
import com.galvetro.social.feature.posts.view.PostsFragment;
import com.galvetro.social.feature.social.view.SocialFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class MainScreenJobTest extends AppJobTest {
  @Test public void theBottomBarSwitchesTabsAndBackLeavesTheAccountStackFirst() {
    paidAccountWithArtist("Ann");
    // Kept as a controller rather than a bare activity so that the same screen can be recreated
    // later in the test.
    ActivityController<MainActivity> controller = recreatableMainScreen();
    MainActivity main = controller.get();
    FragmentManager fragments = main.getSupportFragmentManager();
    ViewFlipper pages = main.fragmentSwitcher;
    assertEquals(0, pages.getDisplayedChild());
    assertTrue(fragments.findFragmentByTag("dashboard_fragment") instanceof DashboardFragment);
    tap(main.findViewById(R.id.tab_stats));
    assertEquals(1, pages.getDisplayedChild());
    assertTrue(fragments.findFragmentByTag("stats_fragment") instanceof SocialFragment);
    tap(main.findViewById(R.id.tab_posts));
    assertEquals(2, pages.getDisplayedChild());
    assertTrue(fragments.findFragmentByTag("posts_fragment") instanceof PostsFragment);
    // The create tab opens no page of its own; it starts the new-post screen for a result, which
    // the shadow activity records.
    tap(main.findViewById(R.id.tab_create));
    assertEquals(NewPostActivity.class.getName(),
        shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

    // Recreation replaces the activity, so the posts page, child 2, must still be shown on the new
    // one.
    main = controller.recreate().get();
    assertEquals(2, main.fragmentSwitcher.getDisplayedChild());
    tap(main.findViewById(R.id.tab_account));
    // Fetched again because the recreated activity has its own fragment manager.
    fragments = main.getSupportFragmentManager();
    // The account tab moves the outer flipper rather than the inner one: child 1 of mainSwitcher
    // holds the account stack.
    ViewFlipper stack = main.mainSwitcher;
    assertEquals(1, stack.getDisplayedChild());
    assertTrue(fragments.findFragmentByTag("account_fragment") instanceof AccountsFragment);
    tap(main.findViewById(R.id.account_balance_action));
    // Copied into an effectively final local so the lambda can read it.
    FragmentManager shown = fragments;
    waitUntil(() -> shown.findFragmentByTag("balance") != null);
    // The first back pops only the balance fragment and stays on the account stack; the second
    // back finishes the activity.
    main.onBackPressed();
    assertEquals(null, fragments.findFragmentByTag("balance"));
    assertEquals(1, stack.getDisplayedChild());
    assertFalse(main.isFinishing());
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }
}
