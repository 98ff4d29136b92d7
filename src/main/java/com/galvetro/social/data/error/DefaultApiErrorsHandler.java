/*
 * Keeps one displayer reference, shared by the screens and the reporting threads. Changes to it
 * are synchronized, so the compare-and-clear in removeDisplayer cannot interleave with a set.
 * Reports read the volatile field without locking.
 */
package com.galvetro.social.data.error;

import com.galvetro.social.util.ErrorDisplayer;

/**
 * Hands each report to the current displayer. Reports made while no displayer is set are dropped.
 */
public class DefaultApiErrorsHandler implements ApiErrorsHandler {
    private volatile ErrorDisplayer displayer;

    @Override
    public synchronized void setDisplayer(ErrorDisplayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public synchronized void removeDisplayer(ErrorDisplayer displayer) {
        if (this.displayer == displayer) {
            this.displayer = null;
        }
    }

    @Override
    public void setConnected(boolean isConnected) {
        // The field is read once into a local, so a removal between the null check and the call
        // cannot cause a null dereference.
        ErrorDisplayer current = displayer;
        if (current != null) {
            current.onConnectivityChanged(isConnected);
        }
    }

    @Override
    public void onSubscriptionExpired() {
        ErrorDisplayer current = displayer;
        if (current != null) {
            current.showSubscriptionExpired();
        }
    }

    @Override
    public void onTokenExpired() {
        ErrorDisplayer current = displayer;
        if (current != null) {
            current.showTokenExpired();
        }
    }
}
