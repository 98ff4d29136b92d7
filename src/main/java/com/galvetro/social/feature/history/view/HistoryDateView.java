/*
 * Operations the history presenter calls on its screen: adding and clearing posts, loading and
 * footer states, list reset, opening a link, and the no-provider and no-content states.
 */
package com.galvetro.social.feature.history.view;

import com.galvetro.social.feature.history.model.HistoryPost;

import java.util.List;

public interface HistoryDateView {

    void addPosts(List<HistoryPost> items, boolean hasMore);

    void clearPosts();

    void setLoadingViewVisibility(boolean visible);

    void setFooterState(boolean show, boolean noInternet);

    void resetList();

    void openUrl(String postUrl);

    void showNoProviders();

    void showNoContent();
}
