/*
 * Looks up views by id in the inflated root and writes them into DashboardFragment's bound fields.
 * It also connects the post header's clicks to newPostClicked. ButterKnife.bind in the fragment
 * returns an instance of this class as its Unbinder, and onDestroyView calls unbind on it to clear
 * every field and remove that click listener.
 */
package com.galvetro.social.feature.dashboard.view;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;
import com.galvetro.social.feature.account.view.AccountToolbar;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  private View postHeaderClickView;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error message.
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.status, "field 'loadingView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyView'");
    target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.accountToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'accountToolbar'", AccountToolbar.class);
    target.postHeaderTextView = Utils.findRequiredView(source, R.id.dashboard_post_header_text, "field 'postHeaderTextView'");
    // One view serves both as the postHeaderView field and as the click target. A separate
    // reference is kept so that unbind can still remove the listener after the fragment's field
    // has been nulled.
    view = Utils.findRequiredView(source, R.id.dashboard_post_header, "field 'postHeaderView' and method 'newPostClicked'");
    target.postHeaderView = view;
    postHeaderClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap triggers
    // newPostClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newPostClicked();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind call throws instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRecycler = null;
    target.loadingView = null;
    target.emptyView = null;
    target.noDataTitle = null;
    target.noDataDesc = null;
    target.swipeRefreshLayout = null;
    target.accountToolbar = null;
    target.postHeaderTextView = null;
    target.postHeaderView = null;
    target.appBarLayout = null;

    postHeaderClickView.setOnClickListener(null);
    postHeaderClickView = null;
  }
}
