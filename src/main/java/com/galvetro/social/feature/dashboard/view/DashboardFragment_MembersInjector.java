/*
 * Fills the two @Inject fields of DashboardFragment from a presenter provider and a formatter
 * provider. The static create method builds the injector, and every injectMembers call asks each
 * provider for a value through get() and writes it directly into the package-visible fields.
 */
package com.galvetro.social.feature.dashboard.view;

import com.galvetro.social.feature.dashboard.presenter.DashboardPresenter;
import com.galvetro.social.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DashboardPresenter> presenterProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private DashboardFragment_MembersInjector(
      Provider<DashboardPresenter> presenterProvider, Provider<TimeFormatter> timeFormatterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is accepted
    // here and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.timeFormatter = timeFormatterProvider.get();
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DashboardPresenter> presenterProvider, Provider<TimeFormatter> timeFormatterProvider) {
    return new DashboardFragment_MembersInjector(presenterProvider, timeFormatterProvider);
  }
}
