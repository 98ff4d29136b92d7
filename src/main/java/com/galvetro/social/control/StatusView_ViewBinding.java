/*
 * Fills StatusView's four bound fields from source and clears them again in unbind;
 * ButterKnife.bind in the StatusView constructor creates it.
 */
package com.galvetro.social.control;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class StatusView_ViewBinding implements Unbinder {
  private StatusView target;

  public StatusView_ViewBinding(StatusView target, View source) {
    this.target = target;

    // Each lookup throws if view_status lacks the id; the last two also fail when the view is not
    // a TextView.
    target.loadingView = Utils.findRequiredView(source, R.id.status, "field 'loadingView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyView'");
    target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    StatusView target = this.target;
    // Nulling target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.emptyView = null;
    target.noDataTitle = null;
    target.noDataDesc = null;
  }
}
