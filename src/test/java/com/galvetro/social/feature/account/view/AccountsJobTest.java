/*
 * Exercises the account stack of the main screen end to end against the test server held by
 * AppJobTest. It covers choosing a default artist, the account figures and links, signing out,
 * connecting and disconnecting networks, the transactions list, the trends pages and the pro-plus
 * offer. Each test starts with logInWithArtists, which sets main and the artists list for the
 * helpers that follow. Figures on screen are compared with what apiGet reads straight from the
 * server with the stored session token. fixToday pins the app's clock so that the date ranges in
 * those reads match the ranges the app requests.
 */
package com.galvetro.social.feature.account.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galvetro.social.AppJobTest;
import com.galvetro.social.MainActivity;
import com.galvetro.social.R;
import com.galvetro.social.feature.settings.view.ConnectSocialActivity;
import com.galvetro.social.util.NumberFormatter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** The account stack, reached from the main screen's account tab. */
public class AccountsJobTest extends AppJobTest {
  /**
   * Set by logInWithArtists; every helper below reads it.
   */
  private MainActivity main;
  /**
   * The account list; its adapter holds a header row, then the artists, then a footer row.
   */
  private RecyclerView artists;

  /**
   * Logs in with a paid account holding the artists, each connected to the network beside it, and
   * goes past the tutorial.
   */
  private String[] logInWithArtists(String... namesAndNetworks) {
    // Arguments come in name and network pairs, so 4 arguments give 2 artists; an odd last
    // argument is dropped by the integer division.
    String[] uuids = new String[namesAndNetworks.length / 2];
    for (int i = 0; i < uuids.length; i++) {
      // The first artist comes with the paid account; each later artist is added to that account
      // on the server, then connected to its network.
      uuids[i] = i == 0 ? paidAccountWithArtist(namesAndNetworks[0]) : server.addArtist(EMAIL, namesAndNetworks[2 * i]);
      server.connect(EMAIL, uuids[i], namesAndNetworks[2 * i + 1]);
    }
    if (uuids.length == 1) {
      main = mainScreen();
    } else {
      // With no lone artist to make the default, the main screen stays on the account stack.
      Activity tutorial = logIn(EMAIL, PASSWORD);
      tutorial.findViewById(R.id.tutorial_btn_skip).performClick();
      // The activity started from the tutorial must be the main screen, or the cast fails.
      main = (MainActivity) next(tutorial);
    }
    artists = (RecyclerView) main.findViewById(R.id.accounts_recycler);
    return uuids;
  }

  /** Opens the account tab and waits until its artists (between header and footer) are drawn. */
  private void openAccount(int artistCount) {
    // A tap turns ButterKnife's click handlers off until the main looper runs again.
    shadowOf(Looper.getMainLooper()).idle();
    main.findViewById(R.id.tab_account).performClick();
    // The row count is the artists plus header and footer, so 2 artists means 4 rows.
    waitUntil(() -> artists.getAdapter().getItemCount() == artistCount + 2);
    // Laid out so that getChildAt in the callers returns bound rows.
    layOut();
  }

  private void layOut() {
    // A fixed 1080 by 1920 pass gives each RecyclerView a size, so it binds and attaches its rows
    // and asks for further pages.
    View root = main.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
  }

  /** Today is 2024-05-10 for the app, so the stand-in's figures of its ranges stay the same. */
  private void fixToday() {
    // Noon UTC keeps the local date on the 10th in any zone up to twelve hours from UTC.
    DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 5, 10, 12, 0, DateTimeZone.UTC).getMillis());
  }

  @After public void realToday() {
    DateTimeUtils.setCurrentMillisSystem();
  }

  /** Scrolls the paged list down until it holds all the rows. */
  private void scrollToEnd(RecyclerView list, int rows) {
    // Each pass scrolls to the last row loaded, lays out so the list asks for the next page, and
    // waits until it has grown. The final check fails if the list went past the expected count.
    while (list.getAdapter().getItemCount() < rows) {
      int shown = list.getAdapter().getItemCount();
      list.scrollToPosition(shown - 1);
      layOut();
      waitUntil(() -> list.getAdapter().getItemCount() > shown);
    }
    assertEquals(rows, list.getAdapter().getItemCount());
  }

  private String text(int id) {
    return ((TextView) main.findViewById(id)).getText().toString();
  }

  /** Fetches the page with the headers given, following its redirects. */
  private HttpURLConnection fetch(String url, Map<String, String> headers) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    headers.forEach(connection::setRequestProperty);
    // getResponseCode sends the request and follows redirects, so getURL afterwards gives the page
    // it ended on.
    connection.getResponseCode();
    return connection;
  }

  private String apiGet(String path) throws IOException {
    try (InputStream in = fetch(server.baseUrl() + path,
        Map.of("Authorization", preferences.getString("jgmtoken", ""))).getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  @Test public void choosesTheDefaultArtistSeesTheAccountFiguresFollowsTheLinksAndLogsOut() throws Exception {
    String[] uuids = logInWithArtists("Ann Artist", "twitter", "Bea Band", "youtube");
    // No default artist yet: the account stack shows first, covered until one is chosen.
    waitUntil(() -> artists.getAdapter().getItemCount() == 4);
    layOut();
    assertEquals(View.VISIBLE, main.findViewById(R.id.account_header_banner).getVisibility());
    assertEquals(EMAIL, text(R.id.account_email));
    // The balance is read from the server's user_details and formatted as US currency to match the
    // screen's text.
    float balance = JsonParser.parseString(apiGet("user_details")).getAsJsonObject()
        .getAsJsonObject("data").get("balance").getAsFloat();
    waitUntil(() -> text(R.id.account_balance).equals(NumberFormat.getCurrencyInstance(Locale.US).format(balance)));
    // Row 2 is the second artist, since the header takes row 0.
    assertEquals("Bea Band", ((TextView) artists.getChildAt(2).findViewById(R.id.artist_title)).getText());
    assertEquals(View.VISIBLE, artists.getChildAt(2).findViewById(R.id.artist_provider_youtube).getVisibility());

    // Choosing an artist stores its uuid as the default and returns to the main pages, child 0 of
    // the switcher, titled with that artist.
    artists.getChildAt(2).performClick();
    assertEquals(uuids[1], preferences.getString("default_artist", null));
    assertEquals(0, ((ViewFlipper) main.findViewById(R.id.main_switcher)).getDisplayedChild());
    assertEquals("Bea Band", text(R.id.page_title));
    openAccount(2);
    // Row 1 is the first artist; choosing it changes the title once the artist is loaded.
    artists.getChildAt(1).performClick();
    waitUntil(() -> text(R.id.page_title).equals("Ann Artist"));

    openAccount(2);
    // Each link action starts a view intent, which the shadow activity hands back in order.
    main.findViewById(R.id.account_report_action).performClick();
    assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("help.distributor.example"));
    main.findViewById(R.id.account_legal_action).performClick();
    assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("/terms#musicapp-social"));
    main.findViewById(R.id.account_settings_action).performClick();
    assertEquals("https://web.musicapp.example/login", shadowOf(main).getNextStartedActivity().getDataString());

    // Signing out finishes the main screen, empties the token and removes the default artist.
    main.findViewById(R.id.account_sign_out_action).performClick();
    assertTrue(main.isFinishing());
    Activity login = next(main);
    assertEquals(View.VISIBLE, login.findViewById(R.id.login_container).getVisibility());
    assertEquals("", preferences.getString("jgmtoken", ""));
    assertFalse(preferences.contains("default_artist"));
  }

  /** The settings of the default artist, connected to YouTube: its switches. */
  private void openSettingsOfAnArtistOnYoutube() {
    logInWithArtists("Ann Artist", "youtube");
    openAccount(1);
    artists.getChildAt(1).findViewById(R.id.artist_settings).performClick();
    waitUntil(() -> main.findViewById(R.id.youtube_switch) != null
        && ((CompoundButton) main.findViewById(R.id.youtube_switch)).isChecked());
  }

  @Test public void connectsANetworkThroughItsConnectPageAndDisconnectsAnother() throws Exception {
    openSettingsOfAnArtistOnYoutube();

    // Turning a network on starts the connect screen for a result; that screen is built here from
    // the same intent.
    main.findViewById(R.id.twitter_switch).performClick();
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    Activity connect = Robolectric.buildActivity(ConnectSocialActivity.class, started.intent).setup().get();
    // A WebView loads nothing here: the host fetches the page the app loads, with the headers it
    // gives, and hands the page it is sent on to back to the app's client.
    WebView webView = connect.findViewById(R.id.web_view);
    ShadowWebView page = shadowOf(webView);
    String connectPage = page.getLastLoadedUrl();
    // A page on the API host that the web page goes on to is loaded by the app alone, with the
    // session token, and not by the WebView again without it.
    assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, connectPage));
    // That load carries the session token as its Authorization header.
    assertEquals(preferences.getString("jgmtoken", ""), page.getLastAdditionalHttpHeaders().get("Authorization"));
    // The connect page is fetched with those headers and its redirects are followed; the URL it
    // ends on is handed back to the client, which then finishes the connect screen.
    String redirected = fetch(connectPage, page.getLastAdditionalHttpHeaders()).getURL().toString();
    page.getWebViewClient().shouldOverrideUrlLoading(webView, redirected);
    waitUntil(connect::isFinishing);
    // Robolectric does not deliver the result by itself, so the connect screen's code and intent
    // are passed to main.
    shadowOf(main).receiveResult(started.intent, shadowOf(connect).getResultCode(), shadowOf(connect).getResultIntent());
    // The stored default artist now lists the new network.
    waitUntil(() -> preferences.getString("default_artist_obj", "").contains("twitter"));

    // Turning YouTube off must remove it from the stored default artist.
    main.findViewById(R.id.youtube_switch).performClick();
    waitUntil(() -> !preferences.getString("default_artist_obj", "").contains("youtube"));
    // Back on the account list, the artist row's network icons follow both changes.
    main.findViewById(R.id.back_button).performClick();
    layOut();
    assertEquals(View.VISIBLE, artists.getChildAt(1).findViewById(R.id.artist_provider_twitter).getVisibility());
    assertEquals(View.GONE, artists.getChildAt(1).findViewById(R.id.artist_provider_youtube).getVisibility());
    // The server's own artist list confirms the change.
    String connected = JsonParser.parseString(apiGet("artists")).getAsJsonObject().getAsJsonObject("data")
        .getAsJsonArray("artists").get(0).getAsJsonObject().get("providers").toString();
    assertTrue(connected.contains("twitter") && !connected.contains("youtube"));
  }

  @Test public void seesTheTransactionsUnderTheBalanceHeader() throws Exception {
    logInWithArtists("Ann Artist", "twitter");
    // Pinned after login so that the range the app asks for matches the one read below: 30 days
    // ending today, 2024-04-11 to 2024-05-10.
    fixToday();
    openAccount(1);
    String balance = text(R.id.account_balance);
    main.findViewById(R.id.account_balance_action).performClick();
    // The amount view exists once the balance screen has bound its first transaction row.
    waitUntil(() -> main.findViewById(R.id.transaction_ammount) != null);
    assertEquals(balance, text(R.id.balance_value));
    // The server's rows for the same range give the newest transaction and the number of rows the
    // list must reach.
    JsonArray rows = JsonParser.parseString(apiGet("transactions?page_num=1&page_size=0"
        + "&start_date=2024-04-11&end_date=2024-05-10")).getAsJsonObject().getAsJsonArray("data");
    JsonObject newest = rows.get(0).getAsJsonObject();
    assertEquals(newest.get("description").getAsString(), text(R.id.transaction_name));
    assertEquals(NumberFormat.getCurrencyInstance(Locale.US).format(newest.get("amount").getAsFloat()),
        text(R.id.transaction_ammount));
    // The header is the list's first row.
    scrollToEnd(main.getSupportFragmentManager().findFragmentByTag("balance").getView()
        .findViewById(R.id.content_recycler), rows.size() + 1);
  }

  @Test public void seesTheTrendsAndTheFourTopListsOfASaleTypeAndRangePageByPage() throws Exception {
    logInWithArtists("Ann Artist", "twitter");
    fixToday();
    openAccount(1);
    main.findViewById(R.id.account_trends_action).performClick();
    waitUntil(() -> main.findViewById(R.id.viewpager) != null);
    ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
    Fragment trends = main.getSupportFragmentManager().findFragmentByTag("trends");
    // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so this finds
    // page 1.
    View downloads = trends.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView();
    // The month range here runs from 2024-04-10 to 2024-05-09, the 30 days before the pinned
    // today, as in range below.
    downloads.findViewById(R.id.page_month).performClick();
    TextView total = downloads.findViewById(R.id.trends_total_subtitle);
    waitUntil(() -> total.getVisibility() == View.VISIBLE);
    assertTrue(total.getText().toString().endsWith("downloads in total"));
    assertEquals(View.VISIBLE, downloads.findViewById(R.id.trends_source_amazon).getVisibility());

    String range = "?sale_type=downloads&page_num=1&page_size=0&start_date=2024-04-10&end_date=2024-05-09";
    int[] buttons = {R.id.trends_top_songs, R.id.trends_top_releases, R.id.trends_top_countries, R.id.trends_top_markets};
    String[] lists = {"songs", "releases", "countries", "markets"};
    // Each top list names its count field differently; index i lines up buttons, lists and
    // quantities.
    String[] quantities = {"quantity", "album_quantity", "units_sold", "units_sold"};
    for (int i = 0; i < lists.length; i++) {
      JsonArray rows = JsonParser.parseString(apiGet("trends/" + lists[i] + range)).getAsJsonObject().getAsJsonArray("data");
      downloads.findViewById(buttons[i]).performClick();
      // top_rank exists once the top list screen has bound its first row.
      waitUntil(() -> main.findViewById(R.id.top_rank) != null);
      assertEquals(NumberFormatter.formatCount(rows.get(0).getAsJsonObject().get(quantities[i]).getAsInt()),
          text(R.id.top_quantity));
      scrollToEnd(main.findViewById(R.id.top_list).findViewById(R.id.content_recycler), rows.size());
      // Back returns to the trends page before the next list is opened.
      main.onBackPressed();
    }
  }

  @Test public void anAccountWithoutArtistsOffersProPlusAndTakesUpAnArtistAddedLater() throws Exception {
    // A pro plan expiring far in the future, with no artists given, so the login below goes
    // through the tutorial.
    server.setPlan(EMAIL, "pro", "2099-12-31 23:59:59");
    logInWithArtists();
    View proPlus = main.findViewById(R.id.account_pro_plus_manage);
    waitUntil(() -> proPlus.getVisibility() == View.VISIBLE);
    String uuid = server.addArtist(EMAIL, "Ann Artist");
    // Leaves the account stack and comes back to it.
    main.findViewById(R.id.account_tab_account).performClick();
    openAccount(1);
    // The added artist, the only one, becomes the default, and the pro-plus offer is hidden again.
    waitUntil(() -> uuid.equals(preferences.getString("default_artist", null)));
    assertEquals(View.GONE, proPlus.getVisibility());
  }

  @Test public void backingOutOfTheConnectPageLeavesTheNetworkOff() throws Exception {
    openSettingsOfAnArtistOnYoutube();
    CompoundButton twitter = (CompoundButton) main.findViewById(R.id.twitter_switch);
    twitter.performClick();
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    Activity connect = Robolectric.buildActivity(ConnectSocialActivity.class, started.intent).setup().get();
    // Backing out sends a result that must leave the switch off and the network out of the stored
    // artist.
    connect.findViewById(R.id.back_button).performClick();
    shadowOf(main).receiveResult(started.intent, shadowOf(connect).getResultCode(), shadowOf(connect).getResultIntent());
    waitUntil(() -> !twitter.isChecked());
    assertFalse(preferences.getString("default_artist_obj", "").contains("twitter"));
  }

  @Test public void aFailurePageWhoseArtistCanNotBeFetchedAgainLeavesTheNetworkOff() throws Exception {
    openSettingsOfAnArtistOnYoutube();
    CompoundButton twitter = (CompoundButton) main.findViewById(R.id.twitter_switch);
    twitter.performClick();
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    Activity connect = Robolectric.buildActivity(ConnectSocialActivity.class, started.intent).setup().get();
    WebView webView = connect.findViewById(R.id.web_view);
    // The session ends before the page comes back, so the artist list can't be fetched again.
    server.expireSessions(EMAIL);
    // A failure URL for this artist, with the uuid taken from the intent's page_id extra, is
    // handed to the client as the page it was sent on to.
    shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
        server.baseUrl() + "connections/twitter/failure?artist_uuid=" + started.intent.getStringExtra("page_id"));
    waitUntil(connect::isFinishing);
    // In this case the connect screen ends with result code 99.
    assertEquals(99, shadowOf(connect).getResultCode());
    shadowOf(main).receiveResult(started.intent, shadowOf(connect).getResultCode(), shadowOf(connect).getResultIntent());
    waitUntil(() -> !twitter.isChecked());
    assertFalse(preferences.getString("default_artist_obj", "").contains("twitter"));
  }
}
