package com.galvetro.social.feature.stats.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.stats.model.DailyStats;
import com.galvetro.social.feature.stats.model.SingleDayProviderStats;
import com.galvetro.social.feature.stats.model.SingleDayStats;
import com.galvetro.social.util.CustomAxisFormatter;
import com.galvetro.social.util.DateHelper;
import com.galvetro.social.util.GraphHelper;
import com.galvetro.social.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import org.joda.time.DateTime;
import org.joda.time.Days;

import rx.functions.Func1;

/**
 * Draws a stacked column chart with one column per day of a stats range and one subcolumn per
 * chosen network. A function supplied by the caller picks which value is plotted. showGraph first
 * scans the days to index them by date and to find the stacked minimum and maximum. It then builds
 * the axes and the columns and hands the data to the chart. The network colors are loaded once in
 * the constructor.
 */
public class StatsGraphView extends LinearLayout {


    @BindView(R.id.graph_view) ColumnChartView graphView;
    @Inject TimeFormatter timeFormatter;
    private int instagramColor;
    private int soundcloudColor;
    private int facebookColor;
    private int twitterColor;
    private int youtubeColor;

    private int mixcloudColor;
    private int darkColor;
    private int greyColor;

    public StatsGraphView(Context context) {
        this(context, null);
    }

    public StatsGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatsGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_column_graph, this);
        ButterKnife.bind(this);

        graphView.setValueSelectionEnabled(true);
        graphView.setZoomEnabled(false);

        facebookColor = ResourcesCompat.getColor(getResources(), R.color.text_color_facebook, null);
        instagramColor = ResourcesCompat.getColor(getResources(), R.color.text_color_instagram, null);
        twitterColor = ResourcesCompat.getColor(getResources(), R.color.text_color_twitter, null);
        soundcloudColor = ResourcesCompat.getColor(getResources(), R.color.text_color_soundcloud, null);
        youtubeColor = ResourcesCompat.getColor(getResources(), R.color.text_color_youtube, null);
        mixcloudColor = ResourcesCompat.getColor(getResources(), R.color.text_color_mixcloud, null);
        greyColor = ResourcesCompat.getColor(getResources(), R.color.text_color_grey, null);
        darkColor = ResourcesCompat.getColor(getResources(), R.color.text_color_dark, null);

        // Skips injection in the layout editor preview, so the view can still be built there.
        // timeFormatter stays null in that case.
        if (!isInEditMode()) {
            GalveTroApplication.getAppComponent().inject(this);
        }
    }

    public final void showGraph(DailyStats stats, Set<SocialNetworkType> providers, Func1<SingleDayProviderStats, Float> valueFor) {
        float yMin, yMax;
        // Both limits start at zero, so the zero line always falls inside the y range even when
        // every value has the same sign.
        yMin = yMax = 0;
        HashMap<String, SingleDayStats> statsByDate = new HashMap<>();
        DateTime start = DateHelper.toDateTime(stats.getStartDate());
        // Inclusive day count. The loop expects stats.get(i) to exist for every index from 0 to
        // days - 1.
        int days = Days.daysBetween(start, DateHelper.toDateTime(stats.getEndDate())).getDays() + 1;
        for (int i = 0; i < days; i++) {
            // Days are indexed by date string so buildColumns can find each one by its formatted
            // date.
            statsByDate.put(stats.get(i).getDate(), stats.get(i));
            float negativeSum = sumNegativeDeltas(stats.get(i), providers, valueFor);
            float positiveSum = sumPositiveDeltas(stats.get(i), providers, valueFor);
            // Positive and negative parts are tracked apart because stacked values grow away from
            // zero in both directions. For example, values +5, +3 and -2 give a positive sum of 8
            // and a negative sum of -2.
            yMin = negativeSum < yMin ? negativeSum : yMin;
            yMax = positiveSum > yMax ? positiveSum : yMax;
        }

        final List<AxisValue> xAxisValues = GraphHelper.buildDateAxisValues(start, days);
        final List<AxisValue> yAxisValues = GraphHelper.buildAxisValues(yMin, yMax);
        final List<Column> columns = buildColumns(statsByDate, providers, start, days, valueFor);

        ColumnChartData data = new ColumnChartData(columns);


        final Axis xAxis = new Axis().setValues(xAxisValues).setMaxLabelChars(0);
        xAxis.setTextColor(greyColor);
        xAxis.setHasSeparationLine(false);
        xAxis.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        data.setAxisXBottom(xAxis);

        final Axis yAxisBase = new Axis();
        yAxisBase.setHasLines(false);
        final Axis yAxisWithValues = yAxisBase.setValues(yAxisValues);
        yAxisWithValues.setHasSeparationLine(false);
        yAxisWithValues.setInside(false);
        final Axis yAxis = yAxisWithValues.setMaxLabelChars(5);
        yAxis.setTextColor(greyColor);
        yAxis.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        yAxis.setFormatter(new CustomAxisFormatter());

        // Value labels go on the right axis. The left axis only draws the zero baseline.
        data.setAxisYRight(yAxis);

        final Axis yZeroAxis = getZeroYAxis();
        data.setAxisYLeft(yZeroAxis);

        data.setStacked(true);
        // Ranges under 14 days use a fill ratio of 0.12, so 7 days gives 0.12 and 30 days gives
        // 0.2.
        data.setFillRatio(days < 14 ? 0.12f : 0.2f);

        graphView.setColumnChartData(data);
    }


    /**
     * Builds an axis with a single value at zero, an empty label and lines turned on, drawn in the
     * dark color as the baseline.
     */
    private Axis getZeroYAxis() {
        final AxisValue zero = new AxisValue(0);
        zero.setLabel("");
        final Axis zeroAxisBase = new Axis();
        zeroAxisBase.setHasLines(true);
        final Axis zeroAxisWithValues = zeroAxisBase.setValues(Collections.singletonList(zero));
        zeroAxisWithValues.setHasSeparationLine(false);
        zeroAxisWithValues.setInside(false);
        final Axis yZeroAxis = zeroAxisWithValues.setMaxLabelChars(0);
        yZeroAxis.setTextColor(greyColor);
        yZeroAxis.setLineColor(darkColor);
        yZeroAxis.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        return yZeroAxis;
    }


    /**
     * Adds up only the below-zero values of the day. Missing entries count as zero through
     * valueFor.
     */
    private static float sumNegativeDeltas(SingleDayStats stats, Set<SocialNetworkType> types, Func1<SingleDayProviderStats, Float> valueFor) {
        float total = 0;
        for (SocialNetworkType type : types) {
            float value = valueFor(stats, type, valueFor);
            total = value < 0 ? total + value : total;
        }
        return total;
    }

    private static float sumPositiveDeltas(SingleDayStats stats, Set<SocialNetworkType> types, Func1<SingleDayProviderStats, Float> valueFor) {
        float total = 0;
        for (SocialNetworkType type : types) {
            float value = valueFor(stats, type, valueFor);
            total = value > 0 ? total + value : total;
        }
        return total;
    }

    /**
     * Each day's key is formatted as yyyy-MM-dd, so it must match the strings returned by
     * getDate(). A mismatch leaves that day null, and it is drawn with all values at zero.
     */
    private List<Column> buildColumns(HashMap<String, SingleDayStats> stats, Set<SocialNetworkType> providers, DateTime start, int days, Func1<SingleDayProviderStats, Float> valueFor) {
        final List<Column> columns = new ArrayList<>(days);
        for (int i = 0; i < days; i++) {
            DateTime d = start.plusDays(i);
            final Column column = new Column(buildSubcolumns(stats.get(d.toString("yyyy-MM-dd")), providers, valueFor));
            column.setHasLabelsOnlyForSelected(true);
            columns.add(column);
        }
        return columns;
    }


    private List<SubcolumnValue> buildSubcolumns(SingleDayStats stats, Set<SocialNetworkType> types, Func1<SingleDayProviderStats, Float> valueFor) {
        final List<SubcolumnValue> subcolumns = new ArrayList<>(types.size());
        int color;
        for (SocialNetworkType type : types) {
            // Resets to 0 for each network, so a type missing from the switch gets color 0, not
            // the previous network's color.
            color = 0;
            float value = valueFor(stats, type, valueFor);
            switch (type) {
                case FACEBOOK: color = facebookColor; break;
                case TWITTER: color = twitterColor; break;
                case INSTAGRAM: color = instagramColor; break;
                case SOUNDCLOUD: color = soundcloudColor;
                    break;
                case YOUTUBE: color = youtubeColor; break;
                case MIXCLOUD: color = mixcloudColor;
                    break;
            }
            subcolumns.add(new SubcolumnValue(value, color));
        }
        return subcolumns;
    }

    /**
     * Returns 0 when the day or its entry for the network is missing. Gaps are drawn as empty
     * columns instead of failing.
     */
    private static float valueFor(SingleDayStats stats, SocialNetworkType type, Func1<SingleDayProviderStats, Float> valueFor) {
        return stats != null && stats.getForSocialNetwork(type) != null ?
                valueFor.call(stats.getForSocialNetwork(type)) : 0;
    }
}
