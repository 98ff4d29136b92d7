/*
 * Sets the presenter field of a TopSongsFragment; the fragment triggers this through the app
 * component in injectPresenter.
 */
package com.galvetro.social.feature.trends.topsongs.view;

import com.galvetro.social.feature.trends.topsongs.presenter.TopSongsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects TopSongsFragment's presenter from the provider each time injectMembers is called.
 */
public final class TopSongsFragment_MembersInjector implements MembersInjector<TopSongsFragment> {
  private final Provider<TopSongsPresenter> presenterProvider;

  @Override
  public final void injectMembers(TopSongsFragment instance) {
    // A null target fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }

  private TopSongsFragment_MembersInjector(Provider<TopSongsPresenter> presenterProvider) {
    // Only checked with JVM assertions on; otherwise create accepts a null provider.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopSongsFragment> create(
      Provider<TopSongsPresenter> presenterProvider) {
    return new TopSongsFragment_MembersInjector(presenterProvider);
  }
}
