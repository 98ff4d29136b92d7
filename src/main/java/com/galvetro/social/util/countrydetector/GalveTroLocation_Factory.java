/*
 * Dagger factory that creates a new GalveTroLocation on each get(), passing the Application and
 * LocationPriorities its providers return at that moment.
 */
package com.galvetro.social.util.countrydetector;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalveTroLocation_Factory implements Factory<GalveTroLocation> {
  private final Provider<Application> applicationProvider;
  private final Provider<LocationPriorities> prioritiesProvider;

  @Override
  public final GalveTroLocation get() {
    return new GalveTroLocation(applicationProvider.get(), prioritiesProvider.get());
  }

  private GalveTroLocation_Factory(Provider<Application> applicationProvider, Provider<LocationPriorities> prioritiesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails at the
    // first get() call.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert prioritiesProvider != null;
    this.prioritiesProvider = prioritiesProvider;
  }

  public static Factory<GalveTroLocation> create(Provider<Application> applicationProvider, Provider<LocationPriorities> prioritiesProvider) {
    // The private constructor makes create() the only entry point.
    return new GalveTroLocation_Factory(applicationProvider, prioritiesProvider);
  }
}
