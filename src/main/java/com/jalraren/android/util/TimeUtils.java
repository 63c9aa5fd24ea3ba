/*
 * Formats and parses dates for HTTP headers, stored timestamps and time pickers. Each method
 * builds its own SimpleDateFormat with Locale.US, so month and AM/PM names do not depend on the
 * device language. The methods differ mainly in the time zone they use: GMT or UTC for wire and
 * storage values, and the device default zone for display. Parsing methods return 0 instead of
 * throwing when the text does not match.
 */
package com.jalraren.android.util;

import android.text.format.DateFormat;

import com.jalraren.android.SCNApplication;
import com.jalraren.android.domain.enums.TimeFormatType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Time format utilities.
 */
public class TimeUtils {


    /**
     * The day indexes run from Monday = 0 to Sunday = 6, which is not the numbering used by
     * java.util.Calendar, where Sunday is 1.
     */
    public static final int SUNDAY = 6;
    public static final int SATURDAY = 5;
    public static final int FRIDAY = 4;
    public static final int THURSDAY = 3;

    public static final int WEDNESDAY = 2;
    public static final int TUESDAY = 1;
    public static final int MONDAY = 0;

    public static final int HOURS_IN_DAY = 24;
    public static final int MINUTES_IN_HOUR = 60;

    public static final int DAYS_IN_MONTH = 30;
    /**
     * The month lengths are fixed approximations: 90 days here and 180 days for six months.
     */
    public static final int DAYS_IN_3_MONTHS = DAYS_IN_MONTH * 3;
    public static final int DAYS_IN_6_MONTHS = DAYS_IN_MONTH * 6;
    /**
     * 30 * 12 + 5 gives 365, so a year is not simply twelve 30-day months.
     */
    public static final int DAYS_IN_12_MONTHS = DAYS_IN_MONTH * 12 + 5;
    public static final int DAYS_IN_WEEK = 7;

    /**
     * code for GMT timezone.
     */
    private static final String TIMEZONE_GMT = "GMT";

    /**
     * code for UTC timezone.
     */
    private static final String TIMEZONE_UTC = "UTC";


    private TimeUtils() { }

    public static String getHTTPDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "EEE, dd MMM yyyy HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(TIMEZONE_GMT));
        // The pattern has no zone field, so the literal " GMT" is appended, giving for example
        // "Mon, 01 Jan 2024 10:00:00 GMT".
        return sdf.format(new Date()) + " GMT";
    }

    public static long getUTCFromDate(String str) {
        long result = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // The text is read as UTC whatever the device zone is, so "1970-01-01 00:00:01" returns
        // 1000.
        format.setTimeZone(new SimpleTimeZone(0, TIMEZONE_UTC));
        try {
            result = format.parse(str).getTime();
        } catch (ParseException e) {
            // A parse failure returns 0, which callers cannot tell apart from the epoch itself.
            result = 0;
        }
        return result;
    }

    public static long getTimeFromDate(String str) {
        long result = 0;
        // No zone is set, so the same text gives different millis on devices in different zones.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            result = format.parse(str).getTime();
        } catch (ParseException e) {
            result = 0;
        }
        return result;
    }

    public static String getDateFromUTC(long utc) {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(new Date(utc));
    }

    public static String getGraphDateFromLong(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US);
        // Formats in UTC, so the output is the inverse of getUTCFromDate rather than local wall
        // time.
        sdf.setTimeZone(new SimpleTimeZone(0, TIMEZONE_UTC));
        return sdf.format(new Date(time));
    }

    @Deprecated
    public static String getGraphLabel(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date(time));
    }


    /**
     * Interpret time into Long date format or Short date format.
     *
     * @param hour The hour of time.
     * @param minute  The minute of time.
     * @param timeFormatType The long date type or short date type.
     * @return The formatted date.
     */
    public static CharSequence interpretTime(int hour, int minute, TimeFormatType timeFormatType) {
        // Only the hour and minute are overwritten; the date and the current seconds stay in the
        // Calendar but are not shown by any pattern.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        SimpleDateFormat simpleDateFormat;
        // With hour 14 and minute 5, LONG gives "02:05 PM" and any other type gives "02 PM".
        if (timeFormatType == TimeFormatType.LONG) {
            simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        } else {
            simpleDateFormat = new SimpleDateFormat("hh a", Locale.US);
        }

        try {
            // When the device uses 24-hour time, this replaces either pattern, so 14:05 shows as
            // "14:05" even for the short type.
            if (DateFormat.is24HourFormat(SCNApplication.getApp())) {
                simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
            }
            return simpleDateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Convert the timestamp to millis.
     *
     * @param timestamp Current timestamp (unit: seconds)
     * @return Time converted to milliseconds.
     */
    public static long convertTimestampToMillis(long timestamp) {
        // For example, 1500 seconds becomes 1500000 ms; inputs above Long.MAX_VALUE / 1000 wrap
        // around.
        return timestamp * 1000;
    }

}
