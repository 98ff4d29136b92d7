package com.galvetro.social.util;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Locale;

/**
 * Dates as the API and the screens exchange them: a day is "yyyy-MM-dd" and counts in UTC, a
 * moment is "yyyy-MM-dd HH:mm:ss" in UTC.
 */
public final class DateHelper {
    /**
     * Joda formatters are immutable, so one instance serves every thread.
     */
    static final DateTimeFormatter DAY = DateTimeFormat.forPattern("yyyy-MM-dd").withZoneUTC();
    static final DateTimeFormatter MOMENT = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC();

    private DateHelper() {
    }

    public static String todayUtc() {
        return daysFromToday(0);
    }

    /**
     * A negative count goes back: -1 is yesterday.
     */
    public static String daysFromToday(int days) {
        // Today is the UTC day: at 23:00 in UTC-5 it is already the next day.
        return DAY.print(new DateTime(DateTimeZone.UTC).plusDays(days));
    }

    public static String previousDay(String date) {
        // UTC has no daylight shifts, so each step is exactly one calendar day.
        return DAY.print(toDateTime(date).minusDays(1));
    }

    /**
     * Takes the month as Calendar and the date pickers count it, from 0 for January.
     */
    public static String formatDate(int year, int month, int dayOfMonth) {
        // Month 0 and day 5 give "-01-05".
        return String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    /**
     * The start of the day in UTC, for counting and stepping days.
     */
    public static DateTime toDateTime(String date) {
        // Malformed input throws IllegalArgumentException.
        return DAY.parseDateTime(date);
    }

    /**
     * The start of the day in the device's zone, for showing the day as it is written.
     */
    public static DateTime parseDate(String date) {
        // Gives a different instant than toDateTime for the same day, so count days with
        // toDateTime.
        return DAY.withZone(DateTimeZone.getDefault()).parseDateTime(date);
    }

    /**
     * A null moment, such as a plan that never expires, gives null.
     */
    public static DateTime toDateTimeWithTime(String moment) {
        return moment == null ? null : MOMENT.parseDateTime(moment);
    }
}
