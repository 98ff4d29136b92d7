package com.galvetro.social.feature.account.view;

import com.galvetro.social.feature.account.model.Artist;

import java.util.List;
import java.util.Locale;

/**
 * Prompts contract for account display. Implemented by {@link AccountsFragment}
 */
public interface AccountsView {
  /**
   * Leaves for the host's dashboard tab, sliding back from the account screen when animated.
   */
  void showDashboard(final boolean animated);

  /**
   * When false, the header, footer and navigation are covered and can't be used.
   */
  void setAccountsEnabled(final boolean value);

  /**
   * The balance is formatted as currency for the given locale.
   */
  void showAccountInfo(final String email, final float balance, Locale locale);

  void setProPlusBannerVisible(final boolean value);

  void showArtists(final List<Artist> artistList);

  void showSettings(final String artistUuid);

  void openHelp();

  void openTerms();

  void openWebLogin();

  void signOut();

  /**
   * The balance is passed on to the screen that is opened.
   */
  void showBalance(final float balance);

  void showTrends();
}
