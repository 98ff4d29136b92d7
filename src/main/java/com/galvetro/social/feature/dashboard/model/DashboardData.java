/*
 * Pairs one day's stats with a list of history posts, so the dashboard gets both from one zipped
 * load; fields are set only in the constructor.
 */
package com.galvetro.social.feature.dashboard.model;

import com.galvetro.social.feature.history.model.HistoryPost;
import com.galvetro.social.feature.stats.model.DailyStats;

import java.util.List;

public class DashboardData {

    private DailyStats stats;
    private List<HistoryPost> posts;

    public DashboardData(DailyStats stats, List<HistoryPost> posts) {
        this.stats = stats;
        this.posts = posts;
    }

    public DailyStats getStats() {
        return stats;
    }

    public List<HistoryPost> getPosts() {
        return posts;
    }
}
