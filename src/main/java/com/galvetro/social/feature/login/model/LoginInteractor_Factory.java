/*
 * Builds LoginInteractor instances for dependency injection through Dagger's Factory interface,
 * taking each constructor argument from its own javax.inject Provider. The factory keeps the seven
 * providers and calls each of them afresh on every get(). Whether dependencies are shared between
 * interactors therefore depends on the providers passed in. create is a static shortcut for the
 * constructor, returned as the Factory interface.
 */
package com.galvetro.social.feature.login.model;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.data.session.SessionDataProvider;
import com.galvetro.social.feature.account.model.AccountRepository;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.countrydetector.CountryDetector;
import com.galvetro.social.util.countrydetector.CountryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  /**
   * Providers are held rather than their values, so nothing is resolved until get() is called.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SessionDataProvider> sessionDataProvider;

  private final Provider<DefaultArtistRepository> defaultArtistRepositoryProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<CountryDetector> countryDetectorProvider;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  public LoginInteractor_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionDataProvider> sessionDataProvider,
      Provider<DefaultArtistRepository> defaultArtistRepositoryProvider,
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<CountryDetector> countryDetectorProvider,
      Provider<ExecutionSchedulers> schedulersProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails at the first get().
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert sessionDataProvider != null;
    this.sessionDataProvider = sessionDataProvider;
    assert defaultArtistRepositoryProvider != null;
    this.defaultArtistRepositoryProvider = defaultArtistRepositoryProvider;
    assert analyticsClientProvider != null;
    this.analyticsClientProvider = analyticsClientProvider;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert countryDetectorProvider != null;
    this.countryDetectorProvider = countryDetectorProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LoginInteractor get() {
    return new LoginInteractor(
        accountRepositoryProvider.get(),
        sessionDataProvider.get(),
        defaultArtistRepositoryProvider.get(),
        analyticsClientProvider.get(),
        countryRepositoryProvider.get(),
        countryDetectorProvider.get(),
        schedulersProvider.get());
  }

  /**
   * Passes the providers through unchanged, in the same order as the constructor.
   */
  public static Factory<LoginInteractor> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionDataProvider> sessionDataProvider,
      Provider<DefaultArtistRepository> defaultArtistRepositoryProvider,
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<CountryDetector> countryDetectorProvider,
      Provider<ExecutionSchedulers> schedulersProvider) {
    return new LoginInteractor_Factory(
        accountRepositoryProvider,
        sessionDataProvider,
        defaultArtistRepositoryProvider,
        analyticsClientProvider,
        countryRepositoryProvider,
        countryDetectorProvider,
        schedulersProvider);
  }
}
