/*
 * Performs the header holder's ButterKnife binding: the constructor assigns each field from a
 * lookup inside source, and unbind clears them. Each instance serves one target and can be unbound
 * only once.
 */
package com.galvetro.social.feature.account.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class AccountHeaderViewHolder_ViewBinding implements Unbinder {
  private AccountHeaderViewHolder target;

  public AccountHeaderViewHolder_ViewBinding(AccountHeaderViewHolder target, View source) {
    this.target = target;

    // The AsType lookup also casts to TextView and throws if the view under that id is another
    // type, so swapping the widget class in the layout breaks here.
    target.emailView = Utils.findRequiredViewAsType(source, R.id.account_email, "field 'emailView'", TextView.class);
    target.balanceView = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'balanceView'", TextView.class);
    target.balanceAction = Utils.findRequiredView(source, R.id.account_balance_action, "field 'balanceAction'");
    target.trendsAction = Utils.findRequiredView(source, R.id.account_trends_action, "field 'trendsAction'");
    target.disabledOverlay = Utils.findRequiredView(source, R.id.account_header_disabled, "field 'disabledOverlay'");
    target.disabledBanner = Utils.findRequiredView(source, R.id.account_header_banner, "field 'disabledBanner'");
  }

  @Override
  public void unbind() {
    AccountHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the guard above.
    this.target = null;

    target.emailView = null;
    target.balanceView = null;
    target.balanceAction = null;
    target.trendsAction = null;
    target.disabledOverlay = null;
    target.disabledBanner = null;
  }
}
