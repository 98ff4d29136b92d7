package com.galvetro.social.analytics;

/**
 * Connect-screen taps per network; the same networks appear with dashboard_ and stats_ prefixes,
 * so a new network needs an entry in all three.
 */
public class EventName$Connect {
    public static final String CONNECT_TWITTER = "connect_tap_connect_twitter";
    public static final String CONNECT_INSTRAGRAM = "connect_tap_connect_instagram";
    public static final String CONNECT_FACEBOOK = "connect_tap_connect_facebook";
    public static final String CONNECT_YOUTUBE = "connect_tap_connect_youtube";
    public static final String CONNECT_SOUNDCLOUD = "connect_tap_connect_soundcloud";
    public static final String CONNECT_MIXCLOUD = "connect_tap_connect_mixcloud";
}
