package com.galvetro.social.analytics;

/**
 * Streams trends taps, covering 7, 30 and 90 day ranges and the top lists.
 */
public class EventName$TrendsStreams {
    public static final String WEEK = "trends_streams_tap_7_days";
    public static final String MONTH = "trends_streams_tap_30_days";
    public static final String THREE_MONTHS = "trends_streams_tap_90_days";
    public static final String TOP_SONGS = "trends_streams_tap_top_songs";
    public static final String TOP_ALBUMS = "trends_streams_tap_top_albums";
    public static final String TOP_COUNTRIES = "trends_streams_tap_top_countries";
}
