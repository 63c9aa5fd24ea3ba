// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Own plain code written from the app's calls; only the members the app (and the stand-in itself) uses.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/** Range, label positions and drawing flags of one axis. */
public abstract class AxisBase extends ComponentBase {

    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mDrawGridLinesBehindData = true;
    protected boolean mDrawLimitLinesBehindData = false;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected ValueFormatter mValueFormatter;

    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;
    /** Room added above / below the data on an end the app did not fix, as a share of the range. */
    protected float mSpaceTop = 0f;
    protected float mSpaceBottom = 0f;

    /** Values at which labels and grid lines are drawn, filled by {@link #calculate}. */
    public float[] mEntries = new float[0];
    private int mDecimals;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        mDrawGridLinesBehindData = enabled;
    }

    public boolean isDrawGridLinesBehindDataEnabled() {
        return mDrawGridLinesBehindData;
    }

    /** Kept for limit lines, which this stand-in does not draw (the app adds none). */
    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    /** About count labels; force = exactly count, evenly spread, else round steps. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range from the data (unless fixed by the app) and the label positions. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (Float.isNaN(min) || Float.isInfinite(min)) min = mCustomAxisMax ? max - 1f : 0f;
        if (Float.isNaN(max) || Float.isInfinite(max)) max = min + 1f;
        float range = max - min;
        if (!mCustomAxisMin) min -= range * mSpaceBottom;
        if (!mCustomAxisMax) max += range * mSpaceTop;
        if (max <= min) {
            // an empty range: widen the side the app did not fix
            if (!mCustomAxisMax) max = min + 1f;
            else if (!mCustomAxisMin) min = max - 1f;
            else max = min + 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        computeEntries(min, max);
    }

    /** Label positions over [min, max]. */
    protected void computeEntries(float min, float max) {
        double range = (double) max - min;
        if (mForceLabels) {
            double interval = range / (mLabelCount - 1);
            mEntries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) mEntries[i] = (float) (min + i * interval);
            mDecimals = decimalsFor(interval);
            return;
        }
        double raw = range / mLabelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step = normalized > 5 ? 10 * magnitude : normalized > 2 ? 5 * magnitude
                : normalized > 1 ? 2 * magnitude : magnitude;
        double first = Math.ceil(min / step) * step;
        double last = Math.floor(max / step) * step;
        int n = first > last ? 0 : (int) Math.round((last - first) / step) + 1;
        mEntries = new float[n];
        for (int i = 0; i < n; i++) mEntries[i] = (float) (first + i * step);
        mDecimals = decimalsFor(step);
    }

    private static int decimalsFor(double step) {
        return step <= 0 || step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step));
    }

    /** Label text of entry index, through the app's formatter if it set one. */
    public String getFormattedLabel(int index) {
        float value = mEntries[index];
        if (mValueFormatter != null) return mValueFormatter.getAxisLabel(value, this);
        StringBuilder pattern = new StringBuilder("###,##0");
        for (int i = 0; i < mDecimals; i++) pattern.append(i == 0 ? ".0" : "0");
        return new DecimalFormat(pattern.toString()).format(value);
    }
}
