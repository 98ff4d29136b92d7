/*
 * Assigns the header's balance TextView from the source view, failing if the id is missing or is
 * not a TextView. unbind clears that field and works only once; after the target is nulled, a
 * second call throws IllegalStateException.
 */
package com.galvetro.social.feature.balance.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class BalanceHeaderViewHolder_ViewBinding implements Unbinder {
  private BalanceHeaderViewHolder target;

  public BalanceHeaderViewHolder_ViewBinding(BalanceHeaderViewHolder target, View source) {
    this.target = target;

    target.balanceView = Utils.findRequiredViewAsType(source, R.id.balance_value, "field 'balanceView'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceView = null;
  }
}
