/*
 * Supplies TrendsDatePresenter instances for Dagger. Each get() builds a new presenter from the
 * repository provider, then passes it through the members injector so injected members are set
 * before it is returned. The constructor is private, so instances come only through create().
 */
package com.galvetro.social.feature.trends.presenter;

import com.galvetro.social.feature.trends.model.TrendsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrendsDatePresenter_Factory implements Factory<TrendsDatePresenter> {
  private final MembersInjector<TrendsDatePresenter> membersInjector;
  private final Provider<TrendsRepository> repositoryProvider;

  @Override
  public TrendsDatePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TrendsDatePresenter(repositoryProvider.get()));
  }

  private TrendsDatePresenter_Factory(
      MembersInjector<TrendsDatePresenter> membersInjector,
      Provider<TrendsRepository> repositoryProvider) {
    // These asserts are checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<TrendsDatePresenter> create(
      MembersInjector<TrendsDatePresenter> membersInjector,
      Provider<TrendsRepository> repositoryProvider) {
    return new TrendsDatePresenter_Factory(membersInjector, repositoryProvider);
  }
}
