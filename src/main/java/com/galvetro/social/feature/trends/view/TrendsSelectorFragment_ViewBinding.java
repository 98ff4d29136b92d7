/*
 * Binds the date selector and the trends view of a TrendsSelectorFragment by id from its inflated
 * layout, and sets both to null on unbind. The fragment calls unbind from onDestroyView.
 */
package com.galvetro.social.feature.trends.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class TrendsSelectorFragment_ViewBinding implements Unbinder {
  private TrendsSelectorFragment target;

  public TrendsSelectorFragment_ViewBinding(TrendsSelectorFragment target, View source) {
    this.target = target;

    target.dateSelectorView = Utils.findRequiredViewAsType(source, R.id.date_selector, "field 'dateSelectorView'", TrendsDateSelectorView.class);
    target.trendsView = Utils.findRequiredViewAsType(source, R.id.trends_view, "field 'trendsView'", TrendsView.class);
  }

  @Override
  public void unbind() {
    TrendsSelectorFragment target = this.target;
    // Throws on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSelectorView = null;
    target.trendsView = null;
  }
}
