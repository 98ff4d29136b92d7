/*
 * A ButterKnife binding that looks up each of StatsView's child views in source by id and assigns
 * it to the matching field, casting the typed ones. unbind nulls the same fields again; the
 * injected presenter is not part of this binding.
 */
package com.galvetro.social.feature.stats.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class StatsView_ViewBinding implements Unbinder {
  private StatsView target;

  /**
   * The findRequired calls throw if an id is missing from source, and the AsType variants also
   * throw if the view has the wrong class. The quoted field name is used in that error message.
   * Every lookup runs in the constructor, so any layout mismatch fails at bind time.
   */
  public StatsView_ViewBinding(StatsView target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.status, "field 'loadingView'");
    target.errorView = Utils.findRequiredView(source, R.id.error_layout, "field 'errorView'");
    target.resultsView = Utils.findRequiredView(source, R.id.results, "field 'resultsView'");
    target.newFollowersGraph = Utils.findRequiredViewAsType(source, R.id.stats_followers_graph, "field 'newFollowersGraph'", StatsGraphView.class);
    target.newPlaysGraph = Utils.findRequiredViewAsType(source, R.id.stats_plays_graph, "field 'newPlaysGraph'", StatsGraphView.class);
    target.newFollowersGraphLabel = Utils.findRequiredView(source, R.id.stats_new_followers_chart_label, "field 'newFollowersGraphLabel'");
    target.statsView = Utils.findRequiredViewAsType(source, R.id.stats_chart, "field 'statsView'", StatsTotalsPieChartView.class);
    target.totalDelta = Utils.findRequiredViewAsType(source, R.id.stats_total_delta_followers, "field 'totalDelta'", TextView.class);
    target.newDelta = Utils.findRequiredViewAsType(source, R.id.stats_new_followers, "field 'newDelta'", TextView.class);
    target.lostDelta = Utils.findRequiredViewAsType(source, R.id.stats_lost_followers, "field 'lostDelta'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.stats_total_followers, "field 'total'", TextView.class);
    target.playsTitle = Utils.findRequiredViewAsType(source, R.id.stats_plays_title, "field 'playsTitle'", TextView.class);
    target.statsPlaysView = Utils.findRequiredViewAsType(source, R.id.stats_plays, "field 'statsPlaysView'", StatsPlaysView.class);
    target.statsFollowers = Utils.findRequiredViewAsType(source, R.id.stats_followers, "field 'statsFollowers'", StatsFollowersView.class);
    target.noDeltaView = Utils.findRequiredViewAsType(source, R.id.stats_no_delta_view, "field 'noDeltaView'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are, so unbinding can happen only once; a second call
    // finds null and throws IllegalStateException. After unbind, any method of the view that
    // touches these fields would hit null references.
    StatsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.errorView = null;
    target.resultsView = null;
    target.newFollowersGraph = null;
    target.newPlaysGraph = null;
    target.newFollowersGraphLabel = null;
    target.statsView = null;
    target.totalDelta = null;
    target.newDelta = null;
    target.lostDelta = null;
    target.total = null;
    target.playsTitle = null;
    target.statsPlaysView = null;
    target.statsFollowers = null;
    target.noDeltaView = null;
  }
}
