package com.galvetro.social;

import android.content.SharedPreferences;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galvetro.social.data.cache.CacheService;
import com.galvetro.social.data.cache.MemoryCacheService;
import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.data.error.DefaultApiErrorsHandler;
import com.galvetro.social.data.session.DefaultSessionDataProvider;
import com.galvetro.social.data.session.SessionDataProvider;
import com.galvetro.social.util.ExecutionSchedulers;

import okhttp3.OkHttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Provides the app-wide services that the generated provider factories hand to the component.
 */
public class GalveTroModule {

  /**
   * The injector builds the handler. This method only exposes it as the interface.
   */
  ApiErrorsHandler provideErrorsHandler(DefaultApiErrorsHandler handler) {
    return handler;
  }

  /**
   * Work runs on the io pool and results come back on the main thread.
   */
  ExecutionSchedulers provideExecutionSchedulers() {
    return new ExecutionSchedulers(Schedulers.io(), AndroidSchedulers.mainThread());
  }

  /**
   * JSON on the wire is snake_case, so artistUuid is read from and written as artist_uuid.
   */
  Gson provideGson() {
    return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
  }

  /**
   * Each call wraps the preferences it is given in a new provider.
   */
  SessionDataProvider provideSessionDataProvider(SharedPreferences preferences) {
    return new DefaultSessionDataProvider(preferences);
  }

  /**
   * The memory cache is built by its own factory. This method only exposes it as the interface.
   */
  CacheService provideCacheService(MemoryCacheService cacheService) {
    return cacheService;
  }

  /**
   * Each call builds a new client with default settings. Whether callers share one client depends
   * on how the component scopes it.
   */
  OkHttpClient provideOkHttpClient() {
    return new OkHttpClient();
  }
}
