/*
 * Mirrors device connectivity into ApiErrorsHandler: start() subscribes to ReactiveNetwork's
 * connectivity stream and reports CONNECTED as true and any other state as false, and stop() ends
 * that subscription.
 */
package com.galvetro.social.data.api;

import android.app.Application;
import android.net.NetworkInfo;

import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.galvetro.social.data.error.ApiErrorsHandler;

import rx.subscriptions.CompositeSubscription;

public class ConnectionStateListener {
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private final Application application;
    private final ApiErrorsHandler apiErrorsHandler;

    public ConnectionStateListener(Application application, ApiErrorsHandler apiErrorsHandler) {
        this.application = application;
        this.apiErrorsHandler = apiErrorsHandler;
    }

    public void start() {
        // The empty error handler means a failing stream stops updating without throwing; calling
        // start() twice adds a second subscription.
        compositeSubscription.add(ReactiveNetwork.observeNetworkConnectivity(application)
                .map(connectivity -> connectivity.getState() == NetworkInfo.State.CONNECTED).subscribe(apiErrorsHandler::setConnected,
                        error -> {
                        }));
    }

    public void stop() {
        // clear() unsubscribes the held subscriptions but keeps the composite usable, so start()
        // can be called again afterwards.
        compositeSubscription.clear();
    }
}
