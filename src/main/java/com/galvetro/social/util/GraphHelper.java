package com.galvetro.social.util;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;

/**
 * Axis values for the day-by-day column charts.
 */
public final class GraphHelper {
    private GraphHelper() {
    }

    /**
     * One value per column, 0 to days - 1. The charts draw every label they are given (their date
     * axes allow no label width to space them by), so only every step-th day, seven at most, is
     * labelled, as "d MMM" in the start's zone; the others get an empty label.
     */
    public static List<AxisValue> buildDateAxisValues(DateTime start, int days) {
        List<AxisValue> values = new ArrayList<>();
        // Rounds days / 7 up: 30 days gives step 5, with labels at 0, 5 and so on to 25; 90 days
        // gives step 13. With days 0 or less the loop never divides.
        int step = (days + 6) / 7;
        for (int i = 0; i < days; i++) {
            values.add(new AxisValue(i).setLabel(i % step == 0 ? start.plusDays(i).toString("d MMM") : ""));
        }
        return values;
    }

    /**
     * About five evenly spaced whole values from at most min up to at least max, with a step of 1,
     * 2 or 5 times a power of ten, so 0 is always among them.
     */
    public static List<AxisValue> buildAxisValues(float min, float max) {
        // At least 1, so equal ends still give a step. For example, min 0 and max 1000 give rough
        // 250, step 500 and values 0, 500, 1000.
        double rough = Math.max(1, (max - min) / 4);
        double power = Math.pow(10, Math.floor(Math.log10(rough)));
        double fraction = rough / power;
        double step = (fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10) * power;
        List<AxisValue> values = new ArrayList<>();
        for (double value = Math.floor(min / step) * step; value < max + step; value += step) {
            values.add(new AxisValue((float) value));
        }
        return values;
    }
}
