/*
 * Sets the presenter field of a TopReleasesFragment; the fragment triggers this through the app
 * component in injectPresenter.
 */
package com.galvetro.social.feature.trends.topreleases.view;

import com.galvetro.social.feature.trends.topreleases.presenter.TopReleasesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects TopReleasesFragment's presenter from the provider each time injectMembers is called.
 */
public final class TopReleasesFragment_MembersInjector implements MembersInjector<TopReleasesFragment> {
  private final Provider<TopReleasesPresenter> presenterProvider;

  @Override
  public final void injectMembers(TopReleasesFragment instance) {
    // A null target fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }

  private TopReleasesFragment_MembersInjector(Provider<TopReleasesPresenter> presenterProvider) {
    // Only checked when JVM assertions are enabled; otherwise create takes a null provider.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopReleasesFragment> create(
      Provider<TopReleasesPresenter> presenterProvider) {
    return new TopReleasesFragment_MembersInjector(presenterProvider);
  }
}
