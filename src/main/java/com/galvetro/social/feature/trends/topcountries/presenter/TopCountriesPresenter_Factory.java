/*
 * Creates TopCountriesPresenter instances for Dagger. Each get takes a repository from its
 * provider, builds a new presenter with it, then lets the members injector fill any injected
 * members before returning that same presenter. The constructor is private, so create is the only
 * way in.
 */
package com.galvetro.social.feature.trends.topcountries.presenter;

import com.galvetro.social.feature.trends.model.TrendsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopCountriesPresenter_Factory implements Factory<TopCountriesPresenter> {
  private final MembersInjector<TopCountriesPresenter> membersInjector;
  private final Provider<TrendsRepository> repositoryProvider;

  @Override
  public TopCountriesPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TopCountriesPresenter(repositoryProvider.get()));
  }

  private TopCountriesPresenter_Factory(
      MembersInjector<TopCountriesPresenter> membersInjector,
      Provider<TrendsRepository> repositoryProvider) {
    // These checks run only when JVM assertions are enabled; without them a null is stored and
    // shows up later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<TopCountriesPresenter> create(
      MembersInjector<TopCountriesPresenter> membersInjector,
      Provider<TrendsRepository> repositoryProvider) {
    return new TopCountriesPresenter_Factory(membersInjector, repositoryProvider);
  }
}
