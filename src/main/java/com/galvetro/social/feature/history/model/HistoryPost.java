/*
 * One post in the history list, with its images, text, posting time and per-network counters. A
 * local entry can also be made for an update that was just sent.
 */
package com.galvetro.social.feature.history.model;

import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.posts.model.PostUpdate;
import com.galvetro.social.util.TimeFormatter;

import java.util.Calendar;
import java.util.List;

public class HistoryPost {
    public List<String> images;
    public String messageText;
    public String postedAt;
    public ProviderInfo providerInfo;

    /**
     * Keeps the same images list object, stamps the current time, and leaves every counter at zero
     * and the post URL null.
     */
    public static HistoryPost fromPostUpdate(PostUpdate update, List<String> imagePaths, SocialNetworkType type) {
        HistoryPost post = new HistoryPost();
        post.images = imagePaths;
        post.postedAt = TimeFormatter.toUtcDateTimeString(Calendar.getInstance());
        post.messageText = update.message;
        post.providerInfo = new ProviderInfo();
        post.providerInfo.name = type.getName();
        return post;
    }

    public static class ProviderInfo {
        public String name;
        public int comments;
        public int shares;
        public int playbacks;
        public int views;
        public int likes;
        public int favorites;
        public int retweets;
        public int dislikes;
        public int downloads;

        public String postUrl;

        /**
         * Sum of all nine counters, e.g. 2 comments, 5 likes and 1 share give 8.
         */
        public int getScore() {
            return comments + shares + views + likes + dislikes + playbacks + favorites + downloads + retweets;
        }
    }
}
