package com.galvetro.social.feature.trends.view;

import java.util.List;

/**
 * Screen contract of a paged top list (songs, releases, countries or markets).
 */
public interface TopListView<T> {
    void showLoading(boolean loading);

    /**
     * Both flags true means the first page failed. Empty alone means the first page returned no
     * rows.
     */
    void showStatus(boolean isEmpty, boolean isError);

    void clearItems();

    /**
     * Adds to the rows already shown; only clearItems removes rows.
     */
    void addItems(List<T> items);
}
