/*
 * Connects seven view fields of MainActivity to views found by id in the given source, and clears
 * them again on unbind. Each lookup is required: a missing id or a view of the wrong type throws
 * during construction, with the field name in the message. The binding keeps the activity only so
 * that unbind can null those same fields.
 */
package com.galvetro.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.control.MainBottomBar;

/**
 * Binds the two switchers, the four tab containers and the bottom bar; unbind must be called only
 * once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Lookups run in this order, so the first absent view is the one reported.
    target.fragmentSwitcher = Utils.findRequiredViewAsType(source, R.id.fragment_switcher, "field 'fragmentSwitcher'", ViewFlipper.class);
    target.statsContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container_stats, "field 'statsContainer'", ViewGroup.class);
    target.postsContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container_posts, "field 'postsContainer'", ViewGroup.class);
    target.accountContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container_account, "field 'accountContainer'", ViewGroup.class);
    target.dashboardContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container_dashboard, "field 'dashboardContainer'", ViewGroup.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar, "field 'bottomBar'", MainBottomBar.class);
    target.mainSwitcher = Utils.findRequiredViewAsType(source, R.id.main_switcher, "field 'mainSwitcher'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Once unbind has run, the target is gone and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields stops this binding from keeping the
    // activity alive.
    this.target = null;

    target.fragmentSwitcher = null;
    target.statsContainer = null;
    target.postsContainer = null;
    target.accountContainer = null;
    target.dashboardContainer = null;
    target.bottomBar = null;
    target.mainSwitcher = null;
  }
}
