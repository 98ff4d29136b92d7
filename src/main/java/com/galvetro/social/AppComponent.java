/*
 * Declares the injection entry points of the dependency graph. Each inject overload fills the
 * injectable fields of one activity, fragment or custom view, and getAnalyticsClient lets any
 * holder of the component pull the analytics client directly. Callers get the component and pass
 * themselves in, as MainActivity does in injectComponent, so their fields are set only after that
 * call returns. A new screen that needs dependencies needs its own overload here.
 */
package com.galvetro.social;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.feature.account.view.AccountToolbar;
import com.galvetro.social.feature.account.view.AccountsFragment;
import com.galvetro.social.feature.balance.view.BalanceFragment;
import com.galvetro.social.feature.dashboard.view.DashboardFragment;
import com.galvetro.social.feature.history.view.HistorySelectorFragment;
import com.galvetro.social.feature.history.view.HistoryView;
import com.galvetro.social.feature.login.view.GalveTroLoginActivity;
import com.galvetro.social.feature.posts.view.NewPostActivity;
import com.galvetro.social.feature.posts.view.PostScheduleDateFragment;
import com.galvetro.social.feature.posts.view.PostsFragment;
import com.galvetro.social.feature.push.PushActivity;
import com.galvetro.social.feature.settings.view.ConnectSocialActivity;
import com.galvetro.social.feature.settings.view.SettingsFragment;
import com.galvetro.social.feature.social.view.DateSelectorView;
import com.galvetro.social.feature.social.view.SocialFragment;
import com.galvetro.social.feature.stats.view.StatsGraphView;
import com.galvetro.social.feature.stats.view.StatsSelectorFragment;
import com.galvetro.social.feature.stats.view.StatsView;
import com.galvetro.social.feature.trends.topcountries.view.TopCountriesFragment;
import com.galvetro.social.feature.trends.topmarkets.view.TopMarketsFragment;
import com.galvetro.social.feature.trends.topreleases.view.TopReleasesFragment;
import com.galvetro.social.feature.trends.topsongs.view.TopSongsFragment;
import com.galvetro.social.feature.trends.topsongs.view.TrendsTopSongsSelectorFragment;
import com.galvetro.social.feature.trends.topsongs.view.TrendsTopSongsView;
import com.galvetro.social.feature.trends.view.TrendsDateSelectorView;
import com.galvetro.social.feature.trends.view.TrendsGraphView;
import com.galvetro.social.feature.trends.view.TrendsSelectorFragment;
import com.galvetro.social.feature.trends.view.TrendsView;
import com.galvetro.social.feature.tutorial.view.TutorialActivity;

/**
 * Overloads are picked by the static type of the argument. Passing a subclass of a listed type
 * injects only the fields that the listed type and its supertypes declare.
 */
public interface AppComponent {
  /**
   * MainActivity calls this from its injectComponent override.
   */
  void inject(MainActivity mainActivity);
  void inject(GalveTroLoginActivity loginActivity);
  void inject(NewPostActivity newPostActivity);
  void inject(PushActivity pushActivity);
  void inject(ConnectSocialActivity connectSocialActivity);
  void inject(StatsSelectorFragment statsSelectorFragment);
  void inject(SocialFragment socialFragment);
  void inject(PostsFragment postsFragment);
  void inject(DashboardFragment dashboardFragment);
  void inject(PostScheduleDateFragment postScheduleDateFragment);
  void inject(TopMarketsFragment topMarketsFragment);
  /**
   * Custom views take injection as well. Nothing injects them automatically, so each view must
   * call its own overload before it uses its dependencies.
   */
  void inject(StatsView statsView);
  void inject(StatsGraphView statsGraphView);
  void inject(HistoryView historyView);
  void inject(HistorySelectorFragment historySelectorFragment);
  void inject(TrendsView trendsView);
  void inject(TrendsGraphView trendsGraphView);
  void inject(TrendsDateSelectorView trendsDateSelectorView);
  void inject(TrendsTopSongsSelectorFragment trendsTopSongsSelectorFragment);
  void inject(TrendsTopSongsView trendsTopSongsView);
  void inject(DateSelectorView dateSelectorView);
  void inject(TrendsSelectorFragment trendsSelectorFragment);
  void inject(TopSongsFragment topSongsFragment);
  void inject(AccountToolbar accountToolbar);
  void inject(AccountsFragment accountsFragment);
  void inject(SettingsFragment settingsFragment);
  void inject(TopCountriesFragment topCountriesFragment);
  void inject(TopReleasesFragment topReleasesFragment);
  void inject(TutorialActivity tutorialActivity);
  void inject(BalanceFragment balanceFragment);

  /**
   * This provision method hands out the analytics client without injecting any object, for code
   * that holds only the component.
   */
  AnalyticsClient getAnalyticsClient();
}
