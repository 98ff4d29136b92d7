/*
 * Fills the five injected fields of MainActivity from providers fixed at creation: the errors
 * handler, connection listener, bus, shared preferences and artist repository. injectMembers must
 * run on a non-null activity before any of those fields is read. It asks each provider once per
 * call, so the activity gets whatever instance each provider hands out at that moment, shared or
 * new.
 */
package com.galvetro.social;

import android.content.SharedPreferences;

import com.galvetro.social.data.api.ConnectionStateListener;
import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ApiErrorsHandler> errorsHandlerProvider;

  private final Provider<ConnectionStateListener> connectionListenerProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DefaultArtistRepository> artistRepositoryProvider;

  private MainActivity_MembersInjector(
      Provider<ApiErrorsHandler> errorsHandlerProvider,
      Provider<ConnectionStateListener> connectionListenerProvider,
      Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DefaultArtistRepository> artistRepositoryProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored here
    // and only fails with a NullPointerException when injectMembers calls get() on it.
    assert errorsHandlerProvider != null;
    this.errorsHandlerProvider = errorsHandlerProvider;
    assert connectionListenerProvider != null;
    this.connectionListenerProvider = connectionListenerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert artistRepositoryProvider != null;
    this.artistRepositoryProvider = artistRepositoryProvider;
  }

  @Override
  public final void injectMembers(MainActivity instance) {
    // Rejects a null activity before any provider is asked, so a bad call does no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order. A provider that throws leaves every later field unset.
    instance.errorsHandler = errorsHandlerProvider.get();
    instance.connectionListener = connectionListenerProvider.get();
    instance.bus = busProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.artistRepository = artistRepositoryProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      Provider<ApiErrorsHandler> errorsHandlerProvider,
      Provider<ConnectionStateListener> connectionListenerProvider,
      Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DefaultArtistRepository> artistRepositoryProvider) {
    return new MainActivity_MembersInjector(
        errorsHandlerProvider, connectionListenerProvider, busProvider, preferencesProvider, artistRepositoryProvider);
  }
}
