/*
 * Creates TopMarketsPresenter instances for Dagger. Each get takes a repository from its provider,
 * builds a new presenter and runs the members injector on it, then returns that same instance.
 * Callers reach it through create, as the constructor is private.
 */
package com.galvetro.social.feature.trends.topmarkets.presenter;

import com.galvetro.social.feature.trends.model.TrendsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopMarketsPresenter_Factory implements Factory<TopMarketsPresenter> {
  private final MembersInjector<TopMarketsPresenter> membersInjector;
  private final Provider<TrendsRepository> repositoryProvider;

  @Override
  public TopMarketsPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TopMarketsPresenter(repositoryProvider.get()));
  }

  private TopMarketsPresenter_Factory(
      MembersInjector<TopMarketsPresenter> membersInjector,
      Provider<TrendsRepository> repositoryProvider) {
    // Both checks run only with JVM assertions enabled; otherwise a null provider is kept and
    // fails once get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<TopMarketsPresenter> create(
      MembersInjector<TopMarketsPresenter> membersInjector,
      Provider<TrendsRepository> repositoryProvider) {
    return new TopMarketsPresenter_Factory(membersInjector, repositoryProvider);
  }
}
