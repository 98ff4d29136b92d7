/*
 * Resolves the five child views of a StatsProviderView by id (total, change, new and lost texts
 * and the icon) and stores them in its fields. unbind nulls all five and drops the target, and
 * calling unbind again throws IllegalStateException.
 */
package com.galvetro.social.feature.stats.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class StatsProviderView_ViewBinding implements Unbinder {
  private StatsProviderView target;

  public StatsProviderView_ViewBinding(StatsProviderView target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing or the view's class does not match the
    // field type (TextView for the four texts, ImageView for the icon).
    target.totalView = Utils.findRequiredViewAsType(source, R.id.stats_provider_total, "field 'totalView'", TextView.class);
    target.deltaView = Utils.findRequiredViewAsType(source, R.id.stats_provider_delta, "field 'deltaView'", TextView.class);
    target.newView = Utils.findRequiredViewAsType(source, R.id.stats_provider_new, "field 'newView'", TextView.class);
    target.lostView = Utils.findRequiredViewAsType(source, R.id.stats_provider_lost, "field 'lostView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.stats_provider_icon, "field 'iconView'", ImageView.class);
  }

  @Override
  public void unbind() {
    StatsProviderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.totalView = null;
    target.deltaView = null;
    target.newView = null;
    target.lostView = null;
    target.iconView = null;
  }
}
