/*
 * Base activity that runs subclass injection and then registers itself with the API error handler
 * as the displayer of errors. It registers again on every start and removes itself on stop. It
 * also forwards its lifecycle calls and new intents to Batch. The two expiry callbacks each show
 * one non-cancelable dialog, guarded by the shared dialogShowing flag. Their OK buttons open
 * GalveTroLoginActivity with force_logout set and finish this activity.
 */
package com.galvetro.social;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.batch.android.Batch;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.feature.login.view.GalveTroLoginActivity;
import com.galvetro.social.util.ErrorDisplayer;

public abstract class BaseActivity extends AppCompatActivity implements ErrorDisplayer {
  /**
   * Shared with subclasses. While it is true, further dialog requests are dropped, and in this
   * class only the OK handlers clear it.
   */
  protected boolean dialogShowing;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before getErrorsHandler(), so a handler that comes from injection is already
    // set.
    injectComponent();
    getErrorsHandler().setDisplayer(this);
  }

  protected abstract void injectComponent();
  protected abstract ApiErrorsHandler getErrorsHandler();

  @Override protected void onStart() {
    super.onStart();
    Batch.onStart(this);
    // Needed because onStop removes the displayer; without this, an activity that restarts would
    // no longer be registered.
    getErrorsHandler().setDisplayer(this);
  }

  @Override protected void onStop() {
    // Batch and the displayer are torn down before super.onStop, which mirrors the order in
    // onStart.
    Batch.onStop(this);
    getErrorsHandler().removeDisplayer(this);
    super.onStop();
  }

  @Override protected void onDestroy() {
    Batch.onDestroy(this);
    super.onDestroy();
  }

  @Override protected void onNewIntent(Intent intent) {
    Batch.onNewIntent(this, intent);
    super.onNewIntent(intent);
  }

  @Override public void showTokenExpired() {
    if (!dialogShowing && !isFinishing()) {
      GalveTroApplication.getAnalyticsClient().report(EventName.Login.TOKEN_EXPIRED);
      dialogShowing = true;
      // runOnUiThread lets this be called from any thread. The flag is set first, so a second call
      // made before the dialog appears is ignored.
      runOnUiThread(() -> new AlertDialog.Builder(this).setTitle(R.string.oauth_fail)
          .setMessage(R.string.oauth_fail_body)
          .setCancelable(false)
          .setNeutralButton(R.string.ok, (dialog, which) -> forceLogout(dialog))
          .show());
    }
  }

  void forceLogout(DialogInterface dialog) {
    dialog.dismiss();
    Intent intent = new Intent(this, GalveTroLoginActivity.class);
    intent.putExtra("force_logout", true);
    startActivity(intent);
    dialogShowing = false;
    finish();
  }

  /**
   * Shows the subscription-expired dialog; like showTokenExpired it leads back to login with the
   * force_logout extra.
   */
  @Override public void showSubscriptionExpired() {
    if (!dialogShowing && !isFinishing()) {
      dialogShowing = true;
      runOnUiThread(() -> new AlertDialog.Builder(this).setTitle(R.string.error_subsccription_expired)
          .setMessage(R.string.error_subscription_expired_desc)
          .setCancelable(false)
          .setNeutralButton(R.string.ok, (dialog, which) -> restartLogin(dialog))
          .show());
    }
  }

  void restartLogin(DialogInterface dialog) {
    dialog.dismiss();
    Intent intent = new Intent(this, GalveTroLoginActivity.class);
    intent.putExtra("force_logout", true);
    startActivity(intent);
    dialogShowing = false;
    finish();
  }

  @Override public void onConnectivityChanged(boolean isConnected) {
  }
}
