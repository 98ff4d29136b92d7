/*
 * A Dagger members injector for the login activity. injectMembers writes errorsHandler and
 * presenter straight into the activity, asking both providers again on each call. A null activity
 * throws NullPointerException before any field is set. create wraps the providers, and the
 * constructor's asserts check them only when assertions are enabled.
 */
package com.galvetro.social.feature.login.view;

import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.feature.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalveTroLoginActivity_MembersInjector
		implements MembersInjector<GalveTroLoginActivity> {
	private final Provider<ApiErrorsHandler> errorsHandlerProvider;
	private final Provider<LoginPresenter> presenterProvider;

	private GalveTroLoginActivity_MembersInjector(
			Provider<ApiErrorsHandler> errorsHandlerProvider,
			Provider<LoginPresenter> presenterProvider) {
		assert errorsHandlerProvider != null;
		this.errorsHandlerProvider = errorsHandlerProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(GalveTroLoginActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Writes the fields directly, which is why both injected fields in the activity must not
		// be private.
		instance.errorsHandler = errorsHandlerProvider.get();
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<GalveTroLoginActivity> create(
			Provider<ApiErrorsHandler> errorsHandlerProvider,
			Provider<LoginPresenter> presenterProvider) {
		return new GalveTroLoginActivity_MembersInjector(errorsHandlerProvider, presenterProvider);
	}
}
