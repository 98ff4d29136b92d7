package com.galvetro.social.feature.trends.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.control.PagingRecyclerView;
import com.galvetro.social.control.StatusView;

import java.util.List;

/**
 * A paged top list with its loading and empty states; setUp gives it its rows and its paging.
 */
public class TopListLayout<T> extends FrameLayout implements TopListView<T> {
    @BindView(R.id.content_recycler) PagingRecyclerView contentRecycler;
    @BindView(R.id.status_view) StatusView statusView;

    private TopListAdapter<T> adapter;

    public TopListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this layout before binding, so the bound children exist.
        inflate(getContext(), R.layout.view_top_list, this);
        ButterKnife.bind(this);
    }

    /**
     * The binder fills each row; the listener hears how many rows remain below the visible ones.
     */
    public final void setUp(TopListAdapter.RowBinder<T> binder,
        PagingRecyclerView.LastVisibleElementListener listener) {
        // Call setUp before clearItems or addItems, which fail while the adapter is null. Calling
        // it again replaces the adapter and the rows it held.
        adapter = new TopListAdapter<>(binder);
        contentRecycler.setAdapter(adapter);
        contentRecycler.setListener(listener);
    }

    @Override
    public final void showLoading(boolean loading) {
        statusView.setLoading(loading);
    }

    @Override
    public final void showStatus(boolean isEmpty, boolean isError) {
        // Only the empty flag hides the list; with isError alone the rows stay shown.
        contentRecycler.setVisibility(isEmpty ? GONE : VISIBLE);
        statusView.showStatus(isEmpty, isError, R.string.no_data);
    }

    @Override
    public final void clearItems() {
        adapter.clear();
    }

    @Override
    public final void addItems(List<T> items) {
        adapter.add(items);
    }
}
