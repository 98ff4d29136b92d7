/*
 * Analytics backend contract: set or clear the user identity, forward raw event maps, and report
 * named events.
 */
package com.galvetro.social.analytics;

import java.util.Map;

public interface AnalyticsClient {
    void setIdentity(String email, String phone);

    void clearIdentity();

    void dispatchToMixpanel(Map<String, Object> map);

    void report(String eventName);
}
