package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics, an analytics service that is not rebuilt here. It keeps what
 * the app tells it (events with their parameters, the user id, whether collection is on) in
 * memory, where a caller can read it back, and sends nothing anywhere.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean analyticsCollectionEnabled = true;
    private volatile String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // This is held in memory only; the real SDK keeps this setting across app restarts.
        analyticsCollectionEnabled = enabled;
    }

    public void setUserId(String id) {
        userId = id;
    }

    /** Kept only while collection is on, as the service would collect it. */
    public void logEvent(String name, Bundle params) {
        if (analyticsCollectionEnabled) {
            events.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    /** The events kept so far, oldest first: each name with its parameters. */
    public List<Pair<String, Bundle>> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAnalyticsCollectionEnabled() {
        return analyticsCollectionEnabled;
    }
}
