/*
 * Sets the presenter field of a TopCountriesFragment, which the fragment triggers through the app
 * component inside injectPresenter.
 */
package com.galvetro.social.feature.trends.topcountries.view;

import com.galvetro.social.feature.trends.topcountries.presenter.TopCountriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects TopCountriesFragment's presenter from the provider each time injectMembers is called.
 */
public final class TopCountriesFragment_MembersInjector implements MembersInjector<TopCountriesFragment> {
  private final Provider<TopCountriesPresenter> presenterProvider;

  @Override
  public final void injectMembers(TopCountriesFragment instance) {
    // A null target fails at once with a clear message rather than at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }

  private TopCountriesFragment_MembersInjector(Provider<TopCountriesPresenter> presenterProvider) {
    // Checked only when JVM assertions are on; otherwise create accepts a null provider.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopCountriesFragment> create(
      Provider<TopCountriesPresenter> presenterProvider) {
    return new TopCountriesFragment_MembersInjector(presenterProvider);
  }
}
