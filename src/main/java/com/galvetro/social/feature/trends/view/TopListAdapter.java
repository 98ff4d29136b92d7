/*
 * Keeps an in-memory item list that add extends a page at a time and clear empties, announcing
 * appends as an inserted range and a clear as a full change. Binding hands each item to the
 * RowBinder, and the binders in use here write through ViewHolder.set.
 */
package com.galvetro.social.feature.trends.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a top list: rank, title, an optional subtitle and the quantity. The binder fills a row
 * from one item.
 */
public class TopListAdapter<T> extends RecyclerView.Adapter<TopListAdapter.ViewHolder> {

    public interface RowBinder<T> {
        void bind(ViewHolder holder, T item);
    }

    private final List<T> items = new ArrayList<>();
    private final RowBinder<T> binder;

    public TopListAdapter(RowBinder<T> binder) {
        this.binder = binder;
    }

    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public final void add(List<T> newItems) {
        items.addAll(newItems);
        // The range starts at the old size: with 20 items and 10 added, the size becomes 30 and
        // rows 20 to 29 are reported.
        notifyItemRangeInserted(items.size() - newItems.size(), newItems.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_top, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, so the index is in range.
        binder.bind(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_rank) TextView rankView;
        @BindView(R.id.top_title) TextView titleView;
        @BindView(R.id.top_subtitle) TextView subtitleView;
        @BindView(R.id.top_quantity) TextView quantityView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null subtitle hides its line.
         */
        public final void set(int rank, String title, String subtitle, int quantity) {
            // String.valueOf matters here: setText with an int would treat it as a string resource
            // id.
            rankView.setText(String.valueOf(rank));
            titleView.setText(title);
            subtitleView.setText(subtitle);
            // Visibility is set on every bind because holders are reused; otherwise a row without
            // a subtitle would pass its hidden line on to the next item bound to that holder.
            subtitleView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
            quantityView.setText(NumberFormatter.formatCount(quantity));
        }
    }
}
