/*
 * Maps the two posting modes to numeric ids and back.
 */
package com.galvetro.social.feature.posts.model;

/**
 * Post type options.
 */

public enum PostType {
    POST_NOW(0),
    SCHEDULED_POST(1);

    private final int id;

    PostType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    public static PostType fromInt(int value) {
        // Any value other than 0, such as 1 or -1, gives SCHEDULED_POST.
        return value == 0 ? POST_NOW : SCHEDULED_POST;
    }
}
