package com.galvetro.social.data.events;

/**
 * Exception to indicate problems with {@link RxBus}
 */
public class RxBusException extends RuntimeException {
    /**
     * Used for bus-level problems such as the logged backpressure drops.
     */
    public RxBusException(String message) {
        super(message);
    }

    /**
     * Wraps an error raised inside a bus subscription.
     */
    public RxBusException(Throwable cause) {
        super(cause);
    }
}
