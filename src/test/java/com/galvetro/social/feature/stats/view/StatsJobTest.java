/*
 * Drives the stats tab end to end with networks connected on the test server. It reads per-network
 * figures, the pie and column charts and the follower total, then switches to a week and to a
 * custom span picked in a date dialog. It checks the report link copied to the clipboard. The
 * second test checks that the chosen range survives recreating the activity.
 */
package com.galvetro.social.feature.stats.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.galvetro.social.AppJobTest;
import com.galvetro.social.MainActivity;
import com.galvetro.social.R;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class StatsJobTest extends AppJobTest {
  /**
   * Set by each test to the artist uuid and used in the expected report link.
   */
  private String artist;

  /**
   * Taps the stats tab and returns the same activity so calls can chain.
   */
  private static MainActivity statsTab(MainActivity main) {
    tap(main.findViewById(R.id.tab_stats));
    return main;
  }

  @Test public void rangesShowEachNetworksFiguresTheGraphAndTheTotalsAndTheReportLinkIsCopied() {
    artist = paidAccountWithArtist("Ann");
    server.connect(EMAIL, artist, "facebook");
    server.connect(EMAIL, artist, "soundcloud");
    MainActivity main = statsTab(mainScreen());
    StatsView stats = (StatsView) main.findViewById(R.id.stats_view);
    View selector = main.findViewById(R.id.date_selector);
    waitUntil(() -> stats.resultsView.getVisibility() == View.VISIBLE);
    // The first and fourth provider slots carry the two connected networks' counts.
    int facebook = count(stats.statsFollowers.firstProvider);
    int soundcloud = count(stats.statsFollowers.fourthProvider);
    // The total uses US grouping, so 1234 followers reads "1,234\nTotal followers".
    assertEquals(String.format(Locale.US, "%,d\nTotal followers", facebook + soundcloud), stats.total.getText().toString());
    // The unconnected network's slot shows a connect prompt instead of a count.
    assertEquals("Connect Twitter", stats.statsFollowers.secondProvider.totalView.getText().toString());
    assertTrue(count(stats.statsPlaysView.firstProvider) > 0);
    // One pie slice for each of the two connected networks.
    assertEquals(2, stats.statsView.graphView.getPieChartData().getValues().size());
    // The new-followers graph stays hidden on the default range.
    assertEquals(View.GONE, stats.newFollowersGraph.getVisibility());

    openRanges(selector);
    tap(selector.findViewById(R.id.page_week));
    waitUntil(() -> stats.newFollowersGraph.getVisibility() == View.VISIBLE);
    // A week gives one column per day: 7.
    assertEquals(7, stats.newFollowersGraph.graphView.getColumnChartData().getColumns().size());

    // Dates are taken in UTC; from today-10 to today-3 inclusive is 8 days.
    LocalDate today = LocalDate.now(ZoneOffset.UTC);
    LocalDate from = today.minusDays(10);
    LocalDate to = today.minusDays(3);
    openRanges(selector);
    tap(selector.findViewById(R.id.page_custom));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // In the custom dialog, children 1 and 3 of the inner group are the start and end pickers;
    // DatePicker months are zero-based, hence the -1.
    ViewGroup pickers = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    pickers = (ViewGroup) pickers.getChildAt(0);
    ((DatePicker) pickers.getChildAt(1)).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
    ((DatePicker) pickers.getChildAt(3)).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
    tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    // The wait also needs the 8 columns, so it doesn't pass on the week's results still on screen.
    waitUntil(() -> stats.resultsView.getVisibility() == View.VISIBLE
        && stats.newFollowersGraph.graphView.getColumnChartData().getColumns().size() == 8);
    // The chart draws every label it is given, so only every second of the 8 days has one.
    assertEquals(4, stats.newFollowersGraph.graphView.getColumnChartData().getAxisXBottom().getValues().stream()
        .filter(day -> day.getLabelAsChars().length > 0).count());

    tap(main.findViewById(R.id.fragment_container_stats).findViewById(R.id.page_action));
    // LocalDate prints as yyyy-MM-dd, which is the form the link's from and to take.
    assertEquals(server.siteUrl() + "/social_media_report/" + artist + "?from=" + from + "&to=" + to, copiedLink(main));
  }

  @Test public void theReportLinkKeepsTheChosenRangeAfterARecreate() {
    artist = paidAccountWithArtist("Ann");
    server.connect(EMAIL, artist, "facebook");
    ActivityController<MainActivity> controller = recreatableMainScreen();
    View selector = statsTab(controller.get()).findViewById(R.id.date_selector);
    openRanges(selector);
    tap(selector.findViewById(R.id.page_week));
    // The week is chosen before the recreate; the new activity must still report it.
    MainActivity main = controller.recreate().get();
    tap(main.findViewById(R.id.fragment_container_stats).findViewById(R.id.page_action));
    LocalDate today = LocalDate.now(ZoneOffset.UTC);
    // A week ends today and starts six days back, seven days in all.
    assertTrue(copiedLink(main).endsWith("?from=" + today.minusDays(6) + "&to=" + today));
  }

  private static int count(StatsProviderView provider) {
    // Strips grouping commas before parsing, so "1,234" gives 1234; a non-numeric text such as a
    // connect prompt throws.
    return Integer.parseInt(provider.totalView.getText().toString().replace(",", ""));
  }

  private static String copiedLink(Context context) {
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // Reads the first item of the primary clip; nothing copied leaves no clip and the call fails.
    return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
  }
}
