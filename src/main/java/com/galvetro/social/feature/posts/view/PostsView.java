package com.galvetro.social.feature.posts.view;

import com.galvetro.social.feature.posts.model.ScheduledPost;

import java.util.List;

/**
 * The scheduled posts tab as PostsPresenter drives it.
 */
public interface PostsView {
    /**
     * offline shows the no-connection text in place of the no-posts state.
     */
    void showEmptyState(boolean visible, boolean offline);

    /**
     * The view keeps the list and removes deleted posts from it, so it must allow removal.
     */
    void showPosts(List<ScheduledPost> items);

    void setFooterVisible(boolean visible);

    void setLoading(boolean show);

    void setupList();

    void openNewPost();

    void openUrl(String url);

    /**
     * These show and hide progress around a delete, separate from setLoading for the list.
     */
    void showProgress();

    void hideProgress();

    void showEditOnSiteDialog();

    void showDeleteError();

    /**
     * This removes the post from the list last passed to showPosts.
     */
    void removePost(ScheduledPost post);
}
