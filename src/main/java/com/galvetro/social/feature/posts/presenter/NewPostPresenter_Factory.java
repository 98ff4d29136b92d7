/*
 * Creates NewPostPresenter for dependency injection by reading each of its eight providers at
 * get() time and then applying member injection to the new presenter. Each provider is read once
 * per get(), so whether two presenters share a repository or formatter is up to the provider
 * behind it. The constructor is private, so create is the only way to obtain this factory.
 */
package com.galvetro.social.feature.posts.presenter;

import android.app.Application;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.data.session.SessionDataProvider;
import com.galvetro.social.feature.history.model.HistoryRepository;
import com.galvetro.social.feature.posts.model.PostsRepository;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.TimeFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a NewPostPresenter from its eight constructor dependencies on every get(), then runs
 * member injection on the new instance.
 */
public final class NewPostPresenter_Factory implements Factory<NewPostPresenter> {
  /**
   * Runs after the constructor, so any injected members are still unset while the presenter's
   * constructor executes.
   */
  private final MembersInjector<NewPostPresenter> membersInjector;

  private final Provider<PostsRepository> postsRepositoryProvider;

  /**
   * Despite its name, this holds a provider of SessionDataProvider, like the other provider
   * fields.
   */
  private final Provider<SessionDataProvider> sessionDataProvider;

  private final Provider<DefaultArtistRepository> defaultArtistRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  /**
   * Supplies the Application as the presenter's Context, so the strings and uploads it requests
   * use the app-wide context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  private NewPostPresenter_Factory(
      MembersInjector<NewPostPresenter> membersInjector,
      Provider<PostsRepository> postsRepositoryProvider,
      Provider<SessionDataProvider> sessionDataProvider,
      Provider<DefaultArtistRepository> defaultArtistRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<Application> contextProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    // Assertions run only when enabled; without them a null provider is caught only when get()
    // calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert postsRepositoryProvider != null;
    this.postsRepositoryProvider = postsRepositoryProvider;
    assert sessionDataProvider != null;
    this.sessionDataProvider = sessionDataProvider;
    assert defaultArtistRepositoryProvider != null;
    this.defaultArtistRepositoryProvider = defaultArtistRepositoryProvider;
    assert historyRepositoryProvider != null;
    this.historyRepositoryProvider = historyRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
    assert analyticsClientProvider != null;
    this.analyticsClientProvider = analyticsClientProvider;
    assert executionSchedulersProvider != null;
    this.executionSchedulersProvider = executionSchedulersProvider;
  }

  @Override
  public NewPostPresenter get() {
    // Arguments follow NewPostPresenter's parameter order; every one has a distinct type, so a
    // swap would not compile. injectMembers hands back the same presenter after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NewPostPresenter(
            postsRepositoryProvider.get(),
            sessionDataProvider.get(),
            defaultArtistRepositoryProvider.get(),
            historyRepositoryProvider.get(),
            contextProvider.get(),
            timeFormatterProvider.get(),
            analyticsClientProvider.get(),
            executionSchedulersProvider.get()));
  }

  /**
   * Forwards unchanged to the private constructor; the injection graph calls this once and then
   * calls get() for each presenter it needs.
   */
  public static Factory<NewPostPresenter> create(
      MembersInjector<NewPostPresenter> membersInjector,
      Provider<PostsRepository> postsRepositoryProvider,
      Provider<SessionDataProvider> sessionDataProvider,
      Provider<DefaultArtistRepository> defaultArtistRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<Application> contextProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    return new NewPostPresenter_Factory(
        membersInjector,
        postsRepositoryProvider,
        sessionDataProvider,
        defaultArtistRepositoryProvider,
        historyRepositoryProvider,
        contextProvider,
        timeFormatterProvider,
        analyticsClientProvider,
        executionSchedulersProvider);
  }
}
