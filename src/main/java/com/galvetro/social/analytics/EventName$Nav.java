package com.galvetro.social.analytics;

/**
 * Bottom bar taps; MainBottomBar reports these, and CREATE maps to POST and POSTS to SCHEDULED
 * there.
 */
public class EventName$Nav {
    public static final String DASHBOARD = "nav_tap_dashboard";
    public static final String STATS = "nav_tap_stats";
    public static final String POST = "nav_tap_post";
    public static final String SCHEDULED = "nav_tap_scheduled";
    public static final String ACCOUNT = "nav_tap_account";
}
