/*
 * Binds the footer holder's three fields to views found by id in the source view, and unbind sets
 * them back to null. Each lookup is required, so a layout missing one of these ids fails at bind
 * time.
 */
package com.galvetro.social.feature.history.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class HistoryFooterViewHolder_ViewBinding implements Unbinder {
  private HistoryFooterViewHolder target;

  public HistoryFooterViewHolder_ViewBinding(HistoryFooterViewHolder target, View source) {
    this.target = target;

    target.noMoreData = Utils.findRequiredViewAsType(source, R.id.history_no_more_data, "field 'noMoreData'", TextView.class);
    target.saySomething = Utils.findRequiredView(source, R.id.history_say_something, "field 'saySomething'");
    target.noProvidersView = Utils.findRequiredView(source, R.id.history_no_providers_error, "field 'noProvidersView'");
  }

  @Override
  public void unbind() {
    HistoryFooterViewHolder target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMoreData = null;
    target.saySomething = null;
    target.noProvidersView = null;
  }
}
