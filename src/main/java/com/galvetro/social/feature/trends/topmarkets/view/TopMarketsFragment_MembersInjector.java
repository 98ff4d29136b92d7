/*
 * Sets the presenter field of a TopMarketsFragment; the fragment triggers this through the app
 * component in injectPresenter.
 */
package com.galvetro.social.feature.trends.topmarkets.view;

import com.galvetro.social.feature.trends.topmarkets.presenter.TopMarketsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects TopMarketsFragment's presenter from the provider each time injectMembers is called.
 */
public final class TopMarketsFragment_MembersInjector implements MembersInjector<TopMarketsFragment> {
  private final Provider<TopMarketsPresenter> presenterProvider;

  @Override
  public final void injectMembers(TopMarketsFragment instance) {
    // A null target fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }

  private TopMarketsFragment_MembersInjector(Provider<TopMarketsPresenter> presenterProvider) {
    // Only checked with JVM assertions on; otherwise create accepts a null provider.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopMarketsFragment> create(
      Provider<TopMarketsPresenter> presenterProvider) {
    return new TopMarketsFragment_MembersInjector(presenterProvider);
  }
}
