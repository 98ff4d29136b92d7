package com.galvetro.social.util;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the attached view, and the subscriptions that live while it is
 * attached.
 */
public abstract class RxPresenter<V> {
    /**
     * Null while no view is attached.
     */
    protected V view;
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    public void attach(V view) {
        this.view = view;
        // Subclasses can use view from onAttached on.
        onAttached();
    }

    /**
     * Runs once the view is set.
     */
    protected void onAttached() {
    }

    /**
     * Cancels every subscription; the presenter can be attached again afterwards.
     */
    public void detach() {
        // clear, not unsubscribe: an unsubscribed composite would cancel every later add at once,
        // so a reattached presenter would load nothing.
        subscriptions.clear();
        view = null;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
