/*
 * Fills the injectable field of a StatsSelectorFragment. create wraps a DateSelectorPresenter
 * provider, and each injectMembers call asks that provider for an instance and stores it in the
 * fragment's presenter field.
 */
package com.galvetro.social.feature.stats.view;

import com.galvetro.social.feature.social.presenter.DateSelectorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsSelectorFragment_MembersInjector implements MembersInjector<StatsSelectorFragment> {
  private final Provider<DateSelectorPresenter> presenterProvider;

  private StatsSelectorFragment_MembersInjector(Provider<DateSelectorPresenter> presenterProvider) {
    // This check runs only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatsSelectorFragment> create(Provider<DateSelectorPresenter> presenterProvider) {
      return new StatsSelectorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(StatsSelectorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a fresh presenter or a shared one depends on the provider that was
    // passed to create.
    instance.presenter = presenterProvider.get();
  }
}
