/*
 * Creates TopReleasesPresenter instances for Dagger. Each get pulls a repository from its
 * provider, constructs a new presenter with it, then runs the members injector on that instance
 * and returns it. The private constructor leaves create as the only entry point.
 */
package com.galvetro.social.feature.trends.topreleases.presenter;

import com.galvetro.social.feature.trends.model.TrendsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopReleasesPresenter_Factory implements Factory<TopReleasesPresenter> {
  private final MembersInjector<TopReleasesPresenter> membersInjector;
  private final Provider<TrendsRepository> repositoryProvider;

  @Override
  public TopReleasesPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TopReleasesPresenter(repositoryProvider.get()));
  }

  private TopReleasesPresenter_Factory(
      MembersInjector<TopReleasesPresenter> membersInjector,
      Provider<TrendsRepository> repositoryProvider) {
    // These asserts fire only with JVM assertions enabled; without them nulls are stored and fail
    // later, when get runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<TopReleasesPresenter> create(
      MembersInjector<TopReleasesPresenter> membersInjector,
      Provider<TrendsRepository> repositoryProvider) {
    return new TopReleasesPresenter_Factory(membersInjector, repositoryProvider);
  }
}
