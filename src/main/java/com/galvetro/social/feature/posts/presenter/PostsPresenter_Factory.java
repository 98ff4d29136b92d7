/*
 * Builds PostsPresenter instances: get() pulls one value from each of six providers, passes them
 * to the PostsPresenter constructor, then hands the new object to a MembersInjector to fill its
 * injected fields before returning it. The constructor is private, so the static create method is
 * the only way to obtain a factory. The factory keeps no state beyond the providers it was given.
 */
package com.galvetro.social.feature.posts.presenter;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.posts.model.FileDownloader;
import com.galvetro.social.feature.posts.model.PostsRepository;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.countrydetector.CountryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostsPresenter_Factory implements Factory<PostsPresenter> {
  /**
   * Applied after construction, so any fields it sets are not yet filled while the PostsPresenter
   * constructor runs.
   */
  private final MembersInjector<PostsPresenter> membersInjector;

  private final Provider<PostsRepository> postsRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  private PostsPresenter_Factory(
      MembersInjector<PostsPresenter> membersInjector,
      Provider<PostsRepository> postsRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert postsRepositoryProvider != null;
    this.postsRepositoryProvider = postsRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert analyticsClientProvider != null;
    this.analyticsClientProvider = analyticsClientProvider;
    assert fileDownloaderProvider != null;
    this.fileDownloaderProvider = fileDownloaderProvider;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert executionSchedulersProvider != null;
    this.executionSchedulersProvider = executionSchedulersProvider;
  }

  @Override
  public PostsPresenter get() {
    // Every call asks each provider again, so whether two presenters share a repository, bus or
    // scheduler depends on the providers' own scoping, not on this factory. Arguments are fetched
    // left to right in constructor order, and the injector runs only after the constructor
    // returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PostsPresenter(
            postsRepositoryProvider.get(),
            rxBusProvider.get(),
            analyticsClientProvider.get(),
            fileDownloaderProvider.get(),
            countryRepositoryProvider.get(),
            executionSchedulersProvider.get()));
  }

  public static Factory<PostsPresenter> create(
      MembersInjector<PostsPresenter> membersInjector,
      Provider<PostsRepository> postsRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    return new PostsPresenter_Factory(
        membersInjector,
        postsRepositoryProvider,
        rxBusProvider,
        analyticsClientProvider,
        fileDownloaderProvider,
        countryRepositoryProvider,
        executionSchedulersProvider);
  }
}
