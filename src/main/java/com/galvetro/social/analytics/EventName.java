package com.galvetro.social.analytics;

/**
 * Holder for event name constants, grouped by screen in the EventName$ classes; the private
 * constructor blocks instances.
 */
public class EventName {
    private EventName() {
    }
}
