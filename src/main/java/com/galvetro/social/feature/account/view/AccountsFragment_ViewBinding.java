/*
 * Binds AccountsFragment's recycler and overlay fields and routes clicks on the account tab to
 * onCloseAccountClicked, and unbind reverses all of it. A missing view makes the lookups throw
 * while the binding is being constructed.
 */
package com.galvetro.social.feature.account.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class AccountsFragment_ViewBinding implements Unbinder {
  private AccountsFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View accountTabView;

  public AccountsFragment_ViewBinding(final AccountsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.accounts_recycler, "field 'recyclerView'", RecyclerView.class);
    target.disableNavigationOverlay = Utils.findRequiredView(source, R.id.account_bottom_bar_disable, "field 'disableNavigationOverlay'");
    view = Utils.findRequiredView(source, R.id.account_tab_account, "method 'onCloseAccountClicked'");
    accountTabView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so the tab
    // handler does not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseAccountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    final AccountsFragment target = this.target;
    // Target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.disableNavigationOverlay = null;

    // Removing the listener drops the view's reference back to the fragment.
    accountTabView.setOnClickListener(null);
    accountTabView = null;
  }
}
