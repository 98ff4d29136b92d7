/*
 * Dagger factory that builds a new CountryDetector on each get(), pulling location, strategy and
 * repository from their providers at that moment. Whether those instances are shared therefore
 * depends on how the providers are scoped.
 */
package com.galvetro.social.util.countrydetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryDetector_Factory implements Factory<CountryDetector> {
  private final Provider<GalveTroLocation> locationProvider;
  private final Provider<ChooseISO2Strategy> strategyProvider;
  private final Provider<CountryRepository> repositoryProvider;

  @Override
  public final CountryDetector get() {
    return new CountryDetector(locationProvider.get(), strategyProvider.get(), repositoryProvider.get());
  }

  private CountryDetector_Factory(Provider<GalveTroLocation> locationProvider, Provider<ChooseISO2Strategy> strategyProvider, Provider<CountryRepository> repositoryProvider) {
    // These asserts reject null providers only when JVM assertions are enabled. Otherwise a null
    // provider surfaces later as a NullPointerException inside get().
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert strategyProvider != null;
    this.strategyProvider = strategyProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<CountryDetector> create(Provider<GalveTroLocation> locationProvider, Provider<ChooseISO2Strategy> strategyProvider, Provider<CountryRepository> repositoryProvider) {
    // The constructor is private, so create() is the only way to build this factory.
    return new CountryDetector_Factory(locationProvider, strategyProvider, repositoryProvider);
  }
}
