/*
 * Dagger factory that builds PostsRepository from five providers. Each get() pulls a value from
 * every provider and constructs a new PostsRepository, so any sharing of the dependencies depends
 * on how the providers are scoped. create() is a static entry point that wraps the constructor.
 */
package com.galvetro.social.feature.posts.model;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.ExecutionSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostsRepository_Factory implements Factory<PostsRepository> {
  private final Provider<GalveTroApiInterface> apiProvider;
  private final Provider<DefaultArtistRepository> defaultArtistRepositoryProvider;
  private final Provider<ApiRequestRules> apiRulesProvider;
  private final Provider<SocialApiCache> apiCacheProvider;
  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  public PostsRepository_Factory(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<DefaultArtistRepository> defaultArtistRepositoryProvider,
      Provider<ApiRequestRules> apiRulesProvider,
      Provider<SocialApiCache> apiCacheProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider surfaces
    // only when get() dereferences it.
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

  @Override
  public PostsRepository get() {
    // The argument order must match the PostsRepository constructor: api, default artist
    // repository, rules, cache, schedulers.
    return new PostsRepository(
        apiProvider.get(),
        defaultArtistRepositoryProvider.get(),
        apiRulesProvider.get(),
        apiCacheProvider.get(),
        executionSchedulersProvider.get());
  }

  public static Factory<PostsRepository> create(
      Provider<GalveTroApiInterface> apiProvider,
      Provider<DefaultArtistRepository> defaultArtistRepositoryProvider,
      Provider<ApiRequestRules> apiRulesProvider,
      Provider<SocialApiCache> apiCacheProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    return new PostsRepository_Factory(
        apiProvider, defaultArtistRepositoryProvider, apiRulesProvider, apiCacheProvider, executionSchedulersProvider);
  }
}
