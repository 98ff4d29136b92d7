package com.galvetro.social;

import android.support.v4.app.Fragment;

import com.galvetro.social.feature.social.view.SocialFragment.SocialTab;

/**
 * The host of the bottom tabs and the account stack, as the screens inside it move around.
 * Implemented by {@link MainActivity}.
 */
public interface NavigationManager {
  /**
   * Shows the dashboard tab; without animation it drops straight back to the tab pages.
   */
  void showDashboard(boolean animated);

  /**
   * Leaves the account stack for the tab pages.
   */
  void resetToRoot();

  /**
   * Pops the account stack; false when there was nothing to go back to.
   */
  boolean popAccountStack();

  /**
   * Shows the account stack.
   */
  void showAccountStack();

  /**
   * Pushes the fragment on the account stack under the tag, unless one is there already.
   */
  void showFragment(Fragment fragment, String root);

  /**
   * Shows the stats tab on the given page.
   */
  void selectTab(SocialTab tab);
}
