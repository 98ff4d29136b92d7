package com.galvetro.social.feature.posts.model;

/**
 * Model to hold Artist and Post ids.
 */
public class PostIdent {

    private String artistUuid;
    private String postUuid;

    /**
     * Holds the ids as given; there are no getters, so the values are only read after
     * serialization.
     */
    public PostIdent(String artistUuid, String postUuid) {
        this.artistUuid = artistUuid;
        this.postUuid = postUuid;
    }
}
