/*
 * Main screen with two levels. Child 0 of mainSwitcher holds the tab pages in fragmentSwitcher
 * (dashboard, stats, posts), and child 1 holds the account stack. Bottom-bar taps go to showTab,
 * which adds a tab's fragment the first time it is needed, marks only that fragment as
 * user-visible and flips the page. showFragment pushes onto the account stack, and popAccountStack
 * or the back key pops it. The saved tab and main child are reapplied in onPostCreate unless there
 * is no default artist, which forces the accounts page.
 */
package com.galvetro.social;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvetro.social.control.MainBottomBar;
import com.galvetro.social.data.api.ConnectionStateListener;
import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.data.events.DateSelectionChangedEvent;
import com.galvetro.social.data.events.HistoryPostsRefreshEvent;
import com.galvetro.social.data.events.PostsRefreshEvent;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.account.view.AccountsFragment;
import com.galvetro.social.feature.dashboard.view.DashboardFragment;
import com.galvetro.social.feature.posts.model.PostType;
import com.galvetro.social.feature.posts.view.NewPostActivity;
import com.galvetro.social.feature.posts.view.PostsFragment;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.feature.social.view.SocialFragment;
import com.galvetro.social.feature.social.view.SocialFragment.SocialTab;
import com.galvetro.social.util.DateHelper;

public class MainActivity extends BaseBatchActivity
    implements NavigationManager {
  /**
   * Tags of every fragment whose visible hint is managed. updateFragmentVisibility walks this
   * list, so a fragment added under any other tag never gets its hint changed.
   */
  private static final String[] fragmentTags = new String[] {
      "stats_fragment",
      "posts_fragment",
      "account_fragment",
      "dashboard_fragment"
  };

  /**
   * showTab maps dashboard to child 0, stats to 1 and posts to 2, so this order must match the
   * containers in the layout.
   */
  @BindView(R.id.fragment_switcher) ViewFlipper fragmentSwitcher;
  @BindView(R.id.fragment_container_stats) ViewGroup statsContainer;
  @BindView(R.id.fragment_container_posts) ViewGroup postsContainer;
  @BindView(R.id.fragment_container_account) ViewGroup accountContainer;
  @BindView(R.id.fragment_container_dashboard) ViewGroup dashboardContainer;
  @BindView(R.id.main_bottom_bar) MainBottomBar bottomBar;
  /**
   * resetToRoot, showAccountStack and popAccountStack all test getDisplayedChild against 0 for the
   * tab pages and 1 for the account stack.
   */
  @BindView(R.id.main_switcher) ViewFlipper mainSwitcher;

  ApiErrorsHandler errorsHandler;
  DefaultArtistRepository artistRepository;
  RxBus bus;
  SharedPreferences preferences;
  ConnectionStateListener connectionListener;

  /**
   * Unbound in onDestroy, which releases the bound views together with the activity.
   */
  private Unbinder unbinder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Must follow setContentView, otherwise the @BindView lookups find no views.
    unbinder = ButterKnife.bind(this);
  }

  @Override public void onDestroy() {
    unbinder.unbind();
    super.onDestroy();
  }

  @Override public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    // Runs after restoration, so the bound views and any restored fragments already exist before a
    // tab is chosen.
    bottomBar.setListener(this::showTab);

    // Both fades last 300 ms and apply to every fragmentSwitcher page change. mainSwitcher
    // animations are set per transition instead.
    Animation animOut = new AlphaAnimation(1.0f, 0.0f);
    animOut.setDuration(300);
    animOut.setInterpolator(new FastOutSlowInInterpolator());
    Animation animIn = new AlphaAnimation(0.0f, 1.0f);
    animIn.setDuration(300);
    animIn.setInterpolator(new FastOutSlowInInterpolator());
    fragmentSwitcher.setOutAnimation(animOut);
    fragmentSwitcher.setInAnimation(animIn);

    // With no default artist the accounts page is shown at once, without animation, and any saved
    // tab state is ignored.
    if (artistRepository.getDefaultArtist() == null) {
      showAccountsFragment();
      mainSwitcher.setOutAnimation(null);
      mainSwitcher.setInAnimation(null);
      mainSwitcher.setDisplayedChild(1);
      setDarkStatusBar();
    } else if (savedInstanceState != null
        && savedInstanceState.containsKey("com.galvetro.social.SELECTED_NAVIGATION_ITEM")) {

      // Only the navigation key is checked above. A main item of 1 means the account stack was
      // showing, so it is reopened over the restored tab.
      int savedNavigationItem = savedInstanceState.getInt("com.galvetro.social.SELECTED_NAVIGATION_ITEM");
      int savedMainItem = savedInstanceState.getInt("com.galvetro.social.SELECTED_MAIN_ITEM");

      bottomBar.selectTab(savedNavigationItem);
      if (savedMainItem == 1) {
        showTab(MainBottomBar.Tab.ACCOUNT);
      }
    } else {
      // A fresh start with an artist opens the dashboard through the bottom bar, using the index
      // of the Tab enum.
      bottomBar.selectTab(MainBottomBar.Tab.DASHBOARD.index);
    }
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    if (outState != null) {
      // These two keys are what onPostCreate reads back after recreation.
      outState.putInt("com.galvetro.social.SELECTED_NAVIGATION_ITEM", bottomBar.getCurrentTabPosition());
      outState.putInt("com.galvetro.social.SELECTED_MAIN_ITEM", mainSwitcher.getDisplayedChild());
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 101 is the request code used when starting NewPostActivity
    if (requestCode == DashboardFragment.POST_REQUEST_CODE && resultCode == RESULT_OK) {

      // A missing extra becomes 0. Whatever PostType.fromInt maps that to, any type other than
      // SCHEDULED_POST takes the dashboard branch below.
      int type = data.getIntExtra("post_type", 0);
      PostType postType = PostType.fromInt(type);

      // Scheduled posts land on the posts tab and refresh its list. Every other type goes to the
      // dashboard and refreshes the history posts.
      if (postType == PostType.SCHEDULED_POST) {
        showTab(MainBottomBar.Tab.POSTS);
        bus.post(new PostsRefreshEvent());
      } else {
        showTab(MainBottomBar.Tab.DASHBOARD);
        bus.post(new HistoryPostsRefreshEvent());
      }
    }
  }

  @Override
  protected final void injectComponent() {
    GalveTroApplication.getAppComponent().inject(this);
  }

  @Override protected final ApiErrorsHandler getErrorsHandler() {
    return errorsHandler;
  }

  /**
   * ACCOUNT opens the account stack and CREATE starts NewPostActivity, whose result is handled in
   * onActivityResult. Neither of these two branches updates the tab colors.
   */
  final void showTab(MainBottomBar.Tab tab) {
    if (tab == MainBottomBar.Tab.DASHBOARD) {
      bottomBar.updateTabColors(tab);
      if (dashboardContainer.getChildCount() == 0) {
        // commitNow makes the fragment findable by tag before updateFragmentVisibility runs.
        // Allowing state loss lets tab switches happen even after onSaveInstanceState.
        getSupportFragmentManager().beginTransaction()
            .add(R.id.fragment_container_dashboard, DashboardFragment.newInstance(),
                "dashboard_fragment")
            .commitNowAllowingStateLoss();
      }
      updateFragmentVisibility("dashboard_fragment");
      showFragmentPage(0);
    } else if (tab == MainBottomBar.Tab.STATS) {
      bottomBar.updateTabColors(tab);
      // The stats page is a SocialFragment opened on its STATS tab, and selectTab can later move
      // its pager.
      SocialTab position = SocialTab.STATS;
      if (statsContainer.getChildCount() == 0) {
        getSupportFragmentManager().beginTransaction()
            .add(R.id.fragment_container_stats, SocialFragment.newInstance(position),
                "stats_fragment")
            .commitNowAllowingStateLoss();
      }
      updateFragmentVisibility("stats_fragment");
      showFragmentPage(1);
    } else if (tab == MainBottomBar.Tab.POSTS) {
      bottomBar.updateTabColors(tab);
      if (postsContainer.getChildCount() == 0) {
        getSupportFragmentManager().beginTransaction()
            .add(R.id.fragment_container_posts, PostsFragment.newInstance(), "posts_fragment")
            .commitNowAllowingStateLoss();
      }
      updateFragmentVisibility("posts_fragment");
      showFragmentPage(2);
    } else if (tab == MainBottomBar.Tab.ACCOUNT) {
      showAccountsFragment();
      showAccountStack();
      // The dark status bar is only for the accounts root. While pushed fragments remain on the
      // back stack, the light bar set by showFragment stays.
      if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
        setDarkStatusBar();
      }
    } else if (tab == MainBottomBar.Tab.CREATE) {
      Intent intent = new Intent(this, NewPostActivity.class);
      startActivityForResult(intent, DashboardFragment.POST_REQUEST_CODE);
    }
  }

  private void showFragmentPage(final int position) {
    // Leaves the account stack first, so choosing any content tab always returns mainSwitcher to
    // child 0.
    resetToRoot();
    if (fragmentSwitcher.getDisplayedChild() != position) {
      fragmentSwitcher.setDisplayedChild(position);
    }
  }

  /**
   * Without animation it drops straight to the tab pages; either way the dashboard tab is shown.
   */
  @Override public final void showDashboard(boolean animated) {
    if (!animated) {
      mainSwitcher.setOutAnimation(null);
      mainSwitcher.setInAnimation(null);
      mainSwitcher.setDisplayedChild(0);
      setLightStatusBar();
    }
    // When animated is true, showTab reaches resetToRoot through showFragmentPage, and that call
    // performs the slide back from the account stack.
    showTab(MainBottomBar.Tab.DASHBOARD);
  }

  @Override public final void resetToRoot() {
    if (mainSwitcher.getDisplayedChild() == 1) {
      mainSwitcher.setOutAnimation(this, R.anim.slide_out_right);
      mainSwitcher.setInAnimation(this, R.anim.slide_in_left);
      // The child is switched to 0 before the nested showTab. The resetToRoot that call triggers
      // through showFragmentPage therefore sees child 0 and returns without recursing.
      mainSwitcher.setDisplayedChild(0);
      // When bottomBar.selected is false, the dashboard tab is shown as a fallback.
      if (!bottomBar.selected) {
        showTab(MainBottomBar.Tab.DASHBOARD);
      }
      setLightStatusBar();
    }
  }

  @Override public final boolean popAccountStack() {
    // Returns true only when the account stack is showing and an entry was popped. On the accounts
    // root nothing pops, so onBackPressed finishes the activity. popBackStackImmediate is
    // synchronous, so the count read next is already updated.
    if (mainSwitcher.getDisplayedChild() == 1 && getSupportFragmentManager().popBackStackImmediate()) {
      if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
        setDarkStatusBar();
      }
      return true;
    }
    return false;
  }

  @Override public final void showAccountStack() {
    if (mainSwitcher.getDisplayedChild() == 0) {
      mainSwitcher.setOutAnimation(this, R.anim.slide_out_left);
      mainSwitcher.setInAnimation(this, R.anim.slide_in_right);
      mainSwitcher.setDisplayedChild(1);
    }
  }

  @Override public final void showFragment(final Fragment fragment, final String root) {
    // root doubles as the fragment tag. If a fragment with that tag already exists, nothing is
    // added, but the status bar still turns light.
    if (getSupportFragmentManager().findFragmentByTag(root) != null) {
      setLightStatusBar();
      return;
    }
    getSupportFragmentManager().beginTransaction()
        .add(R.id.fragment_container_account, fragment, root)
        .addToBackStack("account")
        .commitAllowingStateLoss();
    setLightStatusBar();
  }

  private void setLightStatusBar() {
    // The status bar color needs API 21 and the light-status-bar flag needs API 23; on older
    // versions the matching step is skipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.statusBarColor, null));
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View decorView = getWindow().getDecorView();
      // OR keeps every other system UI flag while it turns on dark status-bar icons.
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
  }

  private void setDarkStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.primary, null));
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View decorView = getWindow().getDecorView();
      // AND with the complement clears only the light flag and keeps the rest.
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
  }

  @Override public final void selectTab(SocialTab tab) {
    // Opens the stats page first, so the SocialFragment exists when it is looked up by tag. The
    // pager jump is skipped without animation if the fragment or its pager is missing.
    showTab(MainBottomBar.Tab.STATS);
    final Fragment socialFragment =
        getSupportFragmentManager().findFragmentByTag("stats_fragment");
    if (socialFragment instanceof SocialFragment) {
      SocialFragment fragment = (SocialFragment) socialFragment;
      if (fragment.pager != null) {
        fragment.pager.setCurrentItem(tab.position, false);
      }
    }

    // View.post delivers this event on a later pass of the main thread's queue, after the calls
    // above have finished. The range runs from daysFromToday(-6) to todayUtc.
    fragmentSwitcher.post(
        () -> bus.post(new DateSelectionChangedEvent(R.id.page_week, DateHelper.daysFromToday(-6), DateHelper.todayUtc())));
  }

  private void showAccountsFragment() {
    // Used by both the no-artist start path and the ACCOUNT tab. It adds the accounts fragment
    // only once.
    if (accountContainer.getChildCount() == 0) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container_account, AccountsFragment.newInstance(),
              "account_fragment")
          .commitNowAllowingStateLoss();
    }
    updateFragmentVisibility("account_fragment");
  }

  private void updateFragmentVisibility(String tag) {
    // Fragments not yet added are skipped. For "account_fragment", the accounts fragment gets true
    // and every added tab fragment gets false.
    for (int i = 0; i < fragmentTags.length; i++) {
      final Fragment fragment =
          getSupportFragmentManager().findFragmentByTag(fragmentTags[i]);
      if (fragment != null) {
        fragment.setUserVisibleHint(fragmentTags[i].equals(tag));
      }
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // Connectivity is monitored only between onStart and onStop.
    connectionListener.start();
  }

  @Override protected void onStop() {
    connectionListener.stop();
    super.onStop();
  }

  @Override public void onBackPressed() {
    if (!popAccountStack()) {
      finish();
    }
  }

  @Override public final void onConnectivityChanged(boolean isConnected) {
    super.onConnectivityChanged(isConnected);
    // Only a lost connection shows a dialog, and only when no other dialog has set dialogShowing.
    if (!dialogShowing && !isFinishing() && !isConnected) {
      dialogShowing = true;
      runOnUiThread(() -> {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.no_internet)
            .setCancelable(true)
            .setNeutralButton(R.string.ok, (dialogInterface, i) -> dismissNoInternetDialog(dialogInterface))
            .create();
        // The dialog is cancelable, so back or an outside touch skips the button handler. Without
        // this listener, dialogShowing would stay true and block every later dialog.
        dialog.setOnDismissListener(dialogInterface -> resetDialogFlag());
        dialog.show();
      });
    }
  }

  void dismissNoInternetDialog(DialogInterface dialogInterface) {
    // dismiss also fires the dismiss listener, which clears the same flag.
    dialogInterface.dismiss();
    dialogShowing = false;
  }

  void resetDialogFlag() {
    dialogShowing = false;
  }
}
