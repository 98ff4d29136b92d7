/*
 * Connects ConnectSocialActivity to its layout: the constructor looks up the web view and toolbar
 * and wires the back button to onBackClicked, and unbind undoes all three. The activity receives
 * this object as its Unbinder from ButterKnife.bind and calls unbind in onDestroy.
 */
package com.galvetro.social.feature.settings.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class ConnectSocialActivity_ViewBinding implements Unbinder {
  private ConnectSocialActivity target;

  private View backButtonView;

  @UiThread
  public ConnectSocialActivity_ViewBinding(ConnectSocialActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The back button has no field on the activity; the view is kept here only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
    backButtonView = view;
    // The debouncing listener drops a click that follows too quickly on another, so a double tap
    // does not run onBackClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectSocialActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.toolbar = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
