/*
 * Resolves the date selector and stats view by id in the fragment's inflated layout and stores
 * them in its fields. unbind, called from onDestroyView, nulls both fields and the target, after
 * which the fragment's setUserVisibleHint sees statsView as null. A second unbind throws.
 */
package com.galvetro.social.feature.stats.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;
import com.galvetro.social.feature.social.view.DateSelectorView;

public class StatsSelectorFragment_ViewBinding implements Unbinder {
  private StatsSelectorFragment target;

  public StatsSelectorFragment_ViewBinding(StatsSelectorFragment target, View source) {
    this.target = target;

    target.dateSelectorView = Utils.findRequiredViewAsType(source, R.id.date_selector, "field 'dateSelectorView'", DateSelectorView.class);
    // Fails at bind time if the layout lacks stats_view or holds another class there, rather than
    // at the fragment's first refreshStats.
    target.statsView = Utils.findRequiredViewAsType(source, R.id.stats_view, "field 'statsView'", StatsView.class);
  }

  @Override
  public void unbind() {
    StatsSelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSelectorView = null;
    target.statsView = null;
  }
}
