/*
 * Signals a failed login with an int reason code that callers read through getReason and compare
 * against the REASON_ constants. LoginInteractor raises codes 3, 4 and 5.
 */
package com.galvetro.social.feature.login.model;

/**
 * An exception thrown when logging in.
 *
 */
public class LoginVerificationException extends RuntimeException {
    public static final int REASON_NO_PAGES = 1;
    public static final int REASON_VERSION_TOO_LOW = 2;
    public static final int REASON_NOT_PAID_ACCOUNT = 3;
    public static final int REASON_INVALID_EMAIL = 4;
    public static final int REASON_INVALID_PASSWORD = 5;

    private final int reason;

    public LoginVerificationException(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
