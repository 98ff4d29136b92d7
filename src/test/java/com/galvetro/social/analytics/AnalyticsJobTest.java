/*
 * Logs in, opens the posts tab and taps the button in its empty state, then reads the events that
 * the Firebase analytics instance recorded since the test began. The event names must arrive in
 * exactly the order asserted, and the user id must be the account's email.
 */
package com.galvetro.social.analytics;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.util.Pair;
import android.widget.ListView;

import com.galvetro.social.AppJobTest;
import com.galvetro.social.MainActivity;
import com.galvetro.social.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AnalyticsJobTest extends AppJobTest {
  @Test public void theEventsTheScreensReportReachTheAnalyticsServices() {
    FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
    // Index at which this test's events start; the subList below skips everything recorded before
    // it.
    int before = firebase.getEvents().size();
    paidAccountWithArtist("Ann");
    MainActivity main = mainScreen();
    main.findViewById(R.id.tab_posts).performClick();
    ListView posts = (ListView) main.findViewById(R.id.posts_list_view);
    waitUntil(() -> posts.isShown());
    // The list's footer holds the empty state.
    posts.getAdapter().getView(0, null, posts).findViewById(R.id.no_data_btn).performClick();

    List<String> names = new ArrayList<>();
    for (Pair<String, ?> event : firebase.getEvents().subList(before, firebase.getEvents().size())) {
      names.add(event.first);
    }
    assertEquals(asList("login_tap_submit", "login", "onboard_tap_skip_screen_1", EventName.Nav.SCHEDULED,
        EventName.Scheduled.SAY_SOMETHING), names);
    assertEquals(EMAIL, firebase.getUserId());
  }
}
