/*
 * Checks that one ProductionAnalyticsClient passes an identity and an event on to each analytics
 * library it wraps. The email becomes the user id in Firebase and Crashlytics and both Mixpanel
 * distinct ids. The phone number becomes the Batch user identifier. Clearing the identity then
 * empties only the Batch identifier.
 */
package com.galvetro.social.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.batch.android.Batch;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductionAnalyticsClientTest {
  @Test public void identityAndEventsReachEachService() {
    Application app = RuntimeEnvironment.getApplication();
    ProductionAnalyticsClient client = new ProductionAnalyticsClient(app);

    client.setIdentity("artist@example.com", "+34600000000");
    client.report("stats_tap_today");

    FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);
    List<?> events = firebase.getEvents();
    // Only the last recorded event is checked, and it must be the one just reported.
    assertEquals("stats_tap_today", firebase.getEvents().get(events.size() - 1).first);
    assertEquals("artist@example.com", firebase.getUserId());
    assertEquals("artist@example.com", Crashlytics.getUserEmail());
    MixpanelAPI mixpanel = MixpanelAPI.getInstance(app, "YOUR_MIXPANEL_TOKEN");
    assertEquals("artist@example.com", mixpanel.getDistinctId());
    assertEquals("artist@example.com", mixpanel.getPeople().getDistinctId());
    assertEquals("+34600000000", Batch.User.getIdentifier(app));

    // Only the push identifier is cleared.
    client.clearIdentity();
    // After clearing, the identifier reads as an empty string rather than null.
    assertEquals("", Batch.User.getIdentifier(app));
    assertEquals("artist@example.com", firebase.getUserId());
  }
}
