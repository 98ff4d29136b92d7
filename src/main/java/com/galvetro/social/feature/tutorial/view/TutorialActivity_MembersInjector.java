/*
 * Dagger members injector that fills TutorialActivity's two @Inject fields, the errors handler and
 * shared preferences, from the providers given to create. Each injectMembers call asks both
 * providers again.
 */
package com.galvetro.social.feature.tutorial.view;

import android.content.SharedPreferences;

import com.galvetro.social.data.error.ApiErrorsHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<ApiErrorsHandler> apiErrorsHandlerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private TutorialActivity_MembersInjector(
      Provider<ApiErrorsHandler> apiErrorsHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts only run when assertions are enabled, so a null provider otherwise fails later
    // on get.
    assert apiErrorsHandlerProvider != null;
    this.apiErrorsHandlerProvider = apiErrorsHandlerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final void injectMembers(TutorialActivity instance) {
    // Injecting into null fails at once with a clear message rather than a field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether the same instance is shared depends on the
    // provider.
    instance.apiErrorsHandler = apiErrorsHandlerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Since the constructor is private, this factory is the only way to obtain the injector.
   */
  public static MembersInjector<TutorialActivity> create(
      Provider<ApiErrorsHandler> apiErrorsHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TutorialActivity_MembersInjector(apiErrorsHandlerProvider, sharedPreferencesProvider);
  }
}
