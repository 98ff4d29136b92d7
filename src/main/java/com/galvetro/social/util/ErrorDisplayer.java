package com.galvetro.social.util;

/**
 * A screen that shows what ApiErrorsHandler passes on: showError for an expired session token,
 * hideError for an expired subscription, and each change of the network connection.
 */
public interface ErrorDisplayer {
    void showError();

    void hideError();

    void onConnectivityChanged(boolean isConnected);
}
