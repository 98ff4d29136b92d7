/*
 * Sets the date selector's timeFormatter field from a provider. The constructor is private, so
 * create is the only way to build one.
 */
package com.galvetro.social.feature.trends.view;

import com.galvetro.social.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects TrendsDateSelectorView's timeFormatter field from the provider each time injectMembers
 * is called.
 */
public final class TrendsDateSelectorView_MembersInjector
    implements MembersInjector<TrendsDateSelectorView> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  @Override
  public final void injectMembers(TrendsDateSelectorView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The provider is asked again on each call, so each injected view gets whatever the provider
    // returns at that moment.
    instance.timeFormatter = timeFormatterProvider.get();
  }

  private TrendsDateSelectorView_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    // A null provider passes this check when assertions are off and only fails at the first
    // injection.
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<TrendsDateSelectorView> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new TrendsDateSelectorView_MembersInjector(timeFormatterProvider);
  }
}
