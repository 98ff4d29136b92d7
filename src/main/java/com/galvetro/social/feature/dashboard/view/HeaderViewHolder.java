package com.galvetro.social.feature.dashboard.view;

import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.feature.stats.view.StatsTotalsPieChartView;

public class HeaderViewHolder {
    View root;
    int darkGreyColor;
    int hintColor;
    int placeholderColor;

    @BindView(R.id.stats_chart)
    StatsTotalsPieChartView statsView;

    @BindView(R.id.stats_total_delta_followers)
    TextView totalDelta;

    @BindView(R.id.stats_new_followers)
    TextView newDelta;

    @BindView(R.id.stats_lost_followers)
    TextView lostDelta;

    @BindView(R.id.stats_total_followers)
    TextView total;

    @BindView(R.id.stats_no_delta_view)
    TextView noDeltaView;

    @BindView(R.id.dashboard_plays)
    DashboardPlaysView statsPlays;

    @BindView(R.id.dashboard_plays_label)
    View statsPlaysLabel;

    public HeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false, so the caller adds root to a parent. Binding must follow
        // inflation, or the fields below stay null.
        root = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dashboard_header, parent, false);
        ButterKnife.bind(this, root);
        darkGreyColor = ResourcesCompat.getColor(root.getResources(), R.color.text_color_dark_grey, null);
        hintColor = ResourcesCompat.getColor(root.getResources(), R.color.text_color_hint, null);
        placeholderColor = ResourcesCompat.getColor(root.getResources(), R.color.placeholder, null);
    }

    /**
     * Shared ButterKnife actions for lists of views; the index is ignored. HIDE uses GONE, so
     * hidden views also give up their layout space.
     */
    final static ButterKnife.Action<View> SHOW = (view,index)->showView(view);
    final static ButterKnife.Action<View> HIDE = (view,i)->hideView(view);

    static final void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    static final void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Returns length copies of '▬'; 3 gives "▬▬▬" and 0 gives "". A negative length throws
     * NegativeArraySizeException from the StringBuilder capacity.
     */
    static String buildBlockBar(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append('▬');
        }
        return builder.toString();
    }
}
