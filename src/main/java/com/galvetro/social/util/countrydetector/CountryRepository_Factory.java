/*
 * Dagger factory held as one shared instance. Each get() constructs a new CountryRepository, so
 * the four entries and the default are rebuilt per call.
 */
package com.galvetro.social.util.countrydetector;

import dagger.internal.Factory;

public final class CountryRepository_Factory implements Factory<CountryRepository> {
  private static final CountryRepository_Factory INSTANCE = new CountryRepository_Factory();

  @Override
  public final CountryRepository get() {
    return new CountryRepository();
  }

  public static Factory<CountryRepository> create() {
    return INSTANCE;
  }
}
