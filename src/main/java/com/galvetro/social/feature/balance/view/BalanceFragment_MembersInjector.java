/*
 * Sets the presenter and country repository fields on a BalanceFragment, taking a value from each
 * provider on every injectMembers call. A null fragment is rejected with NullPointerException
 * before any field is touched. Callers obtain the injector through the static create method, since
 * the constructor is private.
 */
package com.galvetro.social.feature.balance.view;

import com.galvetro.social.feature.balance.presenter.BalancePresenter;
import com.galvetro.social.util.countrydetector.CountryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceFragment_MembersInjector implements MembersInjector<BalanceFragment> {
  private final Provider<BalancePresenter> presenterProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private BalanceFragment_MembersInjector(
      Provider<BalancePresenter> presenterProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public void injectMembers(BalanceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Re-injecting a fragment replaces these fields with whatever the providers return at that
    // time.
    instance.presenter = presenterProvider.get();
    instance.countryRepository = countryRepositoryProvider.get();
  }

  public static MembersInjector<BalanceFragment> create(
      Provider<BalancePresenter> presenterProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new BalanceFragment_MembersInjector(presenterProvider, countryRepositoryProvider);
  }
}
