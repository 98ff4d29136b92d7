/*
 * A Dagger members injector that sets the package-visible presenter field of a StatsView from a
 * Provider.
 */
package com.galvetro.social.feature.stats.view;

import com.galvetro.social.feature.stats.presenter.StatsDatesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsView_MembersInjector implements MembersInjector<StatsView> {
  private final Provider<StatsDatesPresenter> presenterProvider;

  @Override
  public final void injectMembers(StatsView instance) {
    // A null target is rejected with a NullPointerException. get() is called on every injection,
    // so whether views share a presenter depends on how the provider is scoped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  private StatsView_MembersInjector(Provider<StatsDatesPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The constructor is private, so this factory is the only way to obtain an injector.
   */
  public static MembersInjector<StatsView> create(Provider<StatsDatesPresenter> presenterProvider) {
      return new StatsView_MembersInjector(presenterProvider);
  }
}
