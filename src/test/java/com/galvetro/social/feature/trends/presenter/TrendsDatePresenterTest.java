/*
 * Drives TrendsDatePresenter with a fake API and a view that records each call as a line of text,
 * then checks the requests sent and what the view was given, in order. The fake API comes from
 * TopListPresenterTest's helpers: it logs each request into the given list and answers
 * trendsSources with SOURCES and any other call with the trends the test passes in. The tests
 * cover a loaded chart, a repeated range that sends no request, a change of sale type, and an
 * empty result for a view attached only after the load.
 */
package com.galvetro.social.feature.trends.presenter;

import static org.junit.Assert.assertEquals;

import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.feature.account.model.AccountRepositoryTest;
import com.galvetro.social.feature.trends.model.DailyTrends;
import com.galvetro.social.feature.trends.model.SaleType;
import com.galvetro.social.feature.trends.model.TrendsSource;
import com.galvetro.social.feature.trends.view.TrendsDateView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrendsDatePresenterTest {
  /**
   * Holds two sale types: streaming with one source and downloads with two. The assertions below
   * show the presenter lower-cases the names, so "iTunes" and "Amazon" come out as itunes and
   * amazon.
   */
  static final List<TrendsSource> SOURCES = AccountRepositoryTest.GSON.fromJson(
      "[{\"type\": \"streaming\", \"sources\": [\"Spotify\"]},"
          + " {\"type\": \"downloads\", \"sources\": [\"iTunes\", \"Amazon\"]}]",
      new TypeToken<List<TrendsSource>>() {}.getType());

  /** Records what the presenter shows, one line a call. */
  static class RecordingView implements TrendsDateView {
    /**
     * Holds one entry per recorded call, oldest first. setLoadingViewVisible and hideTopMarkets
     * add nothing, so the assertions never see them.
     */
    final List<String> shown = new ArrayList<>();

    @Override public void setLoadingViewVisible(boolean isVisible) {
    }

    @Override public void setSources(List<String> sources) {
      shown.add("sources " + sources);
    }

    @Override public void hideSources() {
      shown.add("no sources");
    }

    @Override public void setTrends(List<DailyTrends> trends, String startDate, String endDate) {
      shown.add("chart of " + trends.size() + " days " + startDate + " " + endDate);
    }

    @Override public void setTrendsEmptyViewVisible(boolean isVisible) {
      shown.add("empty " + isVisible);
    }

    @Override public void setTotal(int total) {
      shown.add("total " + total);
    }

    @Override public void showError() {
      shown.add("error");
    }

    @Override public void hideTopMarkets() {
    }
  }

  /**
   * The lambda answers by request name, so a single trends list serves every trends request of a
   * test.
   */
  static TrendsDatePresenter presenter(List<String> requests, List<DailyTrends> trends) {
    return new TrendsDatePresenter(TopListPresenterTest.repository(TopListPresenterTest.api(requests,
        (name, args) -> ApiResponse.success(name.equals("trendsSources") ? SOURCES : trends))));
  }

  @Test public void trendsOfASaleTypeShowTheirChartSourcesAndTotalAndAreCachedByRange() {
    List<String> requests = new ArrayList<>();
    TrendsDatePresenter presenter = presenter(requests,
        Arrays.asList(new DailyTrends("2024-03-01", 3), new DailyTrends("2024-03-02", 5)));
    RecordingView view = new RecordingView();
    presenter.attach(view);

    presenter.loadTrends(SaleType.DOWNLOADS, "2024-03-01", "2024-03-02");
    assertEquals(Arrays.asList("trendsSources []",
        "trends [2024-03-01, 2024-03-02, songs, downloads, [itunes, amazon]]"), requests);
    // The total of 8 is the two days' counts added up, 3 + 5.
    assertEquals(Arrays.asList("sources [itunes, amazon]", "chart of 2 days 2024-03-01 2024-03-02",
        "empty false", "total 8"), view.shown);

    // Only the STREAMS load sends a request, which makes three in all: the repeated range is
    // served without one, and the sources are not fetched again. The first load showed four lines,
    // so index 8 means the repeat showed four more (4 to 7) before the streams sources.
    presenter.loadTrends(SaleType.DOWNLOADS, "2024-03-01", "2024-03-02");
    presenter.loadTrends(SaleType.STREAMS, "2024-03-01", "2024-03-02");
    assertEquals("trends [2024-03-01, 2024-03-02, songs, streams, [spotify]]", requests.get(2));
    assertEquals(3, requests.size());
    assertEquals("sources [spotify]", view.shown.get(8));
  }

  @Test public void noTrendsShowTheEmptyStateAndAZeroTotal() {
    TrendsDatePresenter presenter = presenter(new ArrayList<>(), Collections.emptyList());
    RecordingView view = new RecordingView();
    // The load runs before any view is attached, yet the view receives the result on attach. An
    // empty list gives no chart line, but it does give the empty state, an error call and a zero
    // total.
    presenter.loadTrends(SaleType.STREAMS, "2024-03-01", "2024-03-07");
    presenter.attach(view);
    assertEquals(Arrays.asList("sources [spotify]", "empty true", "error", "total 0"), view.shown);
  }
}
