/*
 * Supplies feedback email creators for injection, resolving the application provider on every get
 * call and building a new creator around it; create just wraps the provider without resolving it.
 */
package com.galvetro.social.feature.account.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackEmailCreator_Factory implements Factory<FeedbackEmailCreator> {
  private final Provider<Application> applicationProvider;

  public FeedbackEmailCreator_Factory(Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackEmailCreator get() {
    return new FeedbackEmailCreator(applicationProvider.get());
  }

  public static Factory<FeedbackEmailCreator> create(Provider<Application> applicationProvider) {
    return new FeedbackEmailCreator_Factory(applicationProvider);
  }
}
