package com.galvetro.social.util;

import rx.Scheduler;

/**
 * The schedulers the data layer runs on: ioScheduler for network and cache work, uiScheduler for
 * results the screens consume.
 */
public class ExecutionSchedulers {
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;

    /**
     * Kept as given, with no defaults; passing one scheduler for both runs the work and its
     * results on it.
     */
    public ExecutionSchedulers(Scheduler ioScheduler, Scheduler uiScheduler) {
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    public Scheduler ioScheduler() {
        return ioScheduler;
    }

    public Scheduler uiScheduler() {
        return uiScheduler;
    }
}
