/*
 * Frame layout that shows trends for one sale type and date range. It holds a total subtitle, a
 * column chart, badges for the data sources present, and entry points to top songs, releases,
 * countries and markets. TrendsSelectorFragment sets saleType, startDate and endDate and asks the
 * presenter to load. The presenter is attached while the view is in a window. It calls back
 * through the TrendsDateView methods to switch between loading, empty, error and source states and
 * to supply chart data and the total. Each click reports an analytics event and opens a detail
 * fragment for the same sale type and range.
 */
package com.galvetro.social.feature.trends.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvetro.social.NavigationManager;
import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.feature.trends.model.DailyTrends;
import com.galvetro.social.feature.trends.model.SaleType;
import com.galvetro.social.feature.trends.model.TrendsRepository;
import com.galvetro.social.feature.trends.presenter.TrendsDatePresenter;
import com.galvetro.social.feature.trends.topcountries.view.TopCountriesFragment;
import com.galvetro.social.feature.trends.topmarkets.view.TopMarketsFragment;
import com.galvetro.social.feature.trends.topreleases.view.TopReleasesFragment;
import com.galvetro.social.feature.trends.topsongs.view.TopSongsFragment;
import com.galvetro.social.util.CustomAxisFormatter;
import com.galvetro.social.util.DateHelper;
import com.galvetro.social.util.GraphHelper;
import com.galvetro.social.util.ViewHelper;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class TrendsView extends FrameLayout implements TrendsDateView {
    @Inject TrendsDatePresenter presenter;

    @BindView(R.id.trends_total_subtitle) TextView totalSubtitle;

    @BindView(R.id.trends_graph) TrendsGraphView graphView;

    @BindView(R.id.trends_top_markets_separator) View topMarketsSeparator;
    @BindView(R.id.trends_top_markets) View topMarkets;

    @BindView(R.id.trends_sources_layout) View sourcesLayout;
    @BindView(R.id.trends_source_spotify) View sourceSpotify;
    @BindView(R.id.trends_source_apple) View sourceApple;
    @BindView(R.id.trends_source_amazon) View sourceAmazon;

    @BindView(R.id.empty_layout) View emptyView;

    @BindView(R.id.status) View loadingStatus;

    /**
     * Set from outside before each load. The click handlers and setTotal read them, so they
     * describe the range last requested.
     */
    String startDate;
    String endDate;
    SaleType saleType;

    public TrendsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_trends_date, this);
        ButterKnife.bind(this);

        // The presenter must be injected here, before onAttachedToWindow attaches it.
        GalveTroApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The presenter stays attached for as long as the view is in a window and is detached when
        // it leaves.
        presenter.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.detach();

        super.onDetachedFromWindow();
    }

    @OnClick(R.id.trends_top_songs)
    void onTopSongsClicked() {
        GalveTroApplication.getAnalyticsClient()
                .report(saleType == SaleType.STREAMS ? EventName.TrendsStreams.TOP_SONGS : EventName.TrendsDownloads.TOP_SONGS);
        navigateTo(TopSongsFragment.newInstance(saleType.getName(), startDate, endDate), "top-songs");
    }

    @OnClick(R.id.trends_top_releases)
    void onTopReleasesClicked() {
        GalveTroApplication.getAnalyticsClient()
                .report(saleType == SaleType.STREAMS ? EventName.TrendsStreams.TOP_ALBUMS : EventName.TrendsDownloads.TOP_ALBUMS);
        navigateTo(TopReleasesFragment.newInstance(saleType.getName(), startDate, endDate), "top-releases");
    }

    @OnClick(R.id.trends_top_countries)
    void onTopCountriesClicked() {
        GalveTroApplication.getAnalyticsClient()
                .report(saleType == SaleType.STREAMS ? EventName.TrendsStreams.TOP_COUNTRIES : EventName.TrendsDownloads.TOP_COUNTRIES);
        navigateTo(TopCountriesFragment.newInstance(saleType.getName(), startDate, endDate), "top-countries");
    }

    @OnClick(R.id.trends_top_markets)
    void onTopMarketsClicked() {
        // Reports the downloads event whatever saleType is.
        GalveTroApplication.getAnalyticsClient().report(EventName.TrendsDownloads.TOP_MARKETS);
        navigateTo(TopMarketsFragment.newInstance(saleType.getName(), startDate, endDate), "top-markets");
    }

    /**
     * If the hosting activity is not a NavigationManager, nothing opens, although the analytics
     * event was already reported.
     */
    private void navigateTo(Fragment fragment, String tag) {
        if (ViewHelper.getActivity(this) instanceof NavigationManager) {
            ((NavigationManager) ViewHelper.getActivity(this)).showFragment(fragment, tag);
        }
    }

    @Override
    public void setSources(List<String> sources) {
        // Each badge shows only if its source id is in the list. An empty list hides all three
        // badges but still shows the layout.
        sourceSpotify.setVisibility(sources.contains(TrendsRepository.SOURCE_SPOTIFY) ? VISIBLE : GONE);
        sourceApple.setVisibility(sources.contains(TrendsRepository.SOURCE_APPLE) ? VISIBLE : GONE);
        sourceAmazon.setVisibility(sources.contains(TrendsRepository.SOURCE_AMAZON) ? VISIBLE : GONE);

        sourcesLayout.setVisibility(VISIBLE);
    }

    @Override
    public final void hideSources() {
        sourcesLayout.setVisibility(GONE);
    }

    @Override
    public final void setTrends(List<DailyTrends> trends, String startDate, String endDate) {
        this.graphView.setVisibility(VISIBLE);
        TrendsGraphView graphView = this.graphView;

        HashMap<String, DailyTrends> items = new HashMap<>();
        DateTime start = DateHelper.parseDate(startDate);
        // The count is inclusive. A start at offset -7 and an end at offset -1 are 6 days apart,
        // giving 6 + 1 = 7 days.
        int days = Days.daysBetween(start, DateHelper.parseDate(endDate)).getDays() + 1;
        for (int i = 0; i < trends.size(); i++) {
            // Keyed by each entry's date string, which must match the yyyy-MM-dd keys that
            // createColumns looks up. A later entry with the same date replaces an earlier one.
            items.put(trends.get(i).getDate(), trends.get(i));
        }

        List<AxisValue> axisValues = GraphHelper.buildDateAxisValues(start, days);
        List<Column> columns = graphView.createColumns(items, start, days);
        ColumnChartData data = new ColumnChartData(columns);

        // Labels come from the date axis values built for the same start and day count.
        Axis xAxis = new Axis().setValues(axisValues).setMaxLabelChars(0);
        xAxis.setTextColor(graphView.greyTextColor);
        xAxis.setHasSeparationLine(false);
        xAxis.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));

        Axis yAxis = new Axis();
        yAxis.setHasLines(false);
        yAxis.setAutoGenerated(true);
        yAxis.setHasSeparationLine(false);
        yAxis.setInside(false);
        // The right axis is generated from the data, formatted by CustomAxisFormatter and limited
        // to five label characters.
        yAxis = yAxis.setMaxLabelChars(5);
        yAxis.setTextColor(graphView.greyTextColor);
        yAxis.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        yAxis.setFormatter(new CustomAxisFormatter());

        data.setAxisXBottom(xAxis);
        data.setAxisYRight(yAxis);
        // The left axis only adds the zero reference line.
        data.setAxisYLeft(graphView.getZeroYAxis());
        data.setStacked(false);
        // Narrower columns for short ranges.
        data.setFillRatio(days < 14 ? 0.12F : 0.2F);
        // graphView is the TrendsGraphView wrapper, and its inner chart field receives the data.
        graphView.graphView.setColumnChartData(data);
    }

    @Override
    public final void showError() {
        graphView.setVisibility(GONE);
        totalSubtitle.setVisibility(GONE);
    }

    @Override
    public final void setTotal(int total) {
        totalSubtitle.setVisibility(VISIBLE);
        // Any sale type other than STREAMS uses the downloads wording.
        if (saleType == SaleType.STREAMS) {
            totalSubtitle.setText(getResources().getString(R.string.subtitle_total_streams, total));
        } else {
            totalSubtitle.setText(getResources().getString(R.string.subtitle_total_downloads, total));
        }
    }

    @Override
    public final void hideTopMarkets() {
        // The entry and its separator are hidden together.
        topMarkets.setVisibility(GONE);
        topMarketsSeparator.setVisibility(GONE);
    }

    @Override
    public void setLoadingViewVisible(boolean isVisible) {
        // Showing the loading state hides the chart, the total and the sources. Hiding it only
        // removes the status view. The others stay hidden until setTrends, setTotal or setSources
        // shows them again.
        if (isVisible) {
            graphView.setVisibility(GONE);
            totalSubtitle.setVisibility(GONE);
            sourcesLayout.setVisibility(GONE);
            loadingStatus.setVisibility(VISIBLE);
        } else {
            loadingStatus.setVisibility(GONE);
        }
    }

    @Override
    public void setTrendsEmptyViewVisible(boolean isVisible) {
        // The empty state hides the chart and the sources but leaves the total subtitle as it is.
        if (isVisible) {
            graphView.setVisibility(GONE);
            sourcesLayout.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(GONE);
        }
    }
}
