/*
 * Shows one fixed View as a single item, or no item while hidden, without binding any data.
 */
package com.galvetro.social.control.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public final class StaticAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final View view;
    private boolean visible = true;

    public StaticAdapter(View view) {
        this.view = view;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder wraps the same View instance that was passed to the constructor.
        return new StaticViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // noop
    }

    @Override
    public final int getItemCount() {
        return visible ? 1 : 0;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        // Notifies observers, so a containing GroupAdapter marks its totals dirty and shifts the
        // items that follow.
        this.notifyDataSetChanged();
    }

    static class StaticViewHolder extends RecyclerView.ViewHolder {
        public StaticViewHolder(View view) {
            super(view);
        }
    }
}
