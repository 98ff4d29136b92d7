/*
 * Operations a dashboard screen offers to the code that drives it: toggling the header and plays
 * sections, showing loading, reloading and empty states, showing posts and daily stats, and
 * opening history, a new post, a link or a network-connection screen.
 */
package com.galvetro.social.feature.dashboard.view;

import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.history.model.HistoryPost;
import com.galvetro.social.feature.stats.model.DailyStats;

import java.util.List;

public interface DashboardView {
    void setHeaderVisible(boolean visible);
    void setPlaysVisible(boolean visible);
    void showNoNetworks();
    void openHistory();
    void openNewPost();
    void showLoading(boolean loading);
    void clearPosts();
    void openLink(String link);
    void showAccounts();
    void showPosts(List<HistoryPost> posts, boolean showMoreAvailable);
    void showReloading();
    void showEmptyState(boolean show, boolean noInternet);
    void openConnectSocial(SocialNetworkType networkType, String pageId);
    void showStats(DailyStats stats, Artist defaultArtist);
}
