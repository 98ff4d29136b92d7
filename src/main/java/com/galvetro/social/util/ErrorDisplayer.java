package com.galvetro.social.util;

/**
 * A screen that shows what ApiErrorsHandler passes on: showTokenExpired for an expired session token,
 * showSubscriptionExpired for an expired subscription, and each change of the network connection.
 */
public interface ErrorDisplayer {
    void showTokenExpired();

    void showSubscriptionExpired();

    /**
     * Called both on losing and on regaining the connection; true once connected.
     */
    void onConnectivityChanged(boolean isConnected);
}
