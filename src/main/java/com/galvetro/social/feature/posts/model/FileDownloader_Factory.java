/*
 * Creates FileDownloader for dependency injection, passing the Application as the downloader's
 * Context.
 */
package com.galvetro.social.feature.posts.model;

import android.app.Application;

import com.galvetro.social.util.ExecutionSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FileDownloader on every get(), from what its providers give at that moment.
 */
public final class FileDownloader_Factory implements Factory<FileDownloader> {
  /**
   * Because the Application stands in for FileDownloader's Context, the downloader holds the
   * app-wide context rather than a screen's.
   */
  private final Provider<Application> contextProvider;

  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  public FileDownloader_Factory(
      Provider<Application> contextProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider surfaces at
    // the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executionSchedulersProvider != null;
    this.executionSchedulersProvider = executionSchedulersProvider;
  }

  @Override
  public FileDownloader get() {
    return new FileDownloader(contextProvider.get(), executionSchedulersProvider.get());
  }

  /**
   * Same as calling the constructor; it is the public entry point the injection graph uses.
   */
  public static Factory<FileDownloader> create(
      Provider<Application> contextProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    return new FileDownloader_Factory(contextProvider, executionSchedulersProvider);
  }
}
