/*
 * Drives the dashboard on the main screen from start to finish. A paid account's artist has two
 * providers connected and one published post, and the test waits until the first post row shows
 * that post. It then checks the stats pie chart and the per-provider totals, and where two taps
 * lead. The helpers read text out of the dashboard's view tree so that the wait can poll it.
 */
package com.galvetro.social.feature.dashboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvetro.social.AppJobTest;
import com.galvetro.social.MainActivity;
import com.galvetro.social.R;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.posts.view.NewPostActivity;
import com.galvetro.social.feature.settings.view.ConnectSocialActivity;

import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A tall screen, so that the dashboard's list lays out its first posts. */
@Config(qualifiers = "h1500dp")
public class DashboardJobTest extends AppJobTest {
  @Test public void todaysFiguresAndLatestPostsLinkToANewPostAndToConnecting() {
    String artist = paidAccountWithArtist("Ann");
    server.connect(EMAIL, artist, "facebook");
    server.connect(EMAIL, artist, "soundcloud");
    server.publish(EMAIL, artist, "Out now", "facebook");
    MainActivity main = mainScreen();
    View dashboard = main.findViewById(R.id.fragment_container_dashboard);
    // Posts arrive asynchronously, so the checks below wait for the first row instead of running
    // right after the screen is built.
    waitUntil(() -> "Out now".equals(firstPost(dashboard)));
    PieChartView chart = (PieChartView) dashboard.findViewById(R.id.stats_chart).findViewById(R.id.graph_view);
    // The chart holds two values here, as many as the providers connected above.
    assertEquals(2, chart.getPieChartData().getValues().size());
    // Only the format is checked, not a figure: "1,204" passes, while "" or "1.2k" fail.
    assertTrue(plays(dashboard, R.id.stats_plays_1).matches("[0-9,]+"));
    // A provider that is not connected shows an invitation to connect in place of a total.
    assertEquals("Connect Mixcloud", plays(dashboard, R.id.stats_plays_2));

    tap(dashboard.findViewById(R.id.stats_plays_2));
    // The tapped tile starts the connect screen for a result, and its extras carry the provider
    // type and the artist whose page gets connected.
    Intent connect = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(ConnectSocialActivity.class.getName(), connect.getComponent().getClassName());
    assertEquals(SocialNetworkType.MIXCLOUD.toInt(), connect.getIntExtra("social_type", -1));
    assertEquals(artist, connect.getStringExtra("page_id"));
    tap(dashboard.findViewById(R.id.dashboard_post_header));
    assertEquals(NewPostActivity.class.getName(),
        shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
  }

  /**
   * Returns null while no post row is laid out, so waitUntil keeps polling instead of throwing.
   */
  private static String firstPost(View dashboard) {
    TextView message = (TextView) dashboard.findViewById(R.id.post_message);
    return message == null ? null : message.getText().toString();
  }

  /**
   * The provider argument is the tile's view id. If the tile or its total is missing, this throws
   * a NullPointerException.
   */
  private static String plays(View dashboard, int provider) {
    return ((TextView) dashboard.findViewById(provider).findViewById(R.id.stats_provider_total)).getText().toString();
  }
}
