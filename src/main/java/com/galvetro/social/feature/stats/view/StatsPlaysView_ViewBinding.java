/*
 * Resolves the three play slots by id in the given root and stores them in the StatsPlaysView
 * fields. unbind nulls the three fields and the target reference, and a second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.galvetro.social.feature.stats.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class StatsPlaysView_ViewBinding implements Unbinder {
  private StatsPlaysView target;

  public StatsPlaysView_ViewBinding(StatsPlaysView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a StatsProviderView, so a layout
    // missing any slot fails at bind time rather than at first use.
    target.firstProvider = Utils.findRequiredViewAsType(source, R.id.stats_plays_1, "field 'firstProvider'", StatsProviderView.class);
    target.secondProvider = Utils.findRequiredViewAsType(source, R.id.stats_plays_2, "field 'secondProvider'", StatsProviderView.class);
    target.thirdProvider = Utils.findRequiredViewAsType(source, R.id.stats_plays_3, "field 'thirdProvider'", StatsProviderView.class);
  }

  @Override
  public void unbind() {
    StatsPlaysView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstProvider = null;
    target.secondProvider = null;
    target.thirdProvider = null;
  }
}
