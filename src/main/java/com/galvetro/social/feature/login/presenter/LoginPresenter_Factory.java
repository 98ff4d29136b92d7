/*
 * A Dagger factory that builds a LoginPresenter. get takes one value from each of six providers,
 * passes them to the constructor in declared order, runs the members injector on the new object
 * and returns it. create is the only entry point because the constructor is private.
 */
package com.galvetro.social.feature.login.presenter;

import android.content.SharedPreferences;

import com.galvetro.social.data.api.ApiSettings;
import com.galvetro.social.data.session.SessionDataProvider;
import com.galvetro.social.feature.login.model.LoginInteractor;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.countrydetector.CountryDetector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
	/**
	 * Applied after construction, so any injected fields of the presenter or its superclass are
	 * set only once the constructor has finished.
	 */
	private final MembersInjector<LoginPresenter> membersInjector;
	private final Provider<LoginInteractor> interactorProvider;
	private final Provider<SessionDataProvider> sessionProviderProvider;
	private final Provider<SharedPreferences> preferencesProvider;
	private final Provider<ApiSettings> apiSettingsProvider;
	private final Provider<CountryDetector> countryDetectorProvider;
	private final Provider<ExecutionSchedulers> schedulersProvider;

	private LoginPresenter_Factory(
			MembersInjector<LoginPresenter> membersInjector,
			Provider<LoginInteractor> interactorProvider,
			Provider<SessionDataProvider> sessionProviderProvider,
			Provider<SharedPreferences> preferencesProvider,
			Provider<ApiSettings> apiSettingsProvider,
			Provider<CountryDetector> countryDetectorProvider,
			Provider<ExecutionSchedulers> schedulersProvider) {
		// These asserts are active only when the JVM runs with assertions enabled; otherwise a
		// null provider is stored and surfaces as a NullPointerException when get calls it.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert interactorProvider != null;
		this.interactorProvider = interactorProvider;
		assert sessionProviderProvider != null;
		this.sessionProviderProvider = sessionProviderProvider;
		assert preferencesProvider != null;
		this.preferencesProvider = preferencesProvider;
		assert apiSettingsProvider != null;
		this.apiSettingsProvider = apiSettingsProvider;
		assert countryDetectorProvider != null;
		this.countryDetectorProvider = countryDetectorProvider;
		assert schedulersProvider != null;
		this.schedulersProvider = schedulersProvider;
	}

	@Override
	public LoginPresenter get() {
		// Each call queries every provider again, so whether two presenters share an interactor or
		// preferences depends on how those providers are scoped.
		return MembersInjectors
				.injectMembers(
						membersInjector,
						new LoginPresenter(
								interactorProvider.get(),
								sessionProviderProvider.get(),
								preferencesProvider.get(),
								apiSettingsProvider.get(),
								countryDetectorProvider.get(),
								schedulersProvider.get()));
	}

	/**
	 * The argument order must match the constructor's, because every parameter after the first is
	 * a Provider and a swap would still compile only where types coincide.
	 */
	public static Factory<LoginPresenter> create(
			MembersInjector<LoginPresenter> membersInjector,
			Provider<LoginInteractor> interactorProvider,
			Provider<SessionDataProvider> sessionProviderProvider,
			Provider<SharedPreferences> preferencesProvider,
			Provider<ApiSettings> apiSettingsProvider,
			Provider<CountryDetector> countryDetectorProvider,
			Provider<ExecutionSchedulers> schedulersProvider) {
		return new LoginPresenter_Factory(
				membersInjector,
				interactorProvider,
				sessionProviderProvider,
				preferencesProvider,
				apiSettingsProvider,
				countryDetectorProvider,
				schedulersProvider);
	}
}
