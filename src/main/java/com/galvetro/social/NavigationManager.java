package com.galvetro.social;

import android.support.v4.app.Fragment;

import com.galvetro.social.feature.social.view.SocialFragment.SocialTab;

/**
 * The host of the bottom tabs and the account stack, as the screens inside it move around.
 * Implemented by {@link MainActivity}.
 */
public interface NavigationManager {
  /**
   * Hiding drops back to the tab pages; either way the dashboard tab is shown.
   */
  void setBottomBarVisible(boolean visible);

  /**
   * Leaves the account stack for the tab pages.
   */
  void resetToRoot();

  /**
   * Pops the account stack; false when there was nothing to go back to.
   */
  boolean canGoBack();

  /**
   * Shows the account stack.
   */
  void goBack();

  /**
   * Pushes the fragment on the account stack under the tag, unless one is there already.
   */
  void showFragment(Fragment fragment, String root);

  /**
   * Shows the stats tab on the given page.
   */
  void selectTab(SocialTab tab);
}
