/*
 * Injects a PostsFragment's three dependencies by assigning each field from its own Provider.
 * create builds the injector once from the providers. Each injectMembers call asks every provider
 * again, so whether instances are shared depends on how each provider is scoped.
 */
package com.galvetro.social.feature.posts.view;

import com.galvetro.social.feature.posts.model.GrantFilePermissions;
import com.galvetro.social.feature.posts.presenter.PostsPresenter;
import com.galvetro.social.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostsFragment_MembersInjector implements MembersInjector<PostsFragment> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<PostsPresenter> presenterProvider;

  private final Provider<GrantFilePermissions> permissionsProvider;

  private PostsFragment_MembersInjector(
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<PostsPresenter> presenterProvider,
      Provider<GrantFilePermissions> permissionsProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // without a check.
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert permissionsProvider != null;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public void injectMembers(PostsFragment instance) {
    // A null fragment fails at once with a clear message instead of failing at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.timeFormatter = timeFormatterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.permissions = permissionsProvider.get();
  }

  public static MembersInjector<PostsFragment> create(
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<PostsPresenter> presenterProvider,
      Provider<GrantFilePermissions> permissionsProvider) {
    return new PostsFragment_MembersInjector(
        timeFormatterProvider, presenterProvider, permissionsProvider);
  }
}
