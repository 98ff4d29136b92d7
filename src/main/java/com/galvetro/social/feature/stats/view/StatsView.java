/*
 * A compound view that inflates the daily stats layout, binds its child views, gets its presenter
 * injected, and acts as the StatsDatesView that the presenter drives. The presenter is attached
 * when the view joins a window and detached when it leaves. While attached, it switches among the
 * loading, error and results panels through showLoading, showError and clearStats. showStats fills
 * the graphs, pie chart, follower totals and per-network rows, and showEmpty hides that content
 * again. Taps on empty provider rows are passed to the presenter, which can answer with
 * showConnect; showNoArtist hands navigation to the host activity.
 */
package com.galvetro.social.feature.stats.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.NavigationManager;
import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.dashboard.view.DashboardFragment;
import com.galvetro.social.feature.settings.view.ConnectSocialActivity;
import com.galvetro.social.feature.stats.model.DailyStats;
import com.galvetro.social.feature.stats.presenter.StatsDatesPresenter;
import com.galvetro.social.util.NumberFormatter;
import com.galvetro.social.util.ViewHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

public class StatsView extends FrameLayout implements StatsDatesView {
    @Inject
    StatsDatesPresenter presenter;

    @BindView(R.id.status)
    View loadingView;
    @BindView(R.id.error_layout)
    View errorView;
    @BindView(R.id.results)
    View resultsView;
    @BindView(R.id.stats_followers_graph)
    StatsGraphView newFollowersGraph;
    @BindView(R.id.stats_plays_graph)
    StatsGraphView newPlaysGraph;
    @BindView(R.id.stats_new_followers_chart_label)
    View newFollowersGraphLabel;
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
    @BindView(R.id.stats_plays_title)
    TextView playsTitle;
    @BindView(R.id.stats_plays)
    StatsPlaysView statsPlaysView;
    @BindView(R.id.stats_followers)
    StatsFollowersView statsFollowers;

    @BindView(R.id.stats_no_delta_view)
    TextView noDeltaView;

    /**
     * Both colours are resolved once in the constructor: the grey is used for non-zero new or lost
     * counts, the hint colour for zero counts.
     */
    private int greyTextColor;
    private int hintColor;

    /**
     * The layout is inflated before binding because ButterKnife looks the children up in the
     * inflated hierarchy. Injection has to set the presenter before onAttachedToWindow uses it.
     */
    public StatsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(getContext(), R.layout.view_stats_date, this);
        ButterKnife.bind(this);
        GalveTroApplication.getAppComponent().inject(this);

        greyTextColor = ResourcesCompat.getColor(getResources(), R.color.text_color_dark_grey, null);
        hintColor = ResourcesCompat.getColor(getResources(), R.color.text_color_hint, null);
    }

    /**
     * Each panel method leaves exactly one of the loading, error and results panels visible.
     */
    @Override
    public final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        resultsView.setVisibility(View.GONE);
    }

    /**
     * Only switches to the results panel and leaves its contents as they are, which is why
     * showEmpty can reuse it before hiding the individual views.
     */
    @Override
    public final void clearStats() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        resultsView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showError() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        resultsView.setVisibility(View.GONE);
    }

    @Override
    public final void showStats(DailyStats stats, Artist artist, boolean allowGrowth, boolean allowPlayStats, boolean isToday) {
        Set<SocialNetworkType> connectedNetworks = artist.getConnectedSocialNetworks();

        // Connected networks that report plays
        Set<SocialNetworkType> newPlaysNetworks = new HashSet<>(3);
        if (connectedNetworks.contains(SocialNetworkType.SOUNDCLOUD)) {
            newPlaysNetworks.add(SocialNetworkType.SOUNDCLOUD);
        }
        if (connectedNetworks.contains(SocialNetworkType.MIXCLOUD)) {
            newPlaysNetworks.add(SocialNetworkType.MIXCLOUD);
        }
        if (connectedNetworks.contains(SocialNetworkType.YOUTUBE)) {
            newPlaysNetworks.add(SocialNetworkType.YOUTUBE);
        }

        // Visibility is set even when drawing is skipped, so a disallowed graph stays hidden
        // rather than keeping old data on screen.
        newFollowersGraph.setVisibility(allowGrowth ? View.VISIBLE : View.GONE);
        newFollowersGraphLabel.setVisibility(allowGrowth ? View.VISIBLE : View.GONE);
        newPlaysGraph.setVisibility(allowPlayStats ? View.VISIBLE : View.GONE);

        if (allowGrowth) {
            // The lambda picks which per-provider value is plotted: the follower delta here, new
            // plays for the plays graph.
            newFollowersGraph.showGraph(stats, artist.getConnectedSocialNetworks(), providerStats -> (float) providerStats.getFollowersDelta());
        }
        if (allowPlayStats) {
            newPlaysGraph.showGraph(stats, newPlaysNetworks, providerStats -> (float) providerStats.getNewPlays());
        }

        statsView.updateChart(stats.getLastDayStats(), artist);

        int totalRoundedDelta = stats.getDeltaFollowersForSocialNetwork(SocialNetworkType.ALL);
        int newFollowers = stats.getNewFollowersForSocialNetwork(SocialNetworkType.ALL);
        int lostFollowers = stats.getLostFollowersForSocialNetwork(SocialNetworkType.ALL);
        String newFollowersText = NumberFormatter.formatCountOrDash(newFollowers);
        String lostFollowersText = NumberFormatter.formatCountOrDash(lostFollowers);
        // Locale.US fixes the grouping separator whatever the device locale. For example, 12345
        // becomes "12,345" followed by a newline and the total-followers label.
        String totalFollowers = String.format(Locale.US, "%,d\n%s", stats.getTotalFollowersForSocialNetwork(SocialNetworkType.ALL), getResources().getString(R.string.total_followers));

        // These may have been hidden by an earlier showEmpty, so they are shown again before they
        // are filled.
        ButterKnife.apply(Arrays.asList(total, newDelta, lostDelta), (v, index) -> show(v));

        // A non-zero delta shows only its magnitude, with the sign carried by the arrow icon: -42
        // shows "42" with the down arrow. A zero delta swaps in a message that depends on whether
        // the day shown is today.
        if (totalRoundedDelta != 0) {
            noDeltaView.setVisibility(GONE);

            totalDelta.setText(NumberFormatter.formatCountOrDash(Math.abs(totalRoundedDelta)));
            totalDelta.setCompoundDrawablesWithIntrinsicBounds(
                    totalRoundedDelta >= 0 ? R.drawable.icon_arrow_up24pt : R.drawable.icon_arrow_down24pt, 0, 0, 0);
            totalDelta.setVisibility(View.VISIBLE);
        } else {
            totalDelta.setVisibility(View.GONE);

            noDeltaView.setText(isToday ? R.string.stats_no_delta_today : R.string.stats_no_delta);
            noDeltaView.setVisibility(View.VISIBLE);
        }

        newDelta.setText(newFollowersText);
        newDelta.setTextColor(newFollowers != 0 ? greyTextColor : hintColor);

        lostDelta.setText(lostFollowersText);
        lostDelta.setTextColor(lostFollowers != 0 ? greyTextColor : hintColor);

        total.setText(totalFollowers);

        // Each network is bound to a fixed slot: six in the followers list, three in the plays
        // list. The plays list's visibility is left to setPlayStatsVisible.
        statsFollowers.bindProvider(stats, artist, SocialNetworkType.FACEBOOK, statsFollowers.firstProvider);
        statsFollowers.bindProvider(stats, artist, SocialNetworkType.TWITTER, statsFollowers.secondProvider);
        statsFollowers.bindProvider(stats, artist, SocialNetworkType.INSTAGRAM, statsFollowers.thirdProvider);
        statsFollowers.bindProvider(stats, artist, SocialNetworkType.SOUNDCLOUD, statsFollowers.fourthProvider);
        statsFollowers.bindProvider(stats, artist, SocialNetworkType.MIXCLOUD, statsFollowers.fifthProvider);
        statsFollowers.bindProvider(stats, artist, SocialNetworkType.YOUTUBE, statsFollowers.sixthProvider);
        // Needed because showEmpty hides the followers list.
        statsFollowers.setVisibility(VISIBLE);

        statsPlaysView.bindProvider(stats, artist, SocialNetworkType.SOUNDCLOUD, statsPlaysView.firstProvider);
        statsPlaysView.bindProvider(stats, artist, SocialNetworkType.MIXCLOUD, statsPlaysView.secondProvider);
        statsPlaysView.bindProvider(stats, artist, SocialNetworkType.YOUTUBE, statsPlaysView.thirdProvider);
    }

    @Override
    public final void showEmpty() {
        clearStats();

        statsView.clearChart();

        final List<View> views = Arrays.asList(total, totalDelta, newDelta, lostDelta,
                newFollowersGraph, newFollowersGraphLabel, newPlaysGraph, statsPlaysView, playsTitle,
                statsFollowers, noDeltaView);

        ButterKnife.apply(views, (v, index) -> hide(v));

    }

    @Override
    public void setPlayStatsVisible(boolean visible) {
        statsPlaysView.setVisibility(visible ? VISIBLE : GONE);
        playsTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public final void showNoArtist() {
        Activity navController = ViewHelper.getActivity(this);
        if (navController instanceof NavigationManager) {
            ((NavigationManager) navController).showAccountStack();
        }
    }

    @Override
    public final void showConnect(SocialNetworkType type, String userId) {
        Intent args = new Intent(ViewHelper.getActivity(this), ConnectSocialActivity.class);
        args.putExtra("social_type", type.toInt());
        args.putExtra("page_id", userId);
        ViewHelper.getActivity(this).startActivityForResult(args, DashboardFragment.SOCIAL_REQUEST_CODE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attach(this);
        statsPlaysView.setOnEmptyProviderClickListener(networkType -> presenter.onConnectTapped(networkType));
        statsFollowers.setOnEmptyProviderClickListener(networkType -> presenter.onConnectTapped(networkType));
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.detach();
        super.onDetachedFromWindow();
    }

    /**
     * Static helpers used as actions in ButterKnife.apply.
     */
    static final void hide(View v) {
        v.setVisibility(GONE);
    }

    static final void show(View v) {
        v.setVisibility(VISIBLE);
    }
}
