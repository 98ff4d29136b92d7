package com.galvetro.social.analytics;

/**
 * Onboarding tutorial events; the numbers match the first and second screens.
 */
public class EventName$Tutorial {
    public static final String SWIPE_1 = "onboard_swipe_first";
    public static final String SWIPE_2 = "onboard_swipe_second";
    public static final String SKIP_SCREEN_1 = "onboard_tap_skip_screen_1";
    public static final String SKIP_SCREEN_2 = "onboard_tap_skip_screen_2";
    public static final String GET_STARTED = "onboard_tap_get_started";
}
