/*
 * Looks up the chart with id graph_view inside the given root and assigns it to the
 * StatsGraphView's graphView field. unbind clears that field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.galvetro.social.feature.stats.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class StatsGraphView_ViewBinding implements Unbinder {
  private StatsGraphView target;

  public StatsGraphView_ViewBinding(StatsGraphView target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a ColumnChartView, so a layout
    // mismatch fails at bind time.
    target.graphView = Utils.findRequiredViewAsType(source, R.id.graph_view, "field 'graphView'", ColumnChartView.class);
  }

  @Override
  public void unbind() {
    StatsGraphView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.graphView = null;
  }
}
