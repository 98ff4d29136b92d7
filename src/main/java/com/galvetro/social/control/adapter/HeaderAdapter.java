/*
 * Builds a GroupAdapter whose children are laid out as all headers, then the content adapters,
 * then all footers. Each header or footer view is wrapped in a single-item StaticAdapter. The
 * builder keeps headers and footers in their own lists and merges them around the content list
 * only when building.
 */
package com.galvetro.social.control.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class HeaderAdapter extends GroupAdapter {
    public HeaderAdapter(HeaderAdapter.Builder builder) {
        super(builder);
    }

    public static class Builder extends GroupAdapter.Builder {
        final List<RecyclerView.Adapter> headers = new ArrayList<>();
        final List<RecyclerView.Adapter> footers = new ArrayList<>();

        @Override
        public final GroupAdapter.Builder addAdapter(RecyclerView.Adapter adapter) {
            return appendAdapter(adapter);
        }

        @Override
        public final GroupAdapter build() {
            return buildHeaderAdapter();
        }

        public final Builder addHeader(View view) {
            if (view == null) {
                throw new NullPointerException();
            }
            headers.add(new StaticAdapter(view));
            return this;
        }

        public final Builder appendAdapter(RecyclerView.Adapter adapter) {
            // The cast holds because the base addAdapter returns this builder.
            return (Builder) super.addAdapter(adapter);
        }

        public final Builder addFooter(View view) {
            if (view == null) {
                throw new NullPointerException();
            }
            footers.add(new StaticAdapter(view));
            return this;
        }

        public final HeaderAdapter buildHeaderAdapter() {
            List<RecyclerView.Adapter> adapters = new ArrayList<>();

            adapters.addAll(headers);
            adapters.addAll(this.adapters);
            adapters.addAll(footers);
            // Replaces the builder's list so the GroupAdapter constructor sees the merged order.
            this.adapters = adapters;

            return new HeaderAdapter(this);
        }
    }
}
