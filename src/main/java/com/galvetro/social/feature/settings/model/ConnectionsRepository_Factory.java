/*
 * Dagger Factory that builds a new ConnectionsRepository on each get call. It takes the API
 * interface and the schedulers from their providers at that moment, not when the factory is
 * created.
 */
package com.galvetro.social.feature.settings.model;

import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.util.ExecutionSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionsRepository_Factory implements Factory<ConnectionsRepository> {
  private final Provider<GalveTroApiInterface> apiProvider;
  private final Provider<ExecutionSchedulers> schedulersProvider;

  public ConnectionsRepository_Factory(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<ExecutionSchedulers> schedulersProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public final ConnectionsRepository get() {
    return new ConnectionsRepository(
        apiProvider.get(), schedulersProvider.get());
  }

  /**
   * Static creator that returns the factory through the Factory interface.
   */
  public static Factory<ConnectionsRepository> create(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<ExecutionSchedulers> schedulersProvider) {
    return new ConnectionsRepository_Factory(apiProvider, schedulersProvider);
  }
}
