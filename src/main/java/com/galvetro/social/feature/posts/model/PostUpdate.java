/*
 * Holds the user's choices while composing a post, and NewScheduledPost reads these fields to
 * build the request.
 */
package com.galvetro.social.feature.posts.model;

import java.io.Serializable;

/**
 * Contains the information of the user's post actions during post creation.
 */
public class PostUpdate implements Serializable{

    public String message;
    public String publishAt;
    public boolean facebook;
    public boolean tweet;
    public boolean instagram;
    public String timezoneName;
    public String artistUuid;

    public PostUpdate(String artistUuid, String message) {
        this.artistUuid = artistUuid;
        // A null message becomes "", so a fresh instance holds empty text rather than null.
        this.message = message == null ? "" : message;
        // A null publishAt makes NewScheduledPost send scheduled "false" and leave Instagram out.
        publishAt = null;
        timezoneName = "UTC";
    }

}
