/*
 * Dagger factory held as one shared instance, where each get() builds a new LocationPriorities
 * with its no-argument constructor.
 */
package com.galvetro.social.util.countrydetector;

import dagger.internal.Factory;

public final class LocationPriorities_Factory implements Factory<LocationPriorities> {
  private static final LocationPriorities_Factory INSTANCE = new LocationPriorities_Factory();

  @Override
  public final LocationPriorities get() {
    return new LocationPriorities();
  }

  public static Factory<LocationPriorities> create() {
    return INSTANCE;
  }
}
