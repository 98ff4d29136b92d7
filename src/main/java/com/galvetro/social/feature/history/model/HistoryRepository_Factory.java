/*
 * Builds a HistoryRepository from five providers, one for each constructor argument. The static
 * create method and the constructor only store the providers. Nothing is fetched until get() runs,
 * which asks each provider for its value and passes the values in constructor order.
 */
package com.galvetro.social.feature.history.model;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.ExecutionSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<GalveTroApiInterface> apiProvider;

  private final Provider<DefaultArtistRepository> defaultArtistRepositoryProvider;

  private final Provider<ApiRequestRules> apiRulesProvider;

  private final Provider<SocialApiCache> apiCacheProvider;

  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  public HistoryRepository_Factory(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<DefaultArtistRepository> defaultArtistRepositoryProvider,
      Provider<ApiRequestRules> apiRulesProvider,
      Provider<SocialApiCache> apiCacheProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored as is.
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
   * Each call creates a new repository, and whether its dependencies are shared between calls
   * depends on what the providers return.
   */
  @Override
  public HistoryRepository get() {
    return new HistoryRepository(
        apiProvider.get(),
        defaultArtistRepositoryProvider.get(),
        apiRulesProvider.get(),
        apiCacheProvider.get(),
        executionSchedulersProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, returned as the Factory interface.
   */
  public static Factory<HistoryRepository> create(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<DefaultArtistRepository> defaultArtistRepositoryProvider,
      Provider<ApiRequestRules> apiRulesProvider,
      Provider<SocialApiCache> apiCacheProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    return new HistoryRepository_Factory(
        apiProvider,
        defaultArtistRepositoryProvider,
        apiRulesProvider,
        apiCacheProvider,
        executionSchedulersProvider);
  }
}
