/*
 * Builds chart time axes and value series for period types 0 to 6. Begin and end bounds come out
 * as local yyyy-MM-dd'T'HH:mm:ss strings. getDatesByBeginEndDate expands them into dates spaced by
 * the minute gap from getGapByGraphTypePeriod. The getValues methods then format each date as
 * yyyy-MM-dd HH:mm:ss and look it up in snapshot maps or lists, building float arrays aligned
 * index by index with that date list. Scaling helpers pick a power-of-ten divisor and divide chart
 * entries in place; each method creates its own SimpleDateFormat, so no formatter is shared.
 */
package com.jalraren.android.util;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.jalraren.android.data.api.entity.graph.ApiGraphNewSnap;
import com.jalraren.android.ui.listener.base.ToFloatFunction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;

public class GraphUtils {

    public static final String TAG = "GraphUtils";
    public static final Float FLOAT_NAN = Float.NaN;

    /**
     * Periods end at 23:55:00, the last five-minute slot of a day, so 00:00:00 to 23:55:00 with a
     * gap of 5 yields exactly 288 points.
     */
    private static final int END_HOUR = 23;
    private static final int END_MINUTE = 55;
    private static final int END_SECOND = 0;
    private static final int START_HOUR = 0;
    private static final int START_MINUTE = 0;
    private static final int START_SECOND = 0;

    /**
     * Gaps are minutes between kept dates; 1440 is one day.
     */
    private static final int GAP_5 = 5;
    private static final int GAP_60 = 60;
    private static final int GAP_1440 = 24 * GAP_60;

    private GraphUtils() {
    }

    public static String getBeginDateByGraphTypePeriod(final int graphTypePeriod) {
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        // Type 1 goes back one day, type 2 six days (a week counting today), and types 3 to 6 go
        // back one, three or six months or a year; type 0 and unknown types stay on today.
        switch (graphTypePeriod) {
            case 1:
                calendar.add(Calendar.DAY_OF_WEEK, -1);
                break;
            case 2:
                calendar.add(Calendar.DAY_OF_WEEK, -6);
                break;
            case 3:
                calendar.add(Calendar.MONTH, -1);
                break;
            case 4:
                calendar.add(Calendar.MONTH, -3);
                break;
            case 5:
                calendar.add(Calendar.MONTH, -6);
                break;
            case 6:
                calendar.add(Calendar.YEAR, -1);
                break;
            default:
                break;
        }

        calendar.set(Calendar.HOUR_OF_DAY, START_HOUR);
        calendar.set(Calendar.MINUTE, START_MINUTE);
        calendar.set(Calendar.SECOND, START_SECOND);

        return dateFormat.format(calendar.getTime());
    }

    /**
     * Ends at 23:55:00 today, or yesterday for type 1, so type 1 spans one full past day.
     */
    public static String getEndDateByGraphTypePeriod(final int graphTypePeriod) {
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        // only period type 1 ends on the previous day
        if (graphTypePeriod == 1) {
            calendar.add(Calendar.DAY_OF_WEEK, -1);
        }

        calendar.set(Calendar.HOUR_OF_DAY, END_HOUR);
        calendar.set(Calendar.MINUTE, END_MINUTE);
        calendar.set(Calendar.SECOND, END_SECOND);

        return dateFormat.format(calendar.getTime());
    }

    /**
     * Returns the slot index of snapTime: elapsed ms divided by the integer slot width (span /
     * gap). Example: 00:00:00 to 23:55:00 is 86,100,000 ms; gap 288 gives 298,958 ms slots, so
     * 12:00:00 maps to 144. The snapshot pattern uses a space, not 'T'; parse failures or null
     * inputs give 0.
     */
    public static int getAxisXMax(String beginTime, String endTime, String snapTime, int gap) {
        final SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            long minTime = format1.parse(beginTime).getTime();
            long maxTime = format1.parse(endTime).getTime();
            long currTime = format2.parse(snapTime).getTime();

            // A zero gap, or a span under gap ms, makes the divisor zero, and that
            // ArithmeticException is not caught.
            return (int) ((currTime - minTime) / ((maxTime - minTime) / gap));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Computes the same slot index as getAxisXMax, with the same formula and fallbacks.
     */
    public static int getAxisXMin(String beginTime, String endTime, String snapTime, int gap) {
        final SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            long minTime = format1.parse(beginTime).getTime();
            long maxTime = format1.parse(endTime).getTime();
            long currTime = format2.parse(snapTime).getTime();

            return (int) ((currTime - minTime) / ((maxTime - minTime) / gap));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Returns one label per date. Index 0 is always blank. The default "hh a" format covers types
     * 0, 1 and any unknown type.
     */
    public static String[] getDatesByGraphPeriodType(List<Date> datesList, int graphPeriodType) {
        SimpleDateFormat dateFormat;
        switch (graphPeriodType) {
            case 2:
                dateFormat = new SimpleDateFormat("HH", Locale.US);
                break;
            case 3:
            case 4:
                dateFormat = new SimpleDateFormat("dd", Locale.US);
                break;
            case 5:
                dateFormat = new SimpleDateFormat("MMM dd", Locale.US);
                break;
            case 6:
                dateFormat = new SimpleDateFormat("MMM", Locale.US);
                break;
            default:
                dateFormat = new SimpleDateFormat("hh a", Locale.US);
        }

        String[] labels = new String[datesList.size()];

        for (int i = 0; i < labels.length; i++) {
            if (i == 0) {
                labels[i] = "";
            } else {
                labels[i] = dateFormat.format(datesList.get(i));
            }
        }

        return labels;
    }

    /**
     * Expands the two 'T'-pattern bounds into every minute from begin to end inclusive, then keeps
     * every gap-th one starting at begin.
     */
    public static List<Date> getDatesByBeginEndDate(String beginTime, String endTime, int gap) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date date1 = null;
        Date date2 = null;

        try {
            date1 = dateFormat.parse(beginTime);
            date2 = dateFormat.parse(endTime);
        } catch (ParseException e) {
            Log.e(TAG, "Error parsing date", e);
        }

        final Calendar c = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        c.setTime(date1);
        endDate.setTime(date2);

        final List<Date> datesList = new ArrayList<>();

        while (!c.after(endDate)) {
            datesList.add(c.getTime());
            c.add(Calendar.MINUTE, 1);
        }

        final List<Date> filteredDates = new ArrayList<>();

        // Gap 5 over 00:00 to 23:55 (indices 0 to 1435) keeps 288 dates, gap 60 keeps 24, and a
        // seven-day type 2 range keeps 168 hourly dates; a gap of 0 throws ArithmeticException.
        for (int i = 0; i < datesList.size(); i++) {
            if (i % gap == 0) {
                filteredDates.add(datesList.get(i));
            }
        }

        return filteredDates;
    }

    /**
     * Formats each date as yyyy-MM-dd HH:mm:ss and maps the value stored under that exact key; a
     * missing key hands null to the mapper. Zero results and any mapper exception become NaN, so
     * the chart shows a gap.
     */
    public static <T> float[] getValuesByRangeDates(List<Date> datesList,
                                                    SortedMap<String, T> snapMap, ToFloatFunction<T> mapper) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        final float[] values = new float[datesList.size()];

        for (int i = 0; i < values.length; i++) {
            final String date = simpleDateFormat.format(datesList.get(i));
            try {
                float res = mapper.applyAsFloat(snapMap.get(date));
                if (res == 0) {
                    values[i] = FLOAT_NAN;
                } else {
                    values[i] = res;
                }
            } catch (Exception e) {
                values[i] = FLOAT_NAN;
            }
        }

        return values;
    }

    /**
     * Tries every map for each date in list order. A later success overwrites an earlier one,
     * failures leave the slot alone, and a date that no map yields stays 0f rather than NaN.
     */
    public static <T> float[] getValuesByRangeDates(List<Date> datesList,
                                                    List<SortedMap<String, T>> snapMaps, ToFloatFunction<T> mapper) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        final float[] values = new float[datesList.size()];

        for (int i = 0; i < values.length; i++) {
            final String date = simpleDateFormat.format(datesList.get(i));
            for (final SortedMap<String, T> snapMap : snapMaps) {
                try {
                    float res = mapper.applyAsFloat(snapMap.get(date));
                    if (res == 0) {
                        values[i] = FLOAT_NAN;
                    } else {
                        values[i] = res;
                    }
                } catch (Exception ignore) {
                }
            }
        }

        return values;
    }

    /**
     * Divisor by digit count: 3 digits gives 10, 4 gives 100, 5 gives 1,000, 6 gives 10,000, and
     * anything else gives 1; so 45,000 becomes 45.
     */
    public static int getDivideNumber(int val) {
        switch (MathUtils.intLength(val)) {
            case 5:
                return 1000;
            case 4:
                return 100;
            case 3:
                return 10;
            case 6:
                return 10000;
            default:
                return 1;
        }
    }

    /**
     * Divides non-NaN y values in place on the chart's own entries; a val of 0 yields infinity or
     * NaN, not an exception.
     */
    public static void divideBarEntryList(List<BarEntry> values, int val) {
        for (int i = 0; i < values.size(); i++) {
            BarEntry entry = values.get(i);
            float currVal = entry.getY();
            if (!Float.isNaN(currVal)) {
                entry.setY(currVal / val);
            }
        }
    }

    public static void divideEntryList(List<Entry> values, int val) {
        for (int i = 0; i < values.size(); i++) {
            Entry entry = values.get(i);
            float currVal = entry.getY();
            if (!Float.isNaN(currVal)) {
                entry.setY(currVal / val);
            }
        }
    }

    /**
     * Cuts the alpha byte and upper-cases the rest: 0xFF3366CC gives "3366CC". The cut assumes
     * toHexString printed eight digits, which holds when alpha is 0x10 or more.
     */
    public static String getColorHexFromInt(int colorInt) {
        return Integer.toHexString(colorInt).substring(2).toUpperCase();
    }

    public static String getColorHexFromRes(Context context, int colorRes) {
        return getColorHexFromInt(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Longest getCt() array across snaps; 0 for an empty list.
     */
    public static int getCtCounts(List<ApiGraphNewSnap> snaps) {
        int ctCount = 0;
        for (final ApiGraphNewSnap snap : snaps) {
            int snapCtCount = snap.getCt().length;
            if (snapCtCount > 0 && snapCtCount > ctCount) {
                ctCount = snapCtCount;
            }
        }
        return ctCount;
    }

    public static int getSensorsCounts(List<ApiGraphNewSnap> snaps) {
        int sensorsCount = 0;
        for (final ApiGraphNewSnap snap : snaps) {
            int snapCtCount = snap.getSensors().length;
            if (snapCtCount > 0 && snapCtCount > sensorsCount) {
                sensorsCount = snapCtCount;
            }
        }
        return sensorsCount;
    }

    /**
     * Maps every snap whose time string equals the formatted date, and the last match wins. Zero
     * becomes NaN, while dates with no match, or only failing mappings, stay 0f.
     */
    public static float[] getValuesSnapCtByRangeDates(List<Date> datesList,
                                                      List<ApiGraphNewSnap> snapList, ToFloatFunction<ApiGraphNewSnap> mapper) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        final float[] values = new float[datesList.size()];

        for (int i = 0; i < values.length; i++) {
            final String date = simpleDateFormat.format(datesList.get(i));
            for (final ApiGraphNewSnap snap : snapList) {
                if (snap.getTime().equals(date)) {
                    try {
                        float res = mapper.applyAsFloat(snap);
                        if (res == 0) {
                            values[i] = FLOAT_NAN;
                        } else {
                            values[i] = res;
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        }

        return values;
    }

    /**
     * Builds one "#id type" label per sensor index. Every snap is visited and later snaps
     * overwrite earlier labels; an index beyond a snap's sensor array is skipped, so slots no snap
     * fills remain null.
     */
    public static String[] getHeadersSensorsSnap(List<ApiGraphNewSnap> snapList, int sensorsCount) {
        final String[] header = new String[sensorsCount];
        for (final ApiGraphNewSnap snap : snapList) {
            final ApiGraphNewSnap.Sensors[] sensorsArr = snap.getSensors();

            for (int i = 0; i < sensorsCount; i++) {
                try {
                    final ApiGraphNewSnap.Sensors sensors = sensorsArr[i];
                    header[i] = "#" + sensors.getId() + " " + sensors.getType();
                } catch (Exception ignore) {
                }
            }
        }
        return header;
    }

    /**
     * Returns values[sensor][date], one row per sensor index aligned with datesList. For each date
     * the snaps are scanned, and a matching time fills every sensor from that snap, missing
     * indices as NaN, then ends the scan.
     */
    public static float[][] getValuesSensorsSnapByRangeDates(List<Date> datesList,
                                                             List<ApiGraphNewSnap> snapList, int sensorsCount) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        final int datesCount = datesList.size();
        final float[][] values = new float[sensorsCount][datesCount];

        for (int i = 0; i < datesCount; i++) {
            final String date = simpleDateFormat.format(datesList.get(i));
            for (final ApiGraphNewSnap snap : snapList) {
                if (snap.getTime().equals(date)) {
                    for (int j = 0; j < sensorsCount; j++) {
                        try {
                            ApiGraphNewSnap.Sensors sensors = snap.getSensors()[j];
                            values[j][i] = sensors.getData();
                        } catch (Exception e) {
                            values[j][i] = FLOAT_NAN;
                        }
                    }
                    break;
                } else {
                    // A non-matching snap marks the date NaN for every sensor, and a later match
                    // overwrites it; with an empty snapList the column keeps 0f.
                    for (int j = 0; j < sensorsCount; j++) {
                        values[j][i] = FLOAT_NAN;
                    }
                }
            }
        }

        return values;
    }

    /**
     * 288 matches the five-minute day built for types 0 and 1, and 168 the hourly week of type 2;
     * later types use day counts, with 365 for type 6 and unknown types.
     */
    public static int getAxisXMaximumByPeriodType(int periodType) {
        switch (periodType) {
            case 0:
            case 1:
                return 288;
            case 2:
                return 168;
            case 3:
                return 30;
            case 4:
                return 90;
            case 5:
                return 180;
            default:
                return 365;
        }
    }

    /**
     * Minute step for getDatesByBeginEndDate; with id 350, types 0 and 1 step hourly and get 24
     * points a day instead of 288.
     */
    public static int getGapByGraphTypePeriod(int id, int periodType) {
        switch (periodType) {
            case 0:
            case 1:
                return id == 350 ? GAP_60 : GAP_5;
            case 2:
                return GAP_60;
            default:
                return GAP_1440;
        }
    }
}
