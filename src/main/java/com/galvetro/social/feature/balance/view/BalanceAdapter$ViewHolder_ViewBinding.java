/*
 * Looks up the three TextViews of a transaction row inside the source view and assigns them to the
 * holder's fields, failing if an id is absent or has the wrong type. unbind clears those fields
 * and works only once: it nulls the target first, so a second call throws IllegalStateException.
 */
package com.galvetro.social.feature.balance.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class BalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceAdapter.ViewHolder target;

  public BalanceAdapter$ViewHolder_ViewBinding(BalanceAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string only labels the field in the error raised when the view is missing.
    target.ammountView = Utils.findRequiredViewAsType(source, R.id.transaction_ammount, "field 'ammountView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'dateView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.transaction_name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ammountView = null;
    target.dateView = null;
    target.nameView = null;
  }
}
