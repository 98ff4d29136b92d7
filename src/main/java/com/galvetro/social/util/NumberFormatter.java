package com.galvetro.social.util;

import java.util.Locale;

/**
 * Counts as the stats and history screens show them, grouped the US way whatever the locale.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /**
     * 1234567 gives "1,234,567".
     */
    public static String formatCount(int count) {
        // Locale.US keeps the comma grouping whatever the device language.
        return String.format(Locale.US, "%,d", count);
    }

    /**
     * As formatCount, but 0 gives "-".
     */
    public static String formatCountOrDash(int count) {
        return count == 0 ? "-" : formatCount(count);
    }

    /**
     * Short form for small spaces: 950 gives "950", 1250 "1.3K", 12500 "13K", 2500000 "2.5M".
     */
    public static String formatCompact(int count) {
        int size = Math.abs(count);
        if (size < 1000) {
            return String.valueOf(count);
        }
        String suffix = size < 1000000 ? "K" : "M";
        // The sign is kept, so -1250 gives "-1.3K". Below 10 one decimal shows, so 9500 gives
        // "9.5K".
        float value = count / (size < 1000000 ? 1000f : 1000000f);
        return String.format(Locale.US, Math.abs(value) < 10 ? "%.1f%s" : "%.0f%s", value, suffix);
    }
}
