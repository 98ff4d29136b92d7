/*
 * Inflates the history list footer and binds its no-more-data text, prompt and no-providers views.
 */
package com.galvetro.social.feature.history.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;

public class HistoryFooterViewHolder {
    View rootView;
    @BindView(R.id.history_no_more_data)
    TextView noMoreData;
    @BindView(R.id.history_say_something)
    View saySomething;
    @BindView(R.id.history_no_providers_error)
    View noProvidersView;

    public HistoryFooterViewHolder(ViewGroup viewGroup) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Passing false makes inflate return the view unattached and use the parent only for
        // layout params, so the caller must add rootView itself.
        rootView = inflater.inflate(R.layout.view_history_footer, viewGroup, false);
        ButterKnife.bind(this, rootView);
    }
}
