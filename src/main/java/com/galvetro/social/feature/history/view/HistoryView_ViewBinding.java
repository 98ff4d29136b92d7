/*
 * Looks up contentRecycler and swipeRefreshLayout inside the given source view and assigns them to
 * HistoryView; unbind sets both back to null. HistoryView binds itself after inflating
 * view_history into itself, so the source is the view itself.
 */
package com.galvetro.social.feature.history.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;
import com.galvetro.social.control.PagingRecyclerView;

public class HistoryView_ViewBinding implements Unbinder {
    private HistoryView target;

    public HistoryView_ViewBinding(HistoryView target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or has the wrong type, so view_history must
        // contain both views.
        target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", PagingRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HistoryView target = this.target;
        // Unbinding is single-use: target is cleared next, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRecycler = null;
        target.swipeRefreshLayout = null;
    }
}
