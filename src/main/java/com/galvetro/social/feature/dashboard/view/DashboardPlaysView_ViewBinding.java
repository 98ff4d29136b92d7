/*
 * Connects a DashboardPlaysView to its three play-statistics slots under a root view, and
 * disconnects them again. The constructor looks up each slot by id as a StatsProviderView and
 * stores it straight into the view's fields, and unbind sets those fields back to null.
 */
package com.galvetro.social.feature.dashboard.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;
import com.galvetro.social.feature.stats.view.StatsProviderView;

public class DashboardPlaysView_ViewBinding implements Unbinder {
  private DashboardPlaysView target;

  public DashboardPlaysView_ViewBinding(DashboardPlaysView target, View source) {
    this.target = target;

    target.firstProvider = Utils.findRequiredViewAsType(source, R.id.stats_plays_1, "field 'firstProvider'", StatsProviderView.class);
    target.secondProvider = Utils.findRequiredViewAsType(source, R.id.stats_plays_2, "field 'secondProvider'", StatsProviderView.class);
    target.thirdProvider = Utils.findRequiredViewAsType(source, R.id.stats_plays_3, "field 'thirdProvider'", StatsProviderView.class);
  }

  /**
   * Works once per binding: the first call clears the target reference, so a second call finds
   * null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DashboardPlaysView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstProvider = null;
    target.secondProvider = null;
    target.thirdProvider = null;
  }
}
