/*
 * Binds the chart inside a TrendsGraphView by id and sets it to null on unbind. A second unbind
 * throws because the first one drops the target reference.
 */
package com.galvetro.social.feature.trends.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class TrendsGraphView_ViewBinding implements Unbinder {
  private TrendsGraphView target;

  public TrendsGraphView_ViewBinding(TrendsGraphView target, View source) {
    this.target = target;

    // Throws if the layout has no graph_view of this type.
    target.graphView = Utils.findRequiredViewAsType(source, R.id.graph_view, "field 'graphView'", ColumnChartView.class);
  }

  @Override
  public void unbind() {
    TrendsGraphView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.graphView = null;
  }
}
