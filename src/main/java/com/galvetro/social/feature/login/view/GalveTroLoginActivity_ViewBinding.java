/*
 * Looks up the login screen's views in a source view, stores them on the activity's fields, and
 * wires eight click targets to the activity's handler methods through debouncing listeners. The
 * click targets are also kept in this binding's own fields so that unbind can detach their
 * listeners later. unbind nulls every activity field the constructor set, removes every listener,
 * and drops the target, so a second call throws IllegalStateException. The constructor is marked
 * to run on the UI thread.
 */
package com.galvetro.social.feature.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;
import com.galvetro.social.control.VerticalViewPager;

/**
 * Binds the login screen's pages, form, status views and buttons; unbind must be called only once.
 */
public class GalveTroLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; its null value is how unbind tells that
   * it has already run.
   */
  private GalveTroLoginActivity target;

  /**
   * Six of these eight views (all but the learn-more and get-pro containers) are referenced
   * nowhere else, so these fields are the only way unbind can reach them to remove their
   * listeners.
   */
  private View loginSubmitButtonView;
  private View loginForgotPasswordView;
  private View retryButtonView;
  private View logoutButtonView;
  private View loginLearnMoreContainerView;
  private View loginGetProContainerView;
  private View loginErrorContinueButtonView;
  private View appLogoView;

  @UiThread
  public GalveTroLoginActivity_ViewBinding(final GalveTroLoginActivity target, View source) {
    this.target = target;

    // Reused for each click target in turn; it only ever holds the latest lookup, which is copied
    // into a field before the next one.
    View view;
    // Each lookup throws if the id is absent from the source view, with the quoted description in
    // the message; the AsType form also casts the view to the given class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", VerticalViewPager.class);
    target.firstPage = Utils.findRequiredView(source, R.id.login_page, "field 'firstPage'");
    target.secondPage = Utils.findRequiredView(source, R.id.login_info_page, "field 'secondPage'");
    target.loginContainer = Utils.findRequiredView(source, R.id.login_container, "field 'loginContainer'");
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'passwordInput'", EditText.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loading_container, "field 'loadingContainer'");
    target.retryContainer = Utils.findRequiredView(source, R.id.retry_container, "field 'retryContainer'");
    target.errorView = Utils.findRequiredView(source, R.id.login_error_container, "field 'errorView'");
    target.errorMsgView = Utils.findRequiredViewAsType(source, R.id.login_error_msg, "field 'errorMsgView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_submit_button, "method 'onLoginClicked'");
    loginSubmitButtonView = view;
    // The debouncing listener drops further clicks until the main thread has handled its next
    // queued message, so a quick double tap calls onLoginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgot_password, "method 'onForgotPasswordClicked'");
    loginForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_button, "method 'onLogoutClicked'");
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClicked();
      }
    });
    // This view is both an activity field and a click target, so it is stored in both places and
    // cleared in both during unbind.
    view = Utils.findRequiredView(source, R.id.login_learn_more_container, "field 'learnMoreContainer' and method 'onLearnMoreClicked'");
    target.learnMoreContainer = view;
    loginLearnMoreContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLearnMoreClicked();
      }
    });
    // Like the learn-more container, this view is both an activity field and a click target.
    view = Utils.findRequiredView(source, R.id.login_get_pro_container, "field 'getProView' and method 'onGetProClicked'");
    target.getProView = view;
    loginGetProContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetProClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_error_continue_button, "method 'onErrorPopupClicked'");
    loginErrorContinueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onErrorPopupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_logo, "method 'onLogoClicked'");
    appLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalveTroLoginActivity target = this.target;
    // Reading and clearing target before anything else makes a repeated unbind fail at once
    // instead of writing through a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's code sees null for every bound view, so any handler that runs
    // after unbind must not touch them.
    target.viewPager = null;
    target.firstPage = null;
    target.secondPage = null;
    target.loginContainer = null;
    target.getProView = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.loadingContainer = null;
    target.retryContainer = null;
    target.errorView = null;
    target.errorMsgView = null;
    target.learnMoreContainer = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, from views that
    // may outlive it.
    loginSubmitButtonView.setOnClickListener(null);
    loginSubmitButtonView = null;
    loginForgotPasswordView.setOnClickListener(null);
    loginForgotPasswordView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    loginLearnMoreContainerView.setOnClickListener(null);
    loginLearnMoreContainerView = null;
    loginGetProContainerView.setOnClickListener(null);
    loginGetProContainerView = null;
    loginErrorContinueButtonView.setOnClickListener(null);
    loginErrorContinueButtonView = null;
    appLogoView.setOnClickListener(null);
    appLogoView = null;
  }
}
