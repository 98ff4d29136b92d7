/*
 * Creates a BalancePresenter from a repository provider, then runs the members injector on the new
 * instance before returning it. Each get builds a fresh presenter, and construction goes through
 * the static create method because the constructor is private.
 */
package com.galvetro.social.feature.balance.presenter;

import com.galvetro.social.feature.balance.model.TransactionsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BalancePresenter_Factory implements Factory<BalancePresenter> {
  private final MembersInjector<BalancePresenter> membersInjector;

  private final Provider<TransactionsRepository> repositoryProvider;

  private BalancePresenter_Factory(
      MembersInjector<BalancePresenter> membersInjector,
      Provider<TransactionsRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BalancePresenter get() {
    // Constructor injection happens first; the members injector then acts on that same object.
    return MembersInjectors.injectMembers(
        membersInjector, new BalancePresenter(repositoryProvider.get()));
  }

  public static Factory<BalancePresenter> create(
      MembersInjector<BalancePresenter> membersInjector,
      Provider<TransactionsRepository> repositoryProvider) {
    return new BalancePresenter_Factory(membersInjector, repositoryProvider);
  }
}
