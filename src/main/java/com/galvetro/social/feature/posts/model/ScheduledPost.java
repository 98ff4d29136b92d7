/*
 * Represents a post returned by the API. Sorting follows postedAt, and equality and hashing rest
 * only on postUuid.
 */
package com.galvetro.social.feature.posts.model;

import com.galvetro.social.data.model.SocialNetworkType;

import java.util.List;

/**
 * The scheduled post.
 */
public class ScheduledPost implements Comparable<ScheduledPost>{

    private String postUuid;
    private String messageText;
    private String postedAt;
    private List<String>providers;
    private List<String>images;

    public String getPostUuid() {
        return postUuid;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getPostedAt() {
        return postedAt;
    }

    public boolean containsProvider(SocialNetworkType providerType) {
        // Matches by the network's name string, the same value NewScheduledPost sends as a
        // provider.
        return providers.contains(providerType.getName());
    }

    public List<String> getImages() {
        return images;
    }

    public String getMainImage() {
        // Returns the first image, or null when the list is null or empty.
        return images != null && !images.isEmpty() ? images.get(0) : null;
    }

    @Override
    public int compareTo(ScheduledPost scheduledPost) {
        // Compares the postedAt strings lexicographically, so the order follows time only if the
        // strings share a sortable format; a null postedAt throws NullPointerException.
        return postedAt.compareTo(scheduledPost.postedAt);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ScheduledPost)) return false;

        ScheduledPost that = (ScheduledPost) object;
        // Posts with equal uuids are equal whatever their text or time, and two posts with null
        // uuids are also equal.
        if (this.postUuid != null){
            return this.postUuid.equals(that.postUuid);
        }else {
            return that.postUuid == null;
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null uuid hashes to 0.
        return postUuid != null? postUuid.hashCode() : 0;
    }
}
