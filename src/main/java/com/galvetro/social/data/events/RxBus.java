package com.galvetro.social.data.events;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.galvetro.social.util.ExecutionSchedulers;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * Pub/sub event bus implementation based on RxJava
 */
public class RxBus {
    private Scheduler postExecutionScheduler;
    private Relay<RxBusEvent, RxBusEvent> eventsRelay;

    public RxBus(ExecutionSchedulers executionSchedulers){
        postExecutionScheduler = executionSchedulers.uiScheduler();
        PublishRelay<RxBusEvent> relay = PublishRelay.create();
        // Wrapping in a serialized relay lets post be called from several threads without breaking
        // the relay's one-at-a-time delivery rule.
        eventsRelay = relay.toSerialized();
    }

    /**
     * Send a provided event to all subscribers
     *
     * @param event to send
     * @param <E>   type of event
     */
    public <E extends RxBusEvent> void post(E event) {
        //do not send events when there are no subscribers for them
        if (eventsRelay.hasObservers()) {
            // Events posted while nobody is subscribed are dropped, not queued, so a late
            // subscriber never sees them.
            eventsRelay.call(event);
        }
    }

    public <E extends RxBusEvent> Observable<E> events(Class<E> eventClass) {
        // Filters by instance type, so subscribing to a supertype also receives its subclasses'
        // events.
        return eventsRelay.ofType(eventClass);
    }

    public <E extends RxBusEvent> Subscription register(Class<E> eventClass, Action1<E> action) {
        Observable<E> eventObservable = events(eventClass);
        Action1<RxBusEvent> onBackpressureDrop = event ->
                Timber.e(new RxBusException("RxBus backpressuredrop"),
                        "RxBus backpressuredrop on event %s", event.toString());
        // Overflowing events are dropped and logged instead of failing the stream, and actions
        // then run on the UI scheduler.
        return eventObservable.onBackpressureDrop(onBackpressureDrop)
                .observeOn(postExecutionScheduler)
                .subscribe(action, throwable -> {
                    // Any error from the stream is rethrown, so a failing action surfaces as a
                    // crash and is not swallowed.
                    throw new RxBusException(throwable);
                });
    }
}
