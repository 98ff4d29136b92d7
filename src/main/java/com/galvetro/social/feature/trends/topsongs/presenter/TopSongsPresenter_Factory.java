/*
 * Creates TopSongsPresenter instances for Dagger. Each get pulls a repository from its provider,
 * builds a new presenter with it, runs the members injector on it and returns it. The constructor
 * is private, so create is the only entry point.
 */
package com.galvetro.social.feature.trends.topsongs.presenter;

import com.galvetro.social.feature.trends.model.TrendsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopSongsPresenter_Factory implements Factory<TopSongsPresenter> {
  private final MembersInjector<TopSongsPresenter> membersInjector;
  private final Provider<TrendsRepository> repositoryProvider;

  @Override
  public TopSongsPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TopSongsPresenter(repositoryProvider.get()));
  }

  private TopSongsPresenter_Factory(
      MembersInjector<TopSongsPresenter> membersInjector,
      Provider<TrendsRepository> repositoryProvider) {
    // Asserts run only with JVM assertions enabled; otherwise a null is kept and fails in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<TopSongsPresenter> create(
      MembersInjector<TopSongsPresenter> membersInjector,
      Provider<TrendsRepository> repositoryProvider) {
    return new TopSongsPresenter_Factory(membersInjector, repositoryProvider);
  }
}
