/*
 * Sets PostScheduleDateFragment's timeFormatter from a Provider, asking it for a value on each
 * injectMembers call. The constructor is private, so instances are built through create.
 */
package com.galvetro.social.feature.posts.view;

import com.galvetro.social.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostScheduleDateFragment_MembersInjector implements MembersInjector<PostScheduleDateFragment> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  private PostScheduleDateFragment_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    // This check runs only when assertions are enabled.
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public void injectMembers(PostScheduleDateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.timeFormatter = timeFormatterProvider.get();
  }

  public static MembersInjector<PostScheduleDateFragment> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new PostScheduleDateFragment_MembersInjector(timeFormatterProvider);
  }
}
