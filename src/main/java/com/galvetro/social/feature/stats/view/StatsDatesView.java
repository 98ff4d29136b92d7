/*
 * Operations the dates presenter calls on its screen: loading, empty, error, no-artist and stats
 * states, a connect action per network, and a toggle for the play stats section.
 */
package com.galvetro.social.feature.stats.view;

import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.stats.model.DailyStats;

public interface StatsDatesView {
    void showLoading();

    void showConnect(SocialNetworkType type, String defaultArtistUuid);

    void showStats(DailyStats stats, Artist defaultArtist, boolean isLongRangeForFollowers, boolean isLongRangeForPlays, boolean isToday);

    void clearStats();

    void showError();

    void showEmpty();

    void showNoArtist();

    void setPlayStatsVisible(boolean visible);
}
