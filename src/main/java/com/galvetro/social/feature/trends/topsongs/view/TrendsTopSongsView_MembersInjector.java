/*
 * Sets the presenter field of a TrendsTopSongsView; the view triggers this through the app
 * component in its constructor, before setUp reads that field.
 */
package com.galvetro.social.feature.trends.topsongs.view;

import com.galvetro.social.feature.trends.topsongs.presenter.TopSongsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects TrendsTopSongsView's presenter from the provider each time injectMembers is called.
 */
public final class TrendsTopSongsView_MembersInjector implements MembersInjector<TrendsTopSongsView> {
  private final Provider<TopSongsPresenter> presenterProvider;

  @Override
  public final void injectMembers(TrendsTopSongsView instance) {
    // A null target fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }

  private TrendsTopSongsView_MembersInjector(Provider<TopSongsPresenter> presenterProvider) {
    // Checked only with JVM assertions on; otherwise create accepts a null provider.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrendsTopSongsView> create(
      Provider<TopSongsPresenter> presenterProvider) {
    return new TrendsTopSongsView_MembersInjector(presenterProvider);
  }
}
