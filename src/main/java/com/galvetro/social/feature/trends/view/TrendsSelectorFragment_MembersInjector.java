/*
 * Dagger members injector that sets a TrendsSelectorFragment's presenter field from a provider,
 * asking the provider again on each injectMembers call. Instances are built only through create.
 */
package com.galvetro.social.feature.trends.view;

import com.galvetro.social.feature.trends.presenter.TrendsDateSelectorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendsSelectorFragment_MembersInjector implements MembersInjector<TrendsSelectorFragment> {
  private final Provider<TrendsDateSelectorPresenter> presenterProvider;

  @Override
  public final void injectMembers(TrendsSelectorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }

  private TrendsSelectorFragment_MembersInjector(
      Provider<TrendsDateSelectorPresenter> presenterProvider) {
    // This check is an assert, so it runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrendsSelectorFragment> create(
      Provider<TrendsDateSelectorPresenter> presenterProvider) {
    return new TrendsSelectorFragment_MembersInjector(presenterProvider);
  }
}
