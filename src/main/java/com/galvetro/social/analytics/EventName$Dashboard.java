package com.galvetro.social.analytics;

/**
 * Dashboard taps: network connect prompts plus post and history buttons, all prefixed
 * dashboard_tap_ as sent.
 */
public class EventName$Dashboard {
    public static final String CONNECT_TWITTER = "dashboard_tap_connect_twitter";
    public static final String CONNECT_INSTRAGRAM = "dashboard_tap_connect_instagram";
    public static final String CONNECT_FACEBOOK = "dashboard_tap_connect_facebook";
    public static final String CONNECT_YOUTUBE = "dashboard_tap_connect_youtube";
    public static final String CONNECT_SOUNDCLOUD = "dashboard_tap_connect_soundcloud";
    public static final String CONNECT_MIXCLOUD = "dashboard_tap_connect_mixcloud";

    public static final String POST_TOP = "dashboard_tap_post_top";
    public static final String POST_BOTTOM = "dashboard_tap_post_bottom";
    public static final String MORE_HISTORY = "dashboard_tap_more_history";
}
