package com.galvetro.social.analytics;

/**
 * Taps on the scheduled posts list.
 */
public class EventName$Scheduled {
    public static final String SAY_SOMETHING = "scheduled_tap_say_something";
    public static final String POST_NOW = "scheduled_tap_post_now";
    public static final String DELETE = "scheduled_tap_delete";
}
