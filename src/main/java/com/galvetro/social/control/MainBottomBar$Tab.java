package com.galvetro.social.control;

import com.galvetro.social.R;

/**
 * Declaration order must match the index values, since selectTab looks tabs up by ordinal.
 */
public enum MainBottomBar$Tab {
    DASHBOARD(R.drawable.icon_dashboard, 0),
    STATS(R.drawable.icon_social_stats, 1),
    CREATE(R.drawable.icon_make_post, 2),
    POSTS(R.drawable.icon_schedule_post, 3),
    ACCOUNT(R.drawable.icon_more, 4);

    private final int iconRes;
    public final int index;

    MainBottomBar$Tab(int iconRes, int index) {
        this.iconRes = iconRes;
        this.index = index;
    }
}
