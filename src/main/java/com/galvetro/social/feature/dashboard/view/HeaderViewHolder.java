/*
 * Builds and fills the dashboard header: a pie chart, follower totals and today's change, and a
 * plays section with three provider slots. showStats writes real figures and showEmptyState writes
 * placeholders into the same views, so whichever ran last decides what is seen. setPlaysVisible
 * shows or hides the plays section and its label together.
 */
package com.galvetro.social.feature.dashboard.view;

import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.stats.model.DailyStats;
import com.galvetro.social.feature.stats.view.StatsTotalsPieChartView;
import com.galvetro.social.util.NumberFormatter;

import java.util.Arrays;
import java.util.Locale;

public class HeaderViewHolder {
    View root;
    /**
     * Resolved once in the constructor: dark grey for nonzero counts, hint for zero counts, and
     * placeholder for the empty-state bars.
     */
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

    /**
     * Inflates without attaching to parent, so the caller must add root itself. The views are
     * bound before the colors are read.
     */
    public HeaderViewHolder(ViewGroup parent) {
        root = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dashboard_header, parent, false);
        ButterKnife.bind(this, root);
        darkGreyColor = ResourcesCompat.getColor(root.getResources(), R.color.text_color_dark_grey, null);
        hintColor = ResourcesCompat.getColor(root.getResources(), R.color.text_color_hint, null);
        placeholderColor = ResourcesCompat.getColor(root.getResources(), R.color.placeholder, null);
    }

    /**
     * Today's follower figures over all networks, and the plays of the three play networks.
     */
    final void showStats(DailyStats stats, Artist artist) {
        statsView.updateChart(stats.getLastDayStats(), artist);
        int delta = stats.getDeltaFollowersForSocialNetwork(SocialNetworkType.ALL);
        int newFollowers = stats.getNewFollowersForSocialNetwork(SocialNetworkType.ALL);
        int lostFollowers = stats.getLostFollowersForSocialNetwork(SocialNetworkType.ALL);
        // Groups digits with commas whatever the device locale and puts the label on a second
        // line, e.g. 12345 becomes 12,345, then a newline, then the label.
        total.setText(String.format(Locale.US, "%,d\n%s", stats.getTotalFollowersForSocialNetwork(SocialNetworkType.ALL),
                root.getResources().getString(R.string.total_followers)));
        // Only the size of the change is written and the arrow carries the sign, so a delta of -7
        // is shown as 7 with the down arrow.
        totalDelta.setText(NumberFormatter.formatCountOrDash(Math.abs(delta)));
        totalDelta.setCompoundDrawablesWithIntrinsicBounds(
                delta >= 0 ? R.drawable.icon_arrow_up24pt : R.drawable.icon_arrow_down24pt, 0, 0, 0);
        // A zero delta would get the up arrow but is hidden, and the no-change text shows instead,
        // so exactly one of the two is visible afterwards.
        totalDelta.setVisibility(delta != 0 ? View.VISIBLE : View.GONE);
        noDeltaView.setText(R.string.stats_no_delta_today);
        noDeltaView.setVisibility(delta == 0 ? View.VISIBLE : View.GONE);
        newDelta.setText(NumberFormatter.formatCountOrDash(newFollowers));
        // Zero counts are dimmed with the hint color.
        newDelta.setTextColor(newFollowers != 0 ? darkGreyColor : hintColor);
        lostDelta.setText(NumberFormatter.formatCountOrDash(lostFollowers));
        lostDelta.setTextColor(lostFollowers != 0 ? darkGreyColor : hintColor);
        // Slot order is fixed and matches showEmptyState: SoundCloud first, then Mixcloud, then
        // YouTube.
        statsPlays.showProviderStats(stats, artist, SocialNetworkType.SOUNDCLOUD, statsPlays.firstProvider);
        statsPlays.showProviderStats(stats, artist, SocialNetworkType.MIXCLOUD, statsPlays.secondProvider);
        statsPlays.showProviderStats(stats, artist, SocialNetworkType.YOUTUBE, statsPlays.thirdProvider);
    }

    /**
     * No figures to show: placeholder bars, an empty chart, and the play networks offered for
     * connecting.
     */
    final void showEmptyState() {
        statsView.clearChart();
        total.setText(buildBlockBar(6));
        newDelta.setText(buildBlockBar(2));
        newDelta.setTextColor(placeholderColor);
        lostDelta.setText(buildBlockBar(2));
        lostDelta.setTextColor(placeholderColor);
        // Hides both change views so neither stays visible from an earlier showStats.
        ButterKnife.apply(Arrays.asList(totalDelta, noDeltaView), HIDE);
        statsPlays.showNotConnectedProvider(SocialNetworkType.SOUNDCLOUD, statsPlays.firstProvider);
        statsPlays.showNotConnectedProvider(SocialNetworkType.MIXCLOUD, statsPlays.secondProvider);
        statsPlays.showNotConnectedProvider(SocialNetworkType.YOUTUBE, statsPlays.thirdProvider);
    }

    /**
     * Shows or hides the plays section with its label.
     */
    final void setPlaysVisible(boolean visible) {
        ButterKnife.apply(Arrays.asList(statsPlays, statsPlaysLabel), visible ? SHOW : HIDE);
    }

    /**
     * The list index passed by ButterKnife.apply is ignored, and each view gets the same
     * visibility.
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
     * Returns length copies of the bar character, e.g. 2 gives two bars. A length of 0 gives an
     * empty string, and a negative length makes the StringBuilder constructor throw.
     */
    static String buildBlockBar(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append('▬');
        }
        return builder.toString();
    }
}
