package com.galvetro.social.data.error;

import com.galvetro.social.util.ErrorDisplayer;

/**
 * Passes session errors and connectivity from the data layer to the screen that is showing.
 */
public interface ApiErrorsHandler {
    /**
     * The displayer set last receives everything until it is removed.
     */
    void setDisplayer(ErrorDisplayer displayer);

    /**
     * Removes the displayer only if it is the one set, so a screen that stops late does not
     * remove the next one.
     */
    void removeDisplayer(ErrorDisplayer displayer);

    /**
     * Reports whether the network is reachable; a successful API response reports true.
     */
    void setConnected(boolean isConnected);

    /**
     * The subscription has expired: the displayer's showSubscriptionExpired shows its dialog.
     */
    void onSubscriptionExpired();

    /**
     * The session token has expired: the displayer's showTokenExpired shows its dialog.
     */
    void onTokenExpired();
}
