/*
 * Finds the PieChartView with id graph_view in the given root and assigns it to the chart view's
 * graphView field. unbind nulls that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.galvetro.social.feature.stats.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

import lecho.lib.hellocharts.view.PieChartView;

public class StatsTotalsPieChartView_ViewBinding implements Unbinder {
  private StatsTotalsPieChartView target;

  public StatsTotalsPieChartView_ViewBinding(StatsTotalsPieChartView target, View source) {
    this.target = target;

    // The id matches the column chart binding's, but here the type is PieChartView, so the lookup
    // fails if this layout holds another view class.
    target.graphView = Utils.findRequiredViewAsType(source, R.id.graph_view, "field 'graphView'", PieChartView.class);
  }

  @Override
  public void unbind() {
    StatsTotalsPieChartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.graphView = null;
  }
}
