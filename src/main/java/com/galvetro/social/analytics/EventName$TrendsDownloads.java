package com.galvetro.social.analytics;

/**
 * Downloads trends taps; unlike the streams set this one also has TOP_MARKETS, so the two are not
 * interchangeable.
 */
public class EventName$TrendsDownloads {
    public static final String WEEK = "trends_downloads_tap_7_days";
    public static final String MONTH = "trends_downloads_tap_30_days";
    public static final String THREE_MONTHS = "trends_downloads_tap_90_days";
    public static final String TOP_SONGS = "trends_downloads_tap_top_songs";
    public static final String TOP_ALBUMS = "trends_downloads_tap_top_albums";
    public static final String TOP_COUNTRIES = "trends_downloads_tap_top_countries";
    public static final String TOP_MARKETS = "trends_downloads_tap_top_markets";
}
