package com.galvetro.social.data.events;

/**
 * Provides abstraction for an event bus event
 */
public interface RxBusEvent {
}
