package com.galvetro.social.util;

import android.content.Context;

import org.joda.time.DateTime;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Shows dates and times in the device's date and time formats.
 */
public class TimeFormatter {
    private final Context context;

    public TimeFormatter(Context context) {
        this.context = context;
    }

    /**
     * The moment in DateHelper's form, "yyyy-MM-dd HH:mm:ss" in UTC.
     */
    public static String toUtcDateTimeString(Calendar calendar) {
        // Only the instant counts; the calendar's own zone does not change the result.
        return DateHelper.MOMENT.print(calendar.getTimeInMillis());
    }

    /**
     * Shows a UTC moment, as toUtcDateTimeString writes it, as date and time in the given zone.
     */
    public String formatInZone(String utcDateTime, String zoneId) {
        // An unknown zone id gives GMT.
        TimeZone zone = TimeZone.getTimeZone(zoneId);
        // Fetched on each call, since setTimeZone changes the instance and the device's formats
        // may change.
        java.text.DateFormat date = android.text.format.DateFormat.getMediumDateFormat(context);
        java.text.DateFormat time = android.text.format.DateFormat.getTimeFormat(context);
        date.setTimeZone(zone);
        time.setTimeZone(zone);
        // utcDateTime must not be null; the null from toDateTimeWithTime fails here.
        java.util.Date moment = DateHelper.toDateTimeWithTime(utcDateTime).toDate();
        return date.format(moment) + " " + time.format(moment);
    }

    /**
     * Shows the day of the date in its own zone.
     */
    public String formatLocalDate(DateTime dateTime) {
        java.text.DateFormat date = android.text.format.DateFormat.getMediumDateFormat(context);
        date.setTimeZone(dateTime.getZone().toTimeZone());
        return date.format(dateTime.toDate());
    }
}
