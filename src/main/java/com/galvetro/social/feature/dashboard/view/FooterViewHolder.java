package com.galvetro.social.feature.dashboard.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;

public class FooterViewHolder {
    View root;
    @BindView(R.id.dashboard_no_more_data)
    TextView noMoreData;
    @BindView(R.id.dashboard_see_more)
    TextView seeMore;
    @BindView(R.id.dashboard_say_something)
    View saySomething;
    @BindView(R.id.dashboard_no_providers_error)
    View noProvidersView;

    public FooterViewHolder(ViewGroup parent) {
        // attachToRoot is false, so root is not added to parent; the caller has to add it. The
        // @BindView fields stay null until bind returns.
        root = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dashboard_footer, parent, false);
        ButterKnife.bind(this, root);
    }

    /**
     * The end-of-list marker shows once no page is left, unless there are no posts at all.
     */
    final void showHistoryPosts(boolean noMore, boolean empty) {
        noProvidersView.setVisibility(View.GONE);
        seeMore.setVisibility(View.VISIBLE);
        saySomething.setVisibility(View.VISIBLE);
        noMoreData.setVisibility(noMore && !empty ? View.VISIBLE : View.GONE);
    }

    /**
     * With no network connected only the hint to connect one is shown.
     */
    final void showEmptyState() {
        noProvidersView.setVisibility(View.VISIBLE);
        seeMore.setVisibility(View.GONE);
        saySomething.setVisibility(View.GONE);
        noMoreData.setVisibility(View.GONE);
    }
}
