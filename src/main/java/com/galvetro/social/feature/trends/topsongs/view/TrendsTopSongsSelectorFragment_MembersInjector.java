/*
 * Sets the date selector presenter of a TrendsTopSongsSelectorFragment; the fragment triggers this
 * through the app component in onActivityCreated, just before attaching to it.
 */
package com.galvetro.social.feature.trends.topsongs.view;

import com.galvetro.social.feature.trends.presenter.TrendsDateSelectorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects TrendsTopSongsSelectorFragment's presenter from the provider each time injectMembers is
 * called.
 */
public final class TrendsTopSongsSelectorFragment_MembersInjector
    implements MembersInjector<TrendsTopSongsSelectorFragment> {
  private final Provider<TrendsDateSelectorPresenter> presenterProvider;

  @Override
  public final void injectMembers(TrendsTopSongsSelectorFragment instance) {
    if (instance == null) {
      // A null target fails at once with a clear message rather than at the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }

  private TrendsTopSongsSelectorFragment_MembersInjector(
      Provider<TrendsDateSelectorPresenter> presenterProvider) {
    // Checked only when JVM assertions are on; otherwise create accepts a null provider.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrendsTopSongsSelectorFragment> create(
      Provider<TrendsDateSelectorPresenter> presenterProvider) {
    return new TrendsTopSongsSelectorFragment_MembersInjector(presenterProvider);
  }
}
