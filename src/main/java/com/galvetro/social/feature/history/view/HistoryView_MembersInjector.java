/*
 * Fills HistoryView's presenter and timeFormatter fields from two providers. create builds the
 * injector, and each injectMembers call reads one value from each provider and assigns it straight
 * into the package-private fields.
 */
package com.galvetro.social.feature.history.view;

import com.galvetro.social.feature.history.presenter.HistoryDatePresenter;
import com.galvetro.social.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryView_MembersInjector implements MembersInjector<HistoryView> {
  private final Provider<HistoryDatePresenter> presenterProvider;
  private final Provider<TimeFormatter> timeFormatterProvider;

  private HistoryView_MembersInjector(
      Provider<HistoryDatePresenter> presenterProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public void injectMembers(HistoryView instance) {
    // A null target is rejected before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on every call; HistoryView's constructor depends on timeFormatter being
    // set before it builds its post adapter.
    instance.presenter = presenterProvider.get();
    instance.timeFormatter = timeFormatterProvider.get();
  }

  public static MembersInjector<HistoryView> create(
      Provider<HistoryDatePresenter> presenterProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new HistoryView_MembersInjector(presenterProvider, timeFormatterProvider);
  }
}
