/*
 * Finds the recycler and the status overlay in the source view and stores them in the layout's
 * fields, failing if either is missing. unbind sets both fields back to null.
 */
package com.galvetro.social.feature.trends.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;
import com.galvetro.social.control.PagingRecyclerView;
import com.galvetro.social.control.StatusView;

/**
 * Binds the list and its status overlay; it also serves TrendsTopSongsView, which has no binding
 * of its own.
 */
public class TopListLayout_ViewBinding implements Unbinder {
  private TopListLayout target;

  public TopListLayout_ViewBinding(TopListLayout target, View source) {
    this.target = target;

    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", PagingRecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
  }

  @Override
  public void unbind() {
    TopListLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails with the exception above rather than
    // silently doing nothing.
    this.target = null;

    target.contentRecycler = null;
    target.statusView = null;
  }
}
