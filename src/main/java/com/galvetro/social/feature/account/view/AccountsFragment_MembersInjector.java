/*
 * Injects AccountsFragment's presenter and countryRepository by asking each Provider for a value
 * on every injectMembers call and writing it straight into the package-visible fields. Instances
 * come only from create, since the constructor is private.
 */
package com.galvetro.social.feature.account.view;

import com.galvetro.social.feature.account.presenter.AccountsPresenter;
import com.galvetro.social.util.countrydetector.CountryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsFragment_MembersInjector implements MembersInjector<AccountsFragment> {
  private final Provider<AccountsPresenter> presenterProvider;
  private final Provider<CountryRepository> countryRepositoryProvider;

  private AccountsFragment_MembersInjector(
      Provider<AccountsPresenter> presenterProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    // These checks run only when assertions are enabled in the runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public final void injectMembers(AccountsFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.countryRepository = countryRepositoryProvider.get();
  }

  public static MembersInjector<AccountsFragment> create(
      Provider<AccountsPresenter> presenterProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new AccountsFragment_MembersInjector(presenterProvider, countryRepositoryProvider);
  }
}
