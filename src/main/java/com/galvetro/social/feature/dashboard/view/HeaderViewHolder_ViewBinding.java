/*
 * Fills a HeaderViewHolder's chart, follower counters, no-change label and plays section from an
 * inflated root, and clears them on unbind. Each view is looked up by id, and the quoted string
 * names the field in the error raised when the view is missing.
 */
package com.galvetro.social.feature.dashboard.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;
import com.galvetro.social.feature.stats.view.StatsTotalsPieChartView;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    target.statsView = Utils.findRequiredViewAsType(source, R.id.stats_chart, "field 'statsView'", StatsTotalsPieChartView.class);
    target.totalDelta = Utils.findRequiredViewAsType(source, R.id.stats_total_delta_followers, "field 'totalDelta'", TextView.class);
    target.newDelta = Utils.findRequiredViewAsType(source, R.id.stats_new_followers, "field 'newDelta'", TextView.class);
    target.lostDelta = Utils.findRequiredViewAsType(source, R.id.stats_lost_followers, "field 'lostDelta'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.stats_total_followers, "field 'total'", TextView.class);
    target.noDeltaView = Utils.findRequiredViewAsType(source, R.id.stats_no_delta_view, "field 'noDeltaView'", TextView.class);
    target.statsPlays = Utils.findRequiredViewAsType(source, R.id.dashboard_plays, "field 'statsPlays'", DashboardPlaysView.class);
    // The label is taken as a plain View, so any view type under that id is accepted.
    target.statsPlaysLabel = Utils.findRequiredView(source, R.id.dashboard_plays_label, "field 'statsPlaysLabel'");
  }

  /**
   * Works once: the first call drops the target reference, so a second call throws
   * IllegalStateException. The holder's root and colors are left untouched.
   */
  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statsView = null;
    target.totalDelta = null;
    target.newDelta = null;
    target.lostDelta = null;
    target.total = null;
    target.noDeltaView = null;
    target.statsPlays = null;
    target.statsPlaysLabel = null;
  }
}
