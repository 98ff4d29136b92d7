/*
 * Fills AccountToolbar's injected presenter field. injectMembers casts the instance, rejects null
 * and assigns a presenter taken from the provider; create is the only way to build one.
 */
package com.galvetro.social.feature.account.view;

import com.galvetro.social.feature.account.presenter.AccountToolbarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountToolbar_MembersInjector implements MembersInjector {
  private final Provider<AccountToolbarPresenter> presenterProvider;

  @Override
  public final void injectMembers(Object instance) {
    // A null instance survives the cast and then hits the explicit exception, while an object that
    // is not an AccountToolbar throws ClassCastException here.
    AccountToolbar accountToolbar = (AccountToolbar) instance;
    if (accountToolbar == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    accountToolbar.presenter = presenterProvider.get();
  }

  private AccountToolbar_MembersInjector(Provider<AccountToolbarPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails with a
    // NullPointerException on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountToolbar> create(Provider<AccountToolbarPresenter> presenterProvider) {
    return new AccountToolbar_MembersInjector(presenterProvider);
  }
}
