package com.galvetro.social.analytics;

/**
 * Post composer events; the two failure names report failed scheduling and failed immediate
 * posting, not taps.
 */
public class EventName$Post {
    public static final String SELECT_FACEBOOK = "post_tap_facebook";
    public static final String SELECT_TWITTER = "post_tap_twitter";
    public static final String SELECT_INSTAGRAM = "post_tap_instagram";
    public static final String PHOTO = "post_tap_photo";
    public static final String CANCEL_PHOTO = "post_tap_cancel_photo";
    public static final String NEXT = "post_tap_next";
    public static final String SCHEDULE = "post_tap_schedule";
    public static final String POST_NOW = "post_tap_post_now";
    public static final String SCHEDULE_FAIL = "post_failure_scheduled";
    public static final String POST_NOW_FAIL = "post_failure_post_now";
    public static final String CAMERA = "post_tap_camera";
    public static final String GALLERY = "post_tap_camera_roll";
    public static final String DELETE_PHOTO = "post_tap_delete_photo";
    public static final String CANCEL_CLICK = "post_tap_cancel_post";
}
