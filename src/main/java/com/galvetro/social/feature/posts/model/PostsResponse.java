package com.galvetro.social.feature.posts.model;

import java.util.List;

/**
 * The posts response object that contains the scheduled posts.
 */
public class PostsResponse {

    /**
     * Holds the scheduled posts in a response; it is null when the field is absent.
     */
    public List<ScheduledPost> scheduledPosts;

}
