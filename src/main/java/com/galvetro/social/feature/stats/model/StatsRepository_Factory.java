/*
 * Implements Dagger's Factory for StatsRepository by holding one Provider per constructor
 * argument. Nothing is resolved when the factory is built; each call to get asks every provider
 * for its current value and passes those values into a new StatsRepository. The constructor checks
 * each provider against null with assert statements, which only run when the JVM has assertions
 * enabled. The static create method builds the same factory as the constructor and takes the same
 * five providers in the same order.
 */
package com.galvetro.social.feature.stats.model;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.ExecutionSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsRepository_Factory implements Factory<StatsRepository> {
  private final Provider<GalveTroApiInterface> apiProvider;

  private final Provider<DefaultArtistRepository> defaultArtistRepositoryProvider;

  private final Provider<ApiRequestRules> apiRulesProvider;

  private final Provider<SocialApiCache> apiCacheProvider;

  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  public StatsRepository_Factory(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<DefaultArtistRepository> defaultArtistRepositoryProvider,
      Provider<ApiRequestRules> apiRulesProvider,
      Provider<SocialApiCache> apiCacheProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert defaultArtistRepositoryProvider != null;
    this.defaultArtistRepositoryProvider = defaultArtistRepositoryProvider;
    assert apiRulesProvider != null;
    this.apiRulesProvider = apiRulesProvider;
    assert apiCacheProvider != null;
    this.apiCacheProvider = apiCacheProvider;
    assert executionSchedulersProvider != null;
    this.executionSchedulersProvider = executionSchedulersProvider;
  }

  /**
   * A new repository is made on every call; whether its dependencies are shared between calls
   * depends on what each provider returns from get.
   */
  @Override
  public final StatsRepository get() {
    // The arguments must stay in the same order as the StatsRepository constructor parameters:
    // api, artist repository, rules, cache, schedulers.
    return new StatsRepository(
        apiProvider.get(),
        defaultArtistRepositoryProvider.get(),
        apiRulesProvider.get(),
        apiCacheProvider.get(),
        executionSchedulersProvider.get());
  }

  public static Factory<StatsRepository> create(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<DefaultArtistRepository> defaultArtistRepositoryProvider,
      Provider<ApiRequestRules> apiRulesProvider,
      Provider<SocialApiCache> apiCacheProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    return new StatsRepository_Factory(
        apiProvider,
        defaultArtistRepositoryProvider,
        apiRulesProvider,
        apiCacheProvider,
        executionSchedulersProvider);
  }
}
