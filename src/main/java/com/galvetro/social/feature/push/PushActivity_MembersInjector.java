/*
 * Fills PushActivity's three injected fields from Providers. create keeps one Provider per field.
 * Each injectMembers call asks every Provider for a value and assigns fileDownloader,
 * grantFilePermissions and executionSchedulers, in that order. Whether values are shared between
 * calls depends on the Providers.
 */
package com.galvetro.social.feature.push;

import com.galvetro.social.feature.posts.model.FileDownloader;
import com.galvetro.social.feature.posts.model.GrantFilePermissions;
import com.galvetro.social.util.ExecutionSchedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushActivity_MembersInjector implements MembersInjector<PushActivity> {
  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<GrantFilePermissions> grantFilePermissionsProvider;

  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  private PushActivity_MembersInjector(
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<GrantFilePermissions> grantFilePermissionsProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    // A null Provider is caught here only when assertions are enabled; otherwise it surfaces as a
    // NullPointerException during injection.
    assert fileDownloaderProvider != null;
    this.fileDownloaderProvider = fileDownloaderProvider;
    assert grantFilePermissionsProvider != null;
    this.grantFilePermissionsProvider = grantFilePermissionsProvider;
    assert executionSchedulersProvider != null;
    this.executionSchedulersProvider = executionSchedulersProvider;
  }

  @Override
  public void injectMembers(PushActivity instance) {
    // A null target fails at once, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileDownloader = fileDownloaderProvider.get();
    instance.grantFilePermissions = grantFilePermissionsProvider.get();
    instance.executionSchedulers = executionSchedulersProvider.get();
  }

  public static MembersInjector<PushActivity> create(
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<GrantFilePermissions> grantFilePermissionsProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    // The only way to get an instance, since the constructor is private; the arguments pass
    // through unchanged.
    return new PushActivity_MembersInjector(
        fileDownloaderProvider, grantFilePermissionsProvider, executionSchedulersProvider);
  }
}
