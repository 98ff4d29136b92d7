package com.galvetro.social.feature.posts.presenter;

import com.galvetro.social.R;

/**
 * What stops a new post from being sent, each with the message the view shows for it.
 */
public enum NewPostPresenter$NewPostWarning {
    NO_NETWORK(R.string.new_post_warning_no_network),
    EMPTY_POST(R.string.new_post_warning_empty),
    TWEET_TOO_LONG(R.string.new_post_warning_tweet_too_long),
    INSTAGRAM_NEEDS_IMAGE(R.string.new_post_warning_instagram_image),
    IMAGE_UPLOADING(R.string.new_post_warning_uploading),
    /**
     * A post sent now never goes to Instagram (see NewScheduledPost).
     */
    INSTAGRAM_NEEDS_SCHEDULE(R.string.new_post_warning_instagram_schedule),
    SCHEDULE_IN_PAST(R.string.new_post_warning_past);

    public final int messageResId;

    NewPostPresenter$NewPostWarning(int messageResId) {
        this.messageResId = messageResId;
    }
}
