/*
 * Runs the login screen's logic. It decides whether a stored session can be reused, performs a
 * credential login, and turns each outcome into view calls: loading, retry and login visibility,
 * error messages, dialogs and navigation. checkLogin and login each subscribe to a stream from the
 * interactor and hand the subscription to addSubscription from RxPresenter. Both read the
 * "showtutorial" preference to choose between the tutorial and the main screen. login stores the
 * email under "login_email_key", and checkLogin puts it back into the email field when no token
 * exists. The view field comes from RxPresenter, and the activity attaches itself before its first
 * call here.
 */
package com.galvetro.social.feature.login.presenter;

import android.content.SharedPreferences;

import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.data.api.ApiSettings;
import com.galvetro.social.data.error.exception.APiInvalidAuthException;
import com.galvetro.social.data.error.exception.ApiSubscriptionExpiredException;
import com.galvetro.social.data.error.exception.ApiTokenExpiredException;
import com.galvetro.social.data.session.SessionDataProvider;
import com.galvetro.social.feature.login.model.LoginInteractor;
import com.galvetro.social.feature.login.model.LoginVerificationException;
import com.galvetro.social.feature.login.view.GalveTroLoginView;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.RxPresenter;
import com.galvetro.social.util.countrydetector.CountryDetector;

import java.io.IOException;

import rx.Subscription;
import rx.functions.Actions;

import timber.log.Timber;

public class LoginPresenter extends RxPresenter<GalveTroLoginView> {

	private final LoginInteractor interactor;
	private final SessionDataProvider sessionProvider;
	/**
	 * Package-visible, unlike the other fields. It holds the tutorial flag and the last email that
	 * logged in successfully.
	 */
	final SharedPreferences preferences;
	private final ApiSettings apiSettings;
	private final CountryDetector countryDetector;
	/**
	 * Used only by openPasswordReset, to move country detection off the UI thread and back.
	 */
	private final ExecutionSchedulers schedulers;

	public LoginPresenter(LoginInteractor interactor,
			SessionDataProvider sessionProvider,
			SharedPreferences preferences,
			ApiSettings apiSettings,
			CountryDetector countryDetector, ExecutionSchedulers schedulers) {
		this.interactor = interactor;
		this.sessionProvider = sessionProvider;
		this.preferences = preferences;
		this.apiSettings = apiSettings;
		this.countryDetector = countryDetector;
		this.schedulers = schedulers;
	}

	@Override
	protected final void onAttached() {
		super.onAttached();
	}

	/**
	 * Clears the session through the interactor, then reruns checkLogin so the screen matches
	 * whatever session state remains; with no token it shows the login form with the saved email.
	 */
	public final void logOut() {
		interactor.logOut();
		checkLogin();
	}

	/**
	 * With a token, it hides the form and retry and verifies the session. Without one, it shows
	 * the form filled with the last saved email, or an empty string when none was saved.
	 */
	public final void checkLogin() {
		if (sessionProvider.hasToken()) {
			view.setLoadingVisible(true);
			view.setRetryVisible(false);
			view.setLoginVisible(false);

			final Subscription subscription = interactor.verifyLogin()
					.subscribe(() -> {
						view.setLoadingVisible(false);
						// "showtutorial" defaults to true, so a device with no stored value goes
						// to showTutorial, which opens the tutorial activity.
						if (preferences.getBoolean("showtutorial", true)) {
							view.showTutorial();
						} else {
							view.showMainScreen();
						}
					}, error -> {
						// LoginVerificationException and ApiSubscriptionExpiredException both lead
						// to the subscription dialog, whose OK button calls logOut and so ends
						// back here.
						view.setLoadingVisible(false);
						if (error instanceof LoginVerificationException) {
							view.showSubscriptionExpiredDialog();
						} else if (error instanceof ApiSubscriptionExpiredException) {
							view.showSubscriptionExpiredDialog();
						} else if (error instanceof ApiTokenExpiredException) {
							GalveTroApplication.getAnalyticsClient().report(EventName.Login.TOKEN_EXPIRED);
							view.showTokenExpiredDialog();
						} else {
							// Only the last two cases reveal the retry button, whose click calls
							// checkLogin again; the dialog cases rely on the dialog instead.
							if (error instanceof IOException) {
								GalveTroApplication.getAnalyticsClient().report(EventName.Login.NETWORK_TIMEOUT);
								view.showErrorResource(R.string.error_login_no_internet);
								view.setRetryVisible(true);
							} else {
								GalveTroApplication.getAnalyticsClient().report(EventName.Login.API_ERROR);
								view.showErrorResource(R.string.error_login_generic);
								view.setRetryVisible(true);
							}
						}
					});
			addSubscription(subscription);

		} else {
			view.setLoadingVisible(false);
			view.setRetryVisible(false);
			view.setLoginVisible(true);
			view.setEmail(preferences.getString("login_email_key", ""));
		}
	}

	/**
	 * The form is hidden for the request; on any error it is shown again and loading is hidden
	 * after the message has been set.
	 */
	public final void login(String email, String password) {
		view.setLoadingVisible(true);
		view.setLoginVisible(false);

		// doOnCompleted runs before the subscriber's completion, so the email is saved only on
		// success and before the screen navigates away.
		Subscription subscription = interactor.login(email, password)
				.doOnCompleted(() -> preferences.edit()
						.putString("login_email_key", email)
						.apply())
				.subscribe(() -> {
					view.setLoadingVisible(false);
					if (preferences.getBoolean("showtutorial", true)) {
						view.showTutorial();
					} else {
						view.showMainScreen();
					}
				}, error -> {
					// Every failure is logged before it is mapped to a message.
					Timber.e(error, "Login failed");

					if (error instanceof APiInvalidAuthException) {
						GalveTroApplication.getAnalyticsClient().report(EventName.Login.INCORRECT_USERNAME);
						view.showErrorResource(R.string.error_login_wrong_email_or_password);
					} else if (error instanceof LoginVerificationException) {
						final LoginVerificationException ex = (LoginVerificationException) error;
						// Empty email and empty password both report INCORRECT_USERNAME; any other
						// reason shows the no-social message without an analytics event.
						if (ex.getReason() == LoginVerificationException.REASON_INVALID_EMAIL) {
							GalveTroApplication.getAnalyticsClient().report(EventName.Login.INCORRECT_USERNAME);
							view.showErrorResource(R.string.error_login_empty_email);
						} else if (ex.getReason() == LoginVerificationException.REASON_INVALID_PASSWORD) {
							GalveTroApplication.getAnalyticsClient().report(EventName.Login.INCORRECT_USERNAME);
							view.showErrorResource(R.string.error_login_empty_password);
						} else {
							view.showErrorResource(R.string.error_login_no_social);
						}
					} else if (error instanceof ApiSubscriptionExpiredException) {
						// Here an expired subscription gets an inline message, while checkLogin
						// shows a dialog for the same exception.
						view.showErrorResource(R.string.error_login_no_social);
					} else if (error instanceof IOException) {
						GalveTroApplication.getAnalyticsClient().report(EventName.Login.NETWORK_TIMEOUT);
						view.showErrorResource(R.string.error_login_no_internet);
					} else {
						GalveTroApplication.getAnalyticsClient().report(EventName.Login.API_ERROR);
						view.showErrorResource(R.string.error_login_generic);
					}

					view.setLoadingVisible(false);
					view.setLoginVisible(true);
				});

		addSubscription(subscription);
	}

	/**
	 * Detection runs on the IO scheduler and its result is delivered on the UI scheduler. The
	 * country's domain becomes the host of an HTTPS reset_password/new address. Actions.empty
	 * swallows errors, so a failed detection opens nothing and shows no message.
	 */
	public final void openPasswordReset() {
		final Subscription subscription = countryDetector.detectCountry()
				.subscribeOn(schedulers.ioScheduler())
				.observeOn(schedulers.uiScheduler())
				.map(country -> String.format("https://%s/reset_password/new", country.domain))
				.subscribe(view::openUrl, Actions.empty());

		addSubscription(subscription);
	}

	public final void showLearnMore() {
		view.moveToInfoPage();
	}

	/**
	 * Opens a fixed sign-up address through the view, with no presenter state involved.
	 */
	public final void openSignUp() {
		view.openUrl("https://web.distributor.example/signup");
	}
}
