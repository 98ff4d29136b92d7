package com.galvetro.social.analytics;

/**
 * Login events mix three kinds by prefix part: tap and swipe for user actions, modal for dialogs
 * shown, error for failures.
 */
public class EventName$Login {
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
