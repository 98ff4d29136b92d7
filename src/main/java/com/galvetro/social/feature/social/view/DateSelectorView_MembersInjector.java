/*
 * Fills a DateSelectorView's timeFormatter field with the value the provider returns at injection
 * time. A null instance raises NullPointerException rather than being skipped, any other type
 * fails the cast, and create is the only way to build the injector.
 */
package com.galvetro.social.feature.social.view;

import com.galvetro.social.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateSelectorView_MembersInjector implements MembersInjector {

  private final Provider<TimeFormatter> timeFormatterProvider;

  @Override
  public final void injectMembers(Object instance) {
    DateSelectorView dateSelectorView = (DateSelectorView) instance;
    if (dateSelectorView == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      dateSelectorView.timeFormatter = timeFormatterProvider.get();
    }
  }

  private DateSelectorView_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<DateSelectorView> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new DateSelectorView_MembersInjector(timeFormatterProvider);
  }
}
