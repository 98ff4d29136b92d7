/*
 * Fills a FooterViewHolder's four footer views from an inflated root and clears them on unbind.
 * The two text labels are checked to be TextViews, and the other two are taken as plain views of
 * any type.
 */
package com.galvetro.social.feature.dashboard.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class FooterViewHolder_ViewBinding implements Unbinder {
  private FooterViewHolder target;

  public FooterViewHolder_ViewBinding(FooterViewHolder target, View source) {
    this.target = target;

    target.noMoreData = Utils.findRequiredViewAsType(source, R.id.dashboard_no_more_data, "field 'noMoreData'", TextView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.dashboard_see_more, "field 'seeMore'", TextView.class);
    target.saySomething = Utils.findRequiredView(source, R.id.dashboard_say_something, "field 'saySomething'");
    target.noProvidersView = Utils.findRequiredView(source, R.id.dashboard_no_providers_error, "field 'noProvidersView'");
  }

  /**
   * Clears the target reference before nulling the fields, so a repeated call throws
   * IllegalStateException instead of running twice.
   */
  @Override
  public void unbind() {
    FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMoreData = null;
    target.seeMore = null;
    target.saySomething = null;
    target.noProvidersView = null;
  }
}
