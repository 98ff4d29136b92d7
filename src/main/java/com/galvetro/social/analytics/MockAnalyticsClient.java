/*
 * No-op analytics client. It only writes identity and report calls to the Timber debug log and
 * sends nothing anywhere.
 */
package com.galvetro.social.analytics;

import java.util.Map;

import timber.log.Timber;

public class MockAnalyticsClient implements AnalyticsClient {
    @Override
    public void setIdentity(String email, String phone) {
        Timber.d("setIdentity %s %s", email, phone);
    }

    @Override
    public void clearIdentity() {
        Timber.d("clearIdentity");
    }

    /**
     * Raw event maps are dropped without a log line.
     */
    @Override
    public void dispatchToMixpanel(Map<String, Object> map) {
    }

    @Override
    public void report(String eventName) {
        Timber.d("report %s", eventName);
    }
}
