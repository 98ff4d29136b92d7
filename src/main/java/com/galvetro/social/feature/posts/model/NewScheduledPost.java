/*
 * Builds the request body for creating a post from a PostUpdate and a list of image URLs. It turns
 * the chosen networks into provider names and the presence of a publish time into a string flag.
 */
package com.galvetro.social.feature.posts.model;

import com.galvetro.social.data.model.SocialNetworkType;

import java.util.ArrayList;
import java.util.List;

/**
 * New post model to be sent through Api.
 */
public class NewScheduledPost {

    private static final String ANDROID = "android";
    private String createdOnPlatform = ANDROID;
    private String artistUuid;
    private String messageText;
    private String scheduledTime;
    private String scheduled;
    private List<String> providers;
    private List<String> imageUrls;

    public NewScheduledPost(PostUpdate post, List<String> imageUrls) {
        this.artistUuid = post.artistUuid;
        this.messageText = post.message;
        this.scheduledTime = post.publishAt;
        // Holds "true" when publishAt is set and "false" otherwise, so a null publishAt sends the
        // post as not scheduled.
        this.scheduled = String.valueOf(scheduledTime != null);
        List<String> providers = new ArrayList<>();
        if (post.facebook) {
            providers.add(SocialNetworkType.FACEBOOK.getName());
        }
        if (post.tweet) {
            providers.add(SocialNetworkType.TWITTER.getName());
        }
        // Instagram is added only for scheduled posts. For example, facebook, tweet and instagram
        // all true with publishAt null gives only the Facebook and Twitter names, in that order.
        if (post.instagram && post.publishAt != null) {
            providers.add(SocialNetworkType.INSTAGRAM.getName());
        }
        this.providers = providers;
        // The list reference is stored as passed in.
        this.imageUrls = imageUrls;
    }

    public String getArtistUuid() {
        return artistUuid;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getScheduled() {
        return scheduled;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public List<String> getProviders() {
        return providers;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
