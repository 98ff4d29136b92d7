package com.galvetro.social.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new formatter on every get(), over the context its provider gives at that moment.
 */
public final class TimeFormatter_Factory implements Factory<TimeFormatter> {
  /**
   * The application context, so a formatter holds no activity.
   */
  private final Provider<Application> contextProvider;

  public TimeFormatter_Factory(Provider<Application> contextProvider) {
    // Only checked when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeFormatter get() {
    // No caching: each get() builds a new formatter.
    return new TimeFormatter(contextProvider.get());
  }

  public static Factory<TimeFormatter> create(Provider<Application> contextProvider) {
    return new TimeFormatter_Factory(contextProvider);
  }
}
