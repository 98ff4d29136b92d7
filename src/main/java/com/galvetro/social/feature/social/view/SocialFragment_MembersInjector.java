/*
 * Fills SocialFragment's four injected fields from Dagger providers. The static create method is
 * the only way to build an injector, and it wraps the private constructor. injectMembers casts its
 * argument, rejects null and calls each provider's get once per injection, so whether instances
 * are shared depends on each provider's scoping. Java assert statements check the providers only
 * when assertions are enabled. Otherwise a null provider passes construction and fails later at
 * get().
 */
package com.galvetro.social.feature.social.view;

import com.galvetro.social.feature.posts.model.FileDownloader;
import com.galvetro.social.feature.posts.model.GrantFilePermissions;
import com.galvetro.social.feature.social.model.ShareRepository;
import com.galvetro.social.util.ExecutionSchedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialFragment_MembersInjector implements MembersInjector {
  private final Provider<ExecutionSchedulers> executionSchedulersProvider;
  private final Provider<FileDownloader> fileDownloaderProvider;
  private final Provider<ShareRepository> shareRepositoryProvider;
  private final Provider<GrantFilePermissions> grantFilePermissionsProvider;

  @Override
  public final void injectMembers(Object instance) {
        // A null reference casts without error, so the null check below still applies. An object
        // of another type throws ClassCastException here.
        SocialFragment socialFragment = (SocialFragment) instance;
    if (socialFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
        // Fields are assigned in declaration order. A provider that throws leaves the later fields
        // unset.
        socialFragment.executionSchedulers = executionSchedulersProvider.get();
        socialFragment.fileDownloader = fileDownloaderProvider.get();
        socialFragment.shareRepository = shareRepositoryProvider.get();
        socialFragment.grantFilePermissions = grantFilePermissionsProvider.get();
    }

  private SocialFragment_MembersInjector(Provider<ExecutionSchedulers> executionSchedulersProvider, Provider<FileDownloader> fileDownloaderProvider, Provider<ShareRepository> shareRepositoryProvider, Provider<GrantFilePermissions> grantFilePermissionsProvider) {  
    assert executionSchedulersProvider != null;
    this.executionSchedulersProvider = executionSchedulersProvider;
    assert fileDownloaderProvider != null;
    this.fileDownloaderProvider = fileDownloaderProvider;
    assert shareRepositoryProvider != null;
    this.shareRepositoryProvider = shareRepositoryProvider;
    assert grantFilePermissionsProvider != null;
    this.grantFilePermissionsProvider = grantFilePermissionsProvider;
  }

  public static MembersInjector<SocialFragment> create(Provider<ExecutionSchedulers> executionSchedulersProvider, Provider<FileDownloader> fileDownloaderProvider, Provider<ShareRepository> shareRepositoryProvider, Provider<GrantFilePermissions> grantFilePermissionsProvider) {  
      return new SocialFragment_MembersInjector(executionSchedulersProvider, fileDownloaderProvider, shareRepositoryProvider, grantFilePermissionsProvider);
  }
}
