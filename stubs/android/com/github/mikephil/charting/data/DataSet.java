// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Own plain code written from the app's calls; only the members the app (and the stand-in itself) uses.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** A series: its entries, label, colour and drawing flags; keeps the entries' min/max. */
public abstract class DataSet<E extends Entry> implements IDataSet<E> {

    protected List<E> mValues;
    protected String mLabel;
    protected int mColor = Color.rgb(140, 234, 255);
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected Legend.LegendForm mForm = Legend.LegendForm.DEFAULT;
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;

    private float mYMin = Float.NaN;
    private float mYMax = Float.NaN;
    private float mXMin = Float.NaN;
    private float mXMax = Float.NaN;

    public DataSet(List<E> values, String label) {
        mValues = values == null ? new ArrayList<E>() : values;
        mLabel = label;
        calcMinMax();
    }

    public void setValues(List<E> values) {
        mValues = values == null ? new ArrayList<E>() : values;
        notifyDataSetChanged();
    }

    /** Recomputes min/max after the entries changed. */
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    /**
     * With no entries, or only null or NaN ones, the minima and maxima stay NaN in this stub,
     * unlike MPAndroidChart, which starts them at Float.MAX_VALUE and -Float.MAX_VALUE; infinite y
     * values are also left out of the y range here, while the library compares them like any other
     * value.
     */
    protected void calcMinMax() {
        mYMin = mYMax = mXMin = mXMax = Float.NaN;
        for (E e : mValues) {
            if (e == null || Float.isNaN(e.getY()) || Float.isInfinite(e.getY())) continue;
            if (Float.isNaN(mYMin) || e.getY() < mYMin) mYMin = e.getY();
            if (Float.isNaN(mYMax) || e.getY() > mYMax) mYMax = e.getY();
        }
        for (E e : mValues) {
            if (e == null) continue;
            if (Float.isNaN(mXMin) || e.getX() < mXMin) mXMin = e.getX();
            if (Float.isNaN(mXMax) || e.getX() > mXMax) mXMax = e.getX();
        }
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public E getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setForm(Legend.LegendForm form) {
        mForm = form;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }
}
