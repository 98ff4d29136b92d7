/*
 * Finds the fragment's four required views and assigns them to its fields, and wires the back
 * button to onBackClicked through a debouncing listener. The button reference is kept so unbind
 * can remove that listener. unbind works only once: it nulls the target first, so a second call
 * throws IllegalStateException.
 */
package com.galvetro.social.feature.balance.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;
import com.galvetro.social.control.PagingRecyclerView;
import com.galvetro.social.control.StatusView;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  private View backButton;

  public BalanceFragment_ViewBinding(final BalanceFragment target, View source) {
    this.target = target;

    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", PagingRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.balanceHeaderValue = Utils.findRequiredViewAsType(source, R.id.balance_header_value, "field 'balanceHeaderValue'", TextView.class);
    View view;
    // The label names the bound method in the error raised if the back button is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
    backButton = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one burst of
    // taps triggers onBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRecycler = null;
    target.swipeRefreshLayout = null;
    target.statusView = null;
    target.balanceHeaderValue = null;

    // Removing the listener drops the button's reference to the fragment.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
