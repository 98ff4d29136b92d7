/*
 * Event name strings for AnalyticsClient.report. Each value reads as a screen prefix, then an
 * action word (tap, swipe, error, modal or failure), then a target, all lowercase with
 * underscores. Only the string value is recorded. ProductionAnalyticsClient.report passes it
 * unchanged as the Firebase event name, so editing a value changes what gets logged, while
 * renaming a field changes nothing outside the code.
 */
package com.galvetro.social.analytics;

/**
 * Holder for event name constants, grouped by screen in its nested classes; the private
 * constructor blocks instances.
 */
public class EventName {
    private EventName() {
    }

    /**
     * Account screen taps. Field names and values can differ: ACCOUNTS is sent as
     * account_tap_networks and TRENDS as account_tap_daily_trends.
     */
    public static final class Account {
        public static final String ACCOUNTS = "account_tap_networks";
        public static final String TRENDS = "account_tap_daily_trends";
        public static final String TRANSACTIONS = "account_tap_transactions";
        public static final String SIGNOUT = "account_tap_signout";
        public static final String HELP = "account_tap_help";
        public static final String LEGAL = "account_tap_legal";
    }

    /**
     * Connect screen buttons. The same six network targets come back in Dashboard and Stats with
     * their own prefixes, so a tap on each screen is counted under a separate name.
     */
    public static final class Connect {
        public static final String CONNECT_TWITTER = "connect_tap_connect_twitter";
        public static final String CONNECT_INSTRAGRAM = "connect_tap_connect_instagram";
        public static final String CONNECT_FACEBOOK = "connect_tap_connect_facebook";
        public static final String CONNECT_YOUTUBE = "connect_tap_connect_youtube";
        public static final String CONNECT_SOUNDCLOUD = "connect_tap_connect_soundcloud";
        public static final String CONNECT_MIXCLOUD = "connect_tap_connect_mixcloud";
    }

    /**
     * Dashboard prompts to connect each network, plus taps on posting and history.
     */
    public static final class Dashboard {
        public static final String CONNECT_TWITTER = "dashboard_tap_connect_twitter";
        public static final String CONNECT_INSTRAGRAM = "dashboard_tap_connect_instagram";
        public static final String CONNECT_FACEBOOK = "dashboard_tap_connect_facebook";
        public static final String CONNECT_YOUTUBE = "dashboard_tap_connect_youtube";
        public static final String CONNECT_SOUNDCLOUD = "dashboard_tap_connect_soundcloud";
        public static final String CONNECT_MIXCLOUD = "dashboard_tap_connect_mixcloud";

        /**
         * Top and bottom post taps get separate values, so the two stay apart in reports.
         */
        public static final String POST_TOP = "dashboard_tap_post_top";
        public static final String POST_BOTTOM = "dashboard_tap_post_bottom";
        public static final String MORE_HISTORY = "dashboard_tap_more_history";
    }

    /**
     * Login events mix user actions (tap, swipe) with outcomes. Values with the error or modal
     * action word record what happened rather than a tap.
     */
    public static final class Login {
        public static final String TOKEN_EXPIRED = "login_error_token_expired";
        public static final String ACCOUNT_NOT_FOUND = "login_modal_account_not_found";
        public static final String INCORRECT_USERNAME = "login_modal_incorrect_username";
        public static final String NETWORK_TIMEOUT = "login_error_network_timeout";
        public static final String API_ERROR = "login_error_api";
        public static final String SUBMIT = "login_tap_submit";
        public static final String SWIPE_LEARN_MORE = "login_swipe_learn_more";
        public static final String LEARN_MORE = "login_tap_learn_more";
        public static final String SWIPE_BACK_TO_LOGIN = "login_swipe_back_to_login";
        public static final String FORGOT_PASS = "login_tap_forgot_password";
        public static final String GET_PRO = "login_tap_get_pro";
    }

    /**
     * Bottom navigation taps sent by MainBottomBar's click handlers. POST goes with the create tab
     * and SCHEDULED with the posts tab.
     */
    public static final class Nav {
        public static final String DASHBOARD = "nav_tap_dashboard";
        public static final String STATS = "nav_tap_stats";
        public static final String POST = "nav_tap_post";
        public static final String SCHEDULED = "nav_tap_scheduled";
        public static final String ACCOUNT = "nav_tap_account";
    }

    /**
     * Post composer events. SCHEDULE_FAIL and POST_NOW_FAIL use the failure action word, and every
     * other value here is a tap.
     */
    public static final class Post {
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
        /**
         * GALLERY is sent as post_tap_camera_roll.
         */
        public static final String GALLERY = "post_tap_camera_roll";
        public static final String DELETE_PHOTO = "post_tap_delete_photo";
        public static final String CANCEL_CLICK = "post_tap_cancel_post";
    }

    public static final class Scheduled {
        public static final String SAY_SOMETHING = "scheduled_tap_say_something";
        public static final String POST_NOW = "scheduled_tap_post_now";
        public static final String DELETE = "scheduled_tap_delete";
    }

    /**
     * Stats screen. It has the same six connect prompts as Dashboard, then view switches, sharing
     * and date range choices.
     */
    public static final class Stats {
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
        /**
         * Range buttons: WEEK is 7 days, MONTH is 30, MONTH2 is 60 and MONTH3 is 90, as the values
         * spell out.
         */
        public static final String WEEK = "stats_tap_7_days";
        public static final String MONTH = "stats_tap_30_days";
        public static final String MONTH2 = "stats_tap_60_days";
        public static final String MONTH3 = "stats_tap_90_days";
        /**
         * CUSTOM records picking a custom date, and OPEN records opening the range selector
         * itself.
         */
        public static final String CUSTOM = "stats_tap_custom_date";
        public static final String OPEN = "stats_tap_open_daterange";
    }

    /**
     * Downloads trends. It has the same 7, 30 and 90 day ranges as TrendsStreams, plus
     * TOP_MARKETS, which the streams group lacks.
     */
    public static final class TrendsDownloads {
        public static final String WEEK = "trends_downloads_tap_7_days";
        public static final String MONTH = "trends_downloads_tap_30_days";
        public static final String THREE_MONTHS = "trends_downloads_tap_90_days";
        public static final String TOP_SONGS = "trends_downloads_tap_top_songs";
        public static final String TOP_ALBUMS = "trends_downloads_tap_top_albums";
        /**
         * Firebase caps event names at 40 characters. At 34, this is the longest value here.
         */
        public static final String TOP_COUNTRIES = "trends_downloads_tap_top_countries";
        public static final String TOP_MARKETS = "trends_downloads_tap_top_markets";
    }

    /**
     * Streams trends. It mirrors TrendsDownloads with the streams prefix and has no markets entry.
     */
    public static final class TrendsStreams {
        public static final String WEEK = "trends_streams_tap_7_days";
        public static final String MONTH = "trends_streams_tap_30_days";
        public static final String THREE_MONTHS = "trends_streams_tap_90_days";
        public static final String TOP_SONGS = "trends_streams_tap_top_songs";
        public static final String TOP_ALBUMS = "trends_streams_tap_top_albums";
        public static final String TOP_COUNTRIES = "trends_streams_tap_top_countries";
    }

    /**
     * Onboarding events use the onboard prefix. The swipe and skip values are numbered per page,
     * so each page is counted on its own.
     */
    public static final class Tutorial {
        public static final String SWIPE_1 = "onboard_swipe_first";
        public static final String SWIPE_2 = "onboard_swipe_second";
        public static final String SKIP_SCREEN_1 = "onboard_tap_skip_screen_1";
        public static final String SKIP_SCREEN_2 = "onboard_tap_skip_screen_2";
        public static final String GET_STARTED = "onboard_tap_get_started";
    }
}
