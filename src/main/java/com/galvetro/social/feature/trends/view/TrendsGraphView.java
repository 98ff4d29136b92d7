/*
 * Column chart view that inflates its own layout and binds the chart. The chart allows value
 * selection but not zoom, and the view caches three colors from resources. createColumns turns a
 * map of daily trends, keyed by date string, into one column per day from a start date.
 * getZeroYAxis builds an axis with a single unlabeled value at zero that draws a reference line.
 * TrendsView reads greyTextColor and calls both methods to build its chart data.
 */
package com.galvetro.social.feature.trends.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.feature.trends.model.DailyTrends;
import com.galvetro.social.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import org.joda.time.DateTime;

public class TrendsGraphView extends LinearLayout {
    @Inject TimeFormatter timeFormatter;

    @BindView(R.id.graph_view) ColumnChartView graphView;

    private int accentColor;
    /**
     * Package-visible because TrendsView reads it to color its own axes.
     */
    int greyTextColor;
    private int darkTextColor;

    public TrendsGraphView(Context context) {
        this(context, null);
    }

    public TrendsGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendsGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        inflate(getContext(), R.layout.view_column_graph, this);
        ButterKnife.bind(this);

        graphView.setValueSelectionEnabled(true);
        graphView.setZoomEnabled(false);

        accentColor = ResourcesCompat.getColor(getResources(), R.color.accent, null);
        greyTextColor = ResourcesCompat.getColor(getResources(), R.color.text_color_grey, null);
        darkTextColor = ResourcesCompat.getColor(getResources(), R.color.text_color_dark, null);

        // Injection is skipped in layout editor preview and runs only when the view is actually in
        // use.
        if (!isInEditMode()) {
            GalveTroApplication.getAppComponent().inject(this);
        }
    }

    /**
     * Returns exactly days columns, in date order. A day with no entry under its yyyy-MM-dd key
     * gets a column with no subcolumn values, so gaps keep their place instead of shifting later
     * days. For example, with days 7 and entries for only the first and last day, five of the
     * seven columns are empty.
     */
    final List<Column> createColumns(HashMap<String, DailyTrends> items, DateTime startDate, int days) {
        List<Column> columns = new ArrayList<>(days);
        for (int point = 0; point < days; point++) {
            DateTime currentDate = startDate.plusDays(point);
            // Map keys must use this exact yyyy-MM-dd form, or the entry is never found.
            DailyTrends dailyTrends = items.get(currentDate.toString("yyyy-MM-dd"));

            List<SubcolumnValue> values = new ArrayList<>(1);
            if (dailyTrends != null) {
                values.add(new SubcolumnValue(dailyTrends.getQuantity(), accentColor));
            }
            Column column = new Column(values);
            // Labels appear only on the column the user selects, which the constructor enables.
            column.setHasLabelsOnlyForSelected(true);

            columns.add(column);
        }
        return columns;
    }

    /**
     * Axis used to add line at zero point.
     */
    Axis getZeroYAxis() {
        AxisValue axisValue = new AxisValue(0);
        axisValue.setLabel("");

        Axis axis = new Axis();
        axis.setHasLines(true);
        axis = axis.setValues(Collections.singletonList(axisValue));
        axis.setHasSeparationLine(false);
        axis.setInside(false);
        // With an empty label and zero label characters, this axis adds its zero line and no text.
        axis = axis.setMaxLabelChars(0);
        axis.setTextColor(greyTextColor);
        axis.setLineColor(darkTextColor);
        axis.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        return axis;
    }
}
