/*
 * Fills the injectable field of a StatsGraphView. create wraps a TimeFormatter provider, and each
 * injectMembers call asks that provider for an instance and stores it in the view's timeFormatter
 * field.
 */
package com.galvetro.social.feature.stats.view;

import com.galvetro.social.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsGraphView_MembersInjector implements MembersInjector<StatsGraphView> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  private StatsGraphView_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    // This check runs only when JVM assertions are enabled; otherwise a null provider surfaces as
    // a NullPointerException at the first injectMembers call.
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<StatsGraphView> create(Provider<TimeFormatter> timeFormatterProvider) {
      return new StatsGraphView_MembersInjector(timeFormatterProvider);
  }

  @Override
  public final void injectMembers(StatsGraphView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.timeFormatter = timeFormatterProvider.get();
  }
}
