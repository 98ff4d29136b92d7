/*
 * Fills the four injectable fields of a NewPostActivity from their providers when injectMembers is
 * called, giving the activity its presenter, error handler, time formatter and analytics client.
 * The fields are written directly, so they must stay non-private in NewPostActivity. The
 * constructor is private, so create is the only way to get an injector.
 */
package com.galvetro.social.feature.posts.view;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.feature.posts.presenter.NewPostPresenter;
import com.galvetro.social.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPostActivity_MembersInjector implements MembersInjector<NewPostActivity> {
  private final Provider<ApiErrorsHandler> apiErrorsHandlerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<NewPostPresenter> newPostPresenterProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  private NewPostActivity_MembersInjector(
      Provider<ApiErrorsHandler> apiErrorsHandlerProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<NewPostPresenter> newPostPresenterProvider,
      Provider<AnalyticsClient> analyticsClientProvider) {
    assert apiErrorsHandlerProvider != null;
    this.apiErrorsHandlerProvider = apiErrorsHandlerProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
    assert newPostPresenterProvider != null;
    this.newPostPresenterProvider = newPostPresenterProvider;
    assert analyticsClientProvider != null;
    this.analyticsClientProvider = analyticsClientProvider;
  }

  @Override
  public void injectMembers(NewPostActivity instance) {
    // A null activity fails fast here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection pulls a value from every provider, in this order; whether the same presenter
    // instance is reused across activities depends on that provider.
    instance.apiErrorsHandler = apiErrorsHandlerProvider.get();
    instance.timeFormatter = timeFormatterProvider.get();
    instance.newPostPresenter = newPostPresenterProvider.get();
    instance.analyticsClient = analyticsClientProvider.get();
  }

  public static MembersInjector<NewPostActivity> create(
      Provider<ApiErrorsHandler> apiErrorsHandlerProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<NewPostPresenter> newPostPresenterProvider,
      Provider<AnalyticsClient> analyticsClientProvider) {
    return new NewPostActivity_MembersInjector(
        apiErrorsHandlerProvider,
        timeFormatterProvider,
        newPostPresenterProvider,
        analyticsClientProvider);
  }
}
