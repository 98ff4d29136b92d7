/*
 * Binds a TrendsView's fields to child views found by id under a source view, and routes clicks on
 * four views to the view's handler methods. The constructor looks up each required view and, for
 * clickable ones, keeps the view in a private field and attaches a listener that calls back into
 * the target. unbind reverses all of this once: it nulls every bound field on the target, then
 * detaches and forgets each listener view, so the pair must be used as constructor first, then a
 * single unbind.
 */
package com.galvetro.social.feature.trends.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class TrendsView_ViewBinding implements Unbinder {
  private TrendsView target;

  /**
   * Each clickable view is stored here so unbind can remove its listener later; the four views
   * without a target field are reachable only through these.
   */
  private View topMarketsView;

  private View topSongsView;

  private View topReleasesView;

  private View topCountriesView;

  public TrendsView_ViewBinding(final TrendsView target, View source) {
    this.target = target;

    View view;
    target.graphView = Utils.findRequiredViewAsType(source, R.id.trends_graph, "field 'graphView'", TrendsGraphView.class);
    target.totalSubtitle = Utils.findRequiredViewAsType(source, R.id.trends_total_subtitle, "field 'totalSubtitle'", TextView.class);
    target.sourcesLayout = Utils.findRequiredView(source, R.id.trends_sources_layout, "field 'sourcesLayout'");
    target.sourceSpotify = Utils.findRequiredView(source, R.id.trends_source_spotify, "field 'sourceSpotify'");
    target.sourceApple = Utils.findRequiredView(source, R.id.trends_source_apple, "field 'sourceApple'");
    target.sourceAmazon = Utils.findRequiredView(source, R.id.trends_source_amazon, "field 'sourceAmazon'");
    // The description string names both the field and the handler, so a missing id is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.trends_top_markets, "field 'topMarkets' and method 'onTopMarketsClicked'");
    target.topMarkets = view;
    topMarketsView = view;
    // The debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopMarketsClicked();
      }
    });
    target.topMarketsSeparator = Utils.findRequiredView(source, R.id.trends_top_markets_separator, "field 'topMarketsSeparator'");
    target.loadingStatus = Utils.findRequiredView(source, R.id.status, "field 'loadingStatus'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyView'");
    // Top songs has a click handler but no field on the target, so only topSongsView keeps the
    // reference; the same holds for releases and countries below.
    view = Utils.findRequiredView(source, R.id.trends_top_songs, "method 'onTopSongsClicked'");
    topSongsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopSongsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trends_top_releases, "method 'onTopReleasesClicked'");
    topReleasesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopReleasesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trends_top_countries, "method 'onTopCountriesClicked'");
    topCountriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCountriesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrendsView target = this.target;
    // A second unbind finds target already null and throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.graphView = null;
    target.totalSubtitle = null;
    target.sourcesLayout = null;
    target.sourceSpotify = null;
    target.sourceApple = null;
    target.sourceAmazon = null;
    target.topMarkets = null;
    target.topMarketsSeparator = null;
    target.loadingStatus = null;
    target.emptyView = null;

    // Listeners capture the final target, so clearing them here stops the views from reaching a
    // target whose fields are already null.
    topMarketsView.setOnClickListener(null);
    topMarketsView = null;
    topSongsView.setOnClickListener(null);
    topSongsView = null;
    topReleasesView.setOnClickListener(null);
    topReleasesView = null;
    topCountriesView.setOnClickListener(null);
    topCountriesView = null;
  }
}
