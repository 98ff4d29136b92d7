/*
 * Analytics client that sends identity to Crashlytics, Firebase, Mixpanel and Batch, named reports
 * to Firebase, and raw event maps to Mixpanel.
 */
package com.galvetro.social.analytics;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.batch.android.Batch;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class ProductionAnalyticsClient implements AnalyticsClient {
    private FirebaseAnalytics firebaseAnalytics;
    private MixpanelAPI mixpanelAPI;

    public ProductionAnalyticsClient(Application application) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(application);
        mixpanelAPI = MixpanelAPI.getInstance(application, "YOUR_MIXPANEL_TOKEN");
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    @Override
    public void setIdentity(String email, String phone) {
        // Email is the user key for Crashlytics, Firebase and Mixpanel, while Batch is keyed by
        // phone.
        Crashlytics.setUserEmail(email);
        firebaseAnalytics.setUserId(email);
        // Identify the user for Mixpanel events and people profile
        mixpanelAPI.identify(email);
        mixpanelAPI.getPeople().identify(email);
        Batch.User.editor().setIdentifier(phone).save();
        Timber.d(phone);
    }

    @Override
    public void clearIdentity() {
        // Only Batch is reset. The email already set in Crashlytics, Firebase and Mixpanel stays
        // until setIdentity runs again.
        Batch.User.editor().setIdentifier("").save();
    }

    @Override
    public void dispatchToMixpanel(Map<String, Object> map) {
        try {
            // The event name travels inside the map under the name key. A non-String value throws
            // ClassCastException, which the outer catch swallows, so that event is dropped.
            String name = (String) map.get("name");
            // The copy leaves the caller's map unchanged while name is stripped from the
            // properties. For example, {name: a, screen: b} tracks event a with properties
            // {screen: b}.
            Map<String, Object> eventCopy = new HashMap<>(map);
            eventCopy.remove("name");
            try {
                // JSONObject throws NullPointerException on a null key. That case logs a warning
                // instead of crashing.
                mixpanelAPI.track(name, new JSONObject(eventCopy));
            } catch (NullPointerException e) {
                Log.w("MixpanelAPI.API", "Can't have null keys in the properties of trackMap!");
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void report(String eventName) {
        // Reports carry only the event name, with an empty parameter bundle.
        firebaseAnalytics.logEvent(eventName, new Bundle());
    }

}
