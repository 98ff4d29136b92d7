/*
 * Checks the history list on the stats tab. After the month range is chosen, each visible post
 * must be dated within the last 30 days, counting today. Tapping a post must open its web link,
 * and scrolling must load a second page. The adapter's item count signals progress throughout,
 * because pages arrive asynchronously.
 */
package com.galvetro.social.feature.history.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvetro.social.AppJobTest;
import com.galvetro.social.MainActivity;
import com.galvetro.social.R;

import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.Test;

public class HistoryJobTest extends AppJobTest {
  @Test public void aRangesPostsPageInOnScrollAndAPostOpensItsLink() {
    String artist = paidAccountWithArtist("Ann");
    server.connect(EMAIL, artist, "facebook");
    server.connect(EMAIL, artist, "twitter");
    MainActivity main = mainScreen();
    tap(main.findViewById(R.id.tab_stats));
    ((TabLayout) main.findViewById(R.id.indicator)).getTabAt(1).select();
    HistoryView history = (HistoryView) main.findViewById(R.id.history_view);
    RecyclerView list = history.contentRecycler;
    openRanges(history.getDateSelectorView());
    tap(history.getDateSelectorView().findViewById(R.id.page_month));
    // Rows: the date selector, a page of 10 posts, the footer.
    waitUntil(() -> list.getAdapter().getItemCount() == 12);
    // The allowed window is today minus 29 days through today, inclusive: on 31 March that is 2
    // March to 31 March.
    LocalDate today = LocalDate.now(ZoneOffset.UTC);
    View post = null;
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView message = (TextView) list.getChildAt(i).findViewById(R.id.post_message);
      if (message != null) {
        String text = message.getText().toString();
        // The date is the text between the first ", " and the first " #", parsed as yyyy-MM-dd. A
        // message without those markers makes substring or parse throw.
        LocalDate day = LocalDate.parse(text.substring(text.indexOf(", ") + 2, text.indexOf(" #")));
        assertFalse(day.isBefore(today.minusDays(29)) || day.isAfter(today));
        // The last visible post row is kept for the tap below.
        post = list.getChildAt(i);
      }
    }
    tap(post);
    Intent open = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertTrue(open.getDataString().startsWith(server.siteUrl() + "/posts/"));

    // Each poll scrolls another 100 pixels until a second page of ten posts lifts the count from
    // 12 to 22.
    waitUntil(() -> {
      list.scrollBy(0, 100);
      return list.getAdapter().getItemCount() == 22;
    });
  }
}
