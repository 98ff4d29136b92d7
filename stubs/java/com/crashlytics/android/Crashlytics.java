package com.crashlytics.android;

/**
 * Stand-in for Crashlytics, a crash reporting service that is not rebuilt here. It keeps the user
 * email that the app sets, where a caller can read it back, and sends nothing anywhere.
 */
public final class Crashlytics {
    private static volatile String userEmail;

    private Crashlytics() {
    }

    public static void setUserEmail(String email) {
        userEmail = email;
    }

    public static String getUserEmail() {
        return userEmail;
    }
}
