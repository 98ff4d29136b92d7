/*
 * Fills HistorySelectorFragment's presenter field from a Provider. create wraps the provider, and
 * each injectMembers call assigns one DateSelectorPresenter straight into the package-private
 * field.
 */
package com.galvetro.social.feature.history.view;

import com.galvetro.social.feature.social.presenter.DateSelectorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistorySelectorFragment_MembersInjector
    implements MembersInjector<HistorySelectorFragment> {
  private final Provider<DateSelectorPresenter> presenterProvider;

  private HistorySelectorFragment_MembersInjector(
      Provider<DateSelectorPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HistorySelectorFragment instance) {
    // A null target is rejected with an exception before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection; whether that gives a shared or a new presenter depends on the
    // provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HistorySelectorFragment> create(
      Provider<DateSelectorPresenter> presenterProvider) {
    return new HistorySelectorFragment_MembersInjector(presenterProvider);
  }
}
