package com.galvetro.social.feature.trends.view;

import com.galvetro.social.feature.trends.model.DailyTrends;

import java.util.List;

/**
 * Screen contract the trends date presenter drives: the daily chart of one sale type and range,
 * its total, its sources, and the loading and empty states.
 */
public interface TrendsDateView {
    void setLoadingViewVisible(boolean isVisible);

    /**
     * Lowercase source names of the shown sale type, such as "spotify".
     */
    void setSources(List<String> sources);

    void hideSources();

    /**
     * The range is passed alongside the trends, not taken from them.
     */
    void setTrends(List<DailyTrends> trends, String startDate, String endDate);

    void setTrendsEmptyViewVisible(boolean isVisible);

    /**
     * The total quantity of the range.
     */
    void setTotal(int total);

    void showError();

    /**
     * No call here shows the top markets again.
     */
    void hideTopMarkets();
}
