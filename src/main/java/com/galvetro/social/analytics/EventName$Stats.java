package com.galvetro.social.analytics;

/**
 * Stats screen events; the date range names spell out their day counts, so MONTH2 is 60 days and
 * MONTH3 is 90.
 */
public class EventName$Stats {
    public static final String CONNECT_TWITTER = "stats_tap_connect_twitter";
    public static final String CONNECT_INSTRAGRAM = "stats_tap_connect_instagram";
    public static final String CONNECT_FACEBOOK = "stats_tap_connect_facebook";
    public static final String CONNECT_YOUTUBE = "stats_tap_connect_youtube";
    public static final String CONNECT_SOUNDCLOUD = "stats_tap_connect_soundcloud";
    public static final String CONNECT_MIXCLOUD = "stats_tap_connect_mixcloud";

    public static final String ACTIVITY = "stats_tap_activity";
    public static final String STATS = "stats_tap_stats";
    public static final String SHARE = "stats_tap_share_report";
    public static final String TODAY = "stats_tap_today";
    public static final String WEEK = "stats_tap_7_days";
    public static final String MONTH = "stats_tap_30_days";
    public static final String MONTH2 = "stats_tap_60_days";
    public static final String MONTH3 = "stats_tap_90_days";
    public static final String CUSTOM = "stats_tap_custom_date";
    public static final String OPEN = "stats_tap_open_daterange";
}
