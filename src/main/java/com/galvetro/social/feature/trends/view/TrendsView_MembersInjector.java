/*
 * Dagger members injector that assigns a TrendsView's presenter from a provider on each
 * injectMembers call and rejects a null instance. create builds one around the given provider.
 */
package com.galvetro.social.feature.trends.view;

import com.galvetro.social.feature.trends.presenter.TrendsDatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendsView_MembersInjector implements MembersInjector<TrendsView> {
  private final Provider<TrendsDatePresenter> presenterProvider;

  @Override
  public final void injectMembers(TrendsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Each call asks the provider, so whether views share a presenter depends on how the provider
    // supplies values.
    instance.presenter = presenterProvider.get();
  }

  private TrendsView_MembersInjector(Provider<TrendsDatePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrendsView> create(Provider<TrendsDatePresenter> presenterProvider) {
    return new TrendsView_MembersInjector(presenterProvider);
  }
}
