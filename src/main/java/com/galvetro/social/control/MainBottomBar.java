/*
 * Five-button bottom navigation bar. Each click reports a Nav analytics event and passes the
 * matching Tab to a single listener. selectTab drives the same listener from code and also
 * repaints the tint. updateTabColors tints the chosen button accent and the others white, then
 * records its position, which getCurrentTabPosition returns. Positions follow the Tab declaration
 * order, from 0 for DASHBOARD to 4 for ACCOUNT.
 */
package com.galvetro.social.control;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.analytics.EventName;

public class MainBottomBar extends LinearLayout {

    /**
     * Starts as a no-op, so clicks before setListener never dereference null.
     */
    private OnTabSelectedListener tabListener = (tab) -> {
    };
    private int currentTab;
    /**
     * Set true by every updateTabColors call and never reset in this class.
     */
    public boolean selected;

    /**
     * The layout must be inflated into this view before ButterKnife.bind, which finds the five
     * buttons among the inflated children.
     */
    public MainBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.primary);
        inflate(getContext(), R.layout.view_bottom_bar, this);
        ButterKnife.bind(this);
    }

    /**
     * A null listener is swapped for a no-op, which keeps tabListener non-null at all times.
     */
    public void setListener(OnTabSelectedListener listener) {
        this.tabListener = listener != null ? listener : tab -> {
        };
    }

    /**
     * position indexes Tab.values(), so any value outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException. Unlike a click, this reports no analytics event.
     */
    public final void selectTab(int position) {
        Tab tab = Tab.values()[position];
        updateTabColors(tab);
        tabListener.onTabSelected(tab);
    }

    /**
     * Stays 0, the DASHBOARD position, until updateTabColors first runs.
     */
    public int getCurrentTabPosition() {
        return currentTab;
    }

    public final void updateTabColors(Tab tab) {
        selected = true;

        dashboard.setColorFilter(ResourcesCompat.getColor(getResources(),
                tab == Tab.DASHBOARD ? R.color.accent : R.color.white, null));
        stats.setColorFilter(ResourcesCompat.getColor(getResources(),
                tab == Tab.STATS ? R.color.accent : R.color.white, null));
        create.setColorFilter(ResourcesCompat.getColor(getResources(),
                tab == Tab.CREATE ? R.color.accent : R.color.white, null));
        posts.setColorFilter(ResourcesCompat.getColor(getResources(),
                tab == Tab.POSTS ? R.color.accent : R.color.white, null));
        account.setColorFilter(ResourcesCompat.getColor(getResources(),
                tab == Tab.ACCOUNT ? R.color.accent : R.color.white, null));

        // Maps the tab to its position, matching Tab.index. For example, POSTS gives 3, so
        // selectTab(getCurrentTabPosition()) brings back the same tab.
        switch (tab) {
            case DASHBOARD:
                currentTab = 0;
                break;
            case STATS:
                currentTab = 1;
                break;
            case CREATE:
                currentTab = 2;
                break;
            case POSTS:
                currentTab = 3;
                break;
            case ACCOUNT:
                currentTab = 4;
                break;
        }
    }

    /**
     * Filled by ButterKnife.bind in the constructor. Until then these fields are null.
     */
    @BindView(R.id.tab_dashboard)
    ImageButton dashboard;
    @BindView(R.id.tab_stats)
    ImageButton stats;
    @BindView(R.id.tab_create)
    ImageButton create;
    @BindView(R.id.tab_posts)
    ImageButton posts;
    @BindView(R.id.tab_account)
    ImageButton account;

    /**
     * The click handlers only report and notify; they do not repaint. After a click, the tint
     * changes only if the listener calls updateTabColors or selectTab.
     */
    @OnClick(R.id.tab_dashboard)
    void onDashboardClick() {
        GalveTroApplication.getAnalyticsClient().report(EventName.Nav.DASHBOARD);
        tabListener.onTabSelected(Tab.DASHBOARD);
    }

    @OnClick(R.id.tab_stats)
    void onStatsClick() {
        GalveTroApplication.getAnalyticsClient().report(EventName.Nav.STATS);
        tabListener.onTabSelected(Tab.STATS);
    }

    @OnClick(R.id.tab_create)
    void onCreateClick() {
        GalveTroApplication.getAnalyticsClient().report(EventName.Nav.POST);
        tabListener.onTabSelected(Tab.CREATE);
    }

    @OnClick(R.id.tab_posts)
    void onPostsClick() {
        GalveTroApplication.getAnalyticsClient().report(EventName.Nav.SCHEDULED);
        tabListener.onTabSelected(Tab.POSTS);
    }

    @OnClick(R.id.tab_account)
    void onAccountClick() {
        GalveTroApplication.getAnalyticsClient().report(EventName.Nav.ACCOUNT);
        tabListener.onTabSelected(Tab.ACCOUNT);
    }

    /**
     * selectTab looks tabs up by declaration order, so that order must stay in step with each
     * index value and with the switch in updateTabColors.
     */
    public enum Tab {
        DASHBOARD(R.drawable.icon_dashboard, 0),
        STATS(R.drawable.icon_social_stats, 1),
        CREATE(R.drawable.icon_make_post, 2),
        POSTS(R.drawable.icon_schedule_post, 3),
        ACCOUNT(R.drawable.icon_more, 4);

        private final int iconRes;
        public final int index;

        Tab(int iconRes, int index) {
            this.iconRes = iconRes;
            this.index = index;
        }
    }

    /**
     * Gets the tab from both clicks and selectTab, with nothing to tell the two sources apart.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }
}
