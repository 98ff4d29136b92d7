/*
 * Dagger members injector that fills a TrendsGraphView's timeFormatter field from a provider. Each
 * injectMembers call asks the provider again, and instances come only from create.
 */
package com.galvetro.social.feature.trends.view;

import com.galvetro.social.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendsGraphView_MembersInjector implements MembersInjector<TrendsGraphView> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  @Override
  public final void injectMembers(TrendsGraphView instance) {
    // A null target fails at once with an explicit message instead of failing later at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.timeFormatter = timeFormatterProvider.get();
  }

  private TrendsGraphView_MembersInjector(
      Provider<TimeFormatter> timeFormatterProvider) {
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<TrendsGraphView> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new TrendsGraphView_MembersInjector(timeFormatterProvider);
  }
}
