/*
 * Adapts DataModule.createGalveTroApiInterface to the injector's Factory contract. create()
 * captures one provider per dependency. get() then pulls each dependency from its provider and
 * passes four of them to the static builder. A null result becomes an exception instead of
 * reaching consumers.
 */
package com.galvetro.social.data;

import android.app.Application;

import com.google.gson.Gson;
import com.galvetro.social.data.api.ApiSettings;
import com.galvetro.social.data.api.SessionRequestInterceptor;
import com.galvetro.social.data.api.GalveTroApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies GalveTroApiInterface to the injector. Each get() builds a new Retrofit instance and a
 * new client copy; nothing is cached here.
 */
public final class DataModule_ProvideGalveTroApiInterfaceFactory implements Factory<GalveTroApiInterface> {
  private final DataModule module;

  private final Provider<SessionRequestInterceptor> sessionRequestInterceptorProvider;

  private final Provider<ApiSettings> apiSettingsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Private, so instances come only from create(); the asserts check for null providers only when
   * the JVM runs with assertions enabled, and otherwise a null would surface later as a
   * NullPointerException inside get().
   */
  private DataModule_ProvideGalveTroApiInterfaceFactory(
      DataModule module,
      Provider<SessionRequestInterceptor> sessionRequestInterceptorProvider,
      Provider<ApiSettings> apiSettingsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert sessionRequestInterceptorProvider != null;
    this.sessionRequestInterceptorProvider = sessionRequestInterceptorProvider;
    assert apiSettingsProvider != null;
    this.apiSettingsProvider = apiSettingsProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GalveTroApiInterface get() {
    // Dependencies are resolved on every get(), so any reuse or scoping lives in the providers and
    // not in this class.
    SessionRequestInterceptor sessionRequestInterceptor = sessionRequestInterceptorProvider.get();
    ApiSettings apiSettings = apiSettingsProvider.get();
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    Gson gson = gsonProvider.get();
    // The application is still requested from its provider; its value is not used.
    applicationProvider.get();
    // checkNotNull throws NullPointerException with the given message if the builder returns null,
    // so consumers never receive a null API interface.
    return Preconditions.checkNotNull(
        DataModule.createGalveTroApiInterface(
            sessionRequestInterceptor,
            apiSettings,
            okHttpClient,
            gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring this factory; it forwards the providers unchanged to the private
   * constructor.
   */
  public static Factory<GalveTroApiInterface> create(
      DataModule module,
      Provider<SessionRequestInterceptor> sessionRequestInterceptorProvider,
      Provider<ApiSettings> apiSettingsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideGalveTroApiInterfaceFactory(
        module,
        sessionRequestInterceptorProvider,
        apiSettingsProvider,
        okHttpClientProvider,
        gsonProvider,
        applicationProvider);
  }
}
