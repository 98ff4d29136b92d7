/*
 * The login screen, which carries out LoginPresenter's view calls: it toggles containers, shows
 * error text and dialogs, and moves to the tutorial, the main screen or a custom tab. A vertical
 * pager holds two pages, the login form at position 0 and the info page at position 1. onCreate
 * either forwards push extras to PushActivity or builds the layout, attaches the presenter and
 * starts logOut or checkLogin; onDestroy detaches it. Click handlers report analytics events and
 * delegate to the presenter.
 */
package com.galvetro.social.feature.login.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvetro.social.BaseActivity;
import com.galvetro.social.MainActivity;
import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.control.TwoViewsPagerAdapter;
import com.galvetro.social.control.VerticalViewPager;
import com.galvetro.social.control.customtabs.CustomTabsActivityHelper;
import com.galvetro.social.control.customtabs.DefaultBrowserFallback;
import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.feature.login.presenter.LoginPresenter;
import com.galvetro.social.feature.push.PushActivity;
import com.galvetro.social.feature.tutorial.view.TutorialActivity;

import javax.inject.Inject;

public class GalveTroLoginActivity extends BaseActivity implements GalveTroLoginView {

	@BindView(R.id.viewpager)
	VerticalViewPager viewPager;

	@BindView(R.id.login_page)
	View firstPage;

	@BindView(R.id.login_info_page)
	View secondPage;

	@BindView(R.id.login_container)
	View loginContainer;

	@BindView(R.id.login_get_pro_container)
	View getProView;

	@BindView(R.id.input_email)
	EditText emailInput;

	@BindView(R.id.input_password)
	EditText passwordInput;

	@BindView(R.id.loading_container)
	View loadingContainer;

	@BindView(R.id.retry_container)
	View retryContainer;

	@BindView(R.id.login_error_container)
	View errorView;

	@BindView(R.id.login_error_msg)
	TextView errorMsgView;

	@BindView(R.id.login_learn_more_container)
	View learnMoreContainer;

	/**
	 * Starts as Unbinder.EMPTY so onDestroy can call unbind even when onCreate took the push path
	 * and never bound any views.
	 */
	private Unbinder unbinder = Unbinder.EMPTY;

	@Inject
	ApiErrorsHandler errorsHandler;

	@Inject
	LoginPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// An "artist_uuid" extra sends the whole extras bundle to PushActivity, and this screen
		// finishes without inflating its layout or attaching the presenter.
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("artist_uuid")) {

			startActivity(PushActivity.createIntent(this, getIntent().getExtras()));
			finish();

		} else {
			setContentView(R.layout.activity_login);
			unbinder = ButterKnife.bind(this);

			viewPager.setAdapter(new TwoViewsPagerAdapter(firstPage, secondPage));

			// Attach must come before logOut or checkLogin, because both touch the view
			// immediately.
			presenter.attach(this);
			// A true "force_logout" extra clears the session first; logOut then calls checkLogin
			// itself.
			if (getIntent().getBooleanExtra("force_logout", false)) {
				presenter.logOut();
			} else {
				presenter.checkLogin();
			}

			// Page changes report a swipe event by destination. When learnMoreRequested is set,
			// the change came from the learn more tap, so no swipe is reported and the flag is
			// reset.
			viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					super.onPageSelected(position);
					if (!learnMoreRequested) {
						if (position == 1) {
							GalveTroApplication.getAnalyticsClient().report(EventName.Login.SWIPE_LEARN_MORE);
						} else {
							GalveTroApplication.getAnalyticsClient().report(EventName.Login.SWIPE_BACK_TO_LOGIN);
						}
					} else {
						learnMoreRequested = false;
					}
				}
			});
		}
	}

	@Override
	public void onDestroy() {
		presenter.detach();
		unbinder.unbind();
		super.onDestroy();
	}

	@Override
	public final void showTutorial() {
		// finish removes the login screen, so Back from the tutorial or the main screen does not
		// return here; the same holds for showMainScreen.
		startActivity(new Intent(this, TutorialActivity.class));
		finish();
	}

	@Override
	public final void showMainScreen() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public final void showTokenExpired() {

	}

	@Override
	public final void showSubscriptionExpired() {

	}

	@Override
	public final void openUrl(String url) {
		// Opens the address in a custom tab tinted with the primary color, passing
		// DefaultBrowserFallback as the helper's fallback.
		CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
		intentBuilder.setToolbarColor(ResourcesCompat.getColor(getResources(), R.color.primary, null));
		CustomTabsIntent intent = intentBuilder.build();
		CustomTabsActivityHelper.openCustomTab(this, intent, Uri.parse(url), new DefaultBrowserFallback());
	}

	@Override
	public final void setLoadingVisible(boolean isVisible) {
		loadingContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void setRetryVisible(boolean isVisible) {
		retryContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void setLoginVisible(boolean isVisible) {
		loginContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		// The learn more entry is shown and hidden together with the login form.
		learnMoreContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void moveToInfoPage() {
		viewPager.setCurrentItem(1);
	}

	@Override
	public final void showErrorResource(int resourceId) {
		// The error panel stays visible until its continue button hides it; a later error only
		// replaces the text.
		errorMsgView.setText(resourceId);
		errorView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void setEmail(String email) {
		emailInput.setText(email);
	}

	@Override
	public final void showSubscriptionExpiredDialog() {
		// The dialog cannot be cancelled, so OK is the only way out; it logs out, which returns
		// the screen to the login form through checkLogin.
		new AlertDialog.Builder(this)
				.setTitle(R.string.error_subsccription_expired)
				.setMessage(R.string.error_subscription_expired_desc)
				.setCancelable(false)
				.setNeutralButton(R.string.ok, (dialog, which) -> {
					dialog.dismiss();
					presenter.logOut();
				})
				.show();
	}

	@Override
	public final void showTokenExpiredDialog() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.oauth_fail)
				.setMessage(R.string.oauth_fail_body)
				.setCancelable(false)
				.setNeutralButton(R.string.ok, (dialog, which) -> {
					dialog.dismiss();
					presenter.logOut();
				})
				.show();
	}

	@OnClick(R.id.login_submit_button)
	void onLoginClicked() {
		GalveTroApplication.getAnalyticsClient().report(EventName.Login.SUBMIT);
		// Raw field text is passed without trimming; empty-field checks surface through
		// LoginVerificationException reasons in the presenter.
		presenter.login(emailInput.getText().toString(), passwordInput.getText().toString());
	}

	@OnClick(R.id.login_forgot_password)
	void onForgotPasswordClicked() {
		GalveTroApplication.getAnalyticsClient().report(EventName.Login.FORGOT_PASS);
		presenter.openPasswordReset();
	}

	@OnClick(R.id.retry_button)
	void onRetryClicked() {
		presenter.checkLogin();
	}

	@OnClick(R.id.logout_button)
	void onLogoutClicked() {
		presenter.logOut();
	}

	@OnClick(R.id.login_learn_more_container)
	void onLearnMoreClicked() {
		GalveTroApplication.getAnalyticsClient().report(EventName.Login.LEARN_MORE);
		// Set before the presenter moves the pager, so the page listener treats the change as a
		// tap rather than a swipe.
		learnMoreRequested = true;
		presenter.showLearnMore();
	}

	@OnClick(R.id.login_get_pro_container)
	void onGetProClicked() {
		GalveTroApplication.getAnalyticsClient().report(EventName.Login.GET_PRO);
		presenter.openSignUp();
	}

	@OnClick(R.id.login_error_continue_button)
	void onErrorPopupClicked() {
		errorView.setVisibility(View.GONE);
	}

	@OnClick(R.id.app_logo)
	void onLogoClicked() {
		// Tapping the logo does nothing.
	}

	/**
	 * Shared between onLearnMoreClicked, which sets it, and the page listener, which reads and
	 * clears it.
	 */
	boolean learnMoreRequested;

	@Override
	public void onBackPressed() {
		// On the info page, Back returns to the login page instead of leaving the activity.
		if (viewPager.getCurrentItem() == 1) {
			viewPager.setCurrentItem(0);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected final void injectComponent() {
		GalveTroApplication.getAppComponent().inject(this);
	}

	@Override
	protected final ApiErrorsHandler getErrorsHandler() {
		return errorsHandler;
	}
}
