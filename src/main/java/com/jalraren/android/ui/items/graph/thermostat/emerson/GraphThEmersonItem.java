/*
 * Draws heat, cool and temperature as lines on the left axis and power as bars on the right axis
 * of one combined chart. The arrays are index-aligned, with x = i labelled by mDates[i].
 * renderView fills the entry lists and the axis maxima, then calls initParams, initColor,
 * initHeader and initData in that order. That order matters because initHeader and initData read
 * the colour fields set by initColor.
 */
package com.jalraren.android.ui.items.graph.thermostat.emerson;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphCombinedItem;
import com.jalraren.android.util.GraphUtils;
import com.jalraren.android.util.graphs.CombinedChartRenderer;

import java.util.ArrayList;
import java.util.List;

public class GraphThEmersonItem extends BaseGraphCombinedItem {

    /**
     * Reused across renders; renderView clears them before refilling, so a rebind never appends to
     * old points.
     */
    private final List<Entry> mHeatValues = new ArrayList<>();
    private final List<Entry> mCoolValues = new ArrayList<>();
    private final List<Entry> mTemperatureValues = new ArrayList<>();
    private final List<BarEntry> mPowerValues = new ArrayList<>();

    private final float[] mHeats;
    private final float[] mCools;
    private final float[] mTemperatures;
    private final float[] mPowers;
    private final String[] mDates;

    private int mHeatColor;
    private int mCoolColor;
    private int mTemperatureColor;
    private int mPowerColor;

    /**
     * Largest integer part seen among heat, cool and temperature values. Nothing here resets it,
     * so it carries over between renderView calls.
     */
    private int mMaxLeftYValue = 0;
    private int mMaxRightYValue = 0;

    @BindView(R.id.item_combined_graph)
    CombinedChart mCombinedChart;

    public GraphThEmersonItem(float[] heats,
                              float[] cools,
                              float[] temperatures,
                              float[] powers,
                              String[] dates,
                              String lastSeen) {
        super(lastSeen);
        mHeats = heats;
        mCools = cools;
        mTemperatures = temperatures;
        mPowers = powers;
        mDates = dates;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        mHeatValues.clear();
        mCoolValues.clear();
        mTemperatureValues.clear();
        mPowerValues.clear();

        for (int i = 0; i < mHeats.length; i++) {
            float value = mHeats[i];
            mHeatValues.add(new Entry(i, value));
            // NaN values are still added as entries but are skipped for the maximum. For example,
            // 72.6 sets the maximum to 72, and a later 72.4 also passes the check and leaves it at
            // 72.
            if (!Float.isNaN(value) && value > mMaxLeftYValue) {
                mMaxLeftYValue = (int) value;
            }
        }

        for (int i = 0; i < mCools.length; i++) {
            float value = mCools[i];
            mCoolValues.add(new Entry(i, value));
            if (!Float.isNaN(value) && value > mMaxLeftYValue) {
                mMaxLeftYValue = (int) value;
            }
        }

        for (int i = 0; i < mTemperatures.length; i++) {
            float value = mTemperatures[i];
            mTemperatureValues.add(new Entry(i, value));
            if (!Float.isNaN(value) && value > mMaxLeftYValue) {
                mMaxLeftYValue = (int) value;
            }
        }

        // Power is tracked against its own maximum because it is drawn on the right axis.
        for (int i = 0; i < mPowers.length; i++) {
            float value = mPowers[i];
            mPowerValues.add(new BarEntry(i, value));
            if (!Float.isNaN(value) && value > mMaxRightYValue) {
                mMaxRightYValue = (int) value;
            }
        }

        initParams();

        initColor();

        initHeader();

        initData();
    }

    /**
     * Turns off touch so the chart cannot be panned or zoomed. The x labels come from mDates, and
     * both y axes start at 0.
     */
    private void initParams() {
        mCombinedChart.setTouchEnabled(false);
        mCombinedChart.getDescription().setEnabled(false);
        mCombinedChart.setDrawGridBackground(false);

        XAxis sharedX = mCombinedChart.getXAxis();
        sharedX.setPosition(XAxis.XAxisPosition.BOTTOM);
        sharedX.setDrawGridLines(true);
        sharedX.setDrawAxisLine(true);
        sharedX.setDrawGridLinesBehindData(false);
        sharedX.setDrawLimitLinesBehindData(false);
        sharedX.setValueFormatter(new IndexAxisValueFormatter(mDates));

        YAxis leftAxis = mCombinedChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLinesBehindData(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setAxisMinimum(0f);
        // Leaves 50% headroom above the highest line value, for example 72 gives a top of 108.
        // With no positive value the top is 0.
        leftAxis.setAxisMaximum(mMaxLeftYValue * 1.5f);

        YAxis rightAxis = mCombinedChart.getAxisRight();
        rightAxis.setDrawLabels(true);
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLinesBehindData(false);
        rightAxis.setDrawLimitLinesBehindData(false);
        // No maximum is set on the right axis, so the library scales it from the bar data.
        rightAxis.setAxisMinimum(0f);
    }

    /**
     * Needs mContext, which is ready only after super.renderView.
     */
    private void initColor() {
        mHeatColor = ContextCompat.getColor(mContext, R.color.red);
        mCoolColor = ContextCompat.getColor(mContext, R.color.graphColor6);
        mTemperatureColor = ContextCompat.getColor(mContext, R.color.graphColor4);
        mPowerColor = ContextCompat.getColor(mContext, R.color.graphColor7);
    }

    /**
     * Hides the single graph name and builds a legend-like header instead, with each label tinted
     * in its series colour. The texts and colors lists are paired by index.
     */
    private void initHeader() {
        mTvGraphName.setVisibility(View.GONE);

        List<String> texts = new ArrayList<>();
        texts.add(mContext.getString(R.string.gt_heat));
        texts.add(mContext.getString(R.string.gt_cool));
        texts.add(mContext.getString(R.string.gt_temperature));
        texts.add(mContext.getString(R.string.gt_power));

        List<String> colors = new ArrayList<>();
        colors.add(GraphUtils.getColorHexFromInt(mHeatColor));
        colors.add(GraphUtils.getColorHexFromInt(mCoolColor));
        colors.add(GraphUtils.getColorHexFromInt(mTemperatureColor));
        colors.add(GraphUtils.getColorHexFromInt(mPowerColor));

        Spanned text;
        for (int i = 0; i < texts.size(); i++) {
            // The first span replaces any previous header text. Later spans are appended after
            // three spaces, so a rebind does not stack headers.
            text = Html.fromHtml("<font color=#" + colors.get(i) + ">" + texts.get(i) + "</font>");
            if (i == 0) {
                mTvGraphHeader.setText(text);
            } else {
                mTvGraphHeader.append("   ");
                mTvGraphHeader.append(text);
            }
        }
    }

    /**
     * On first use it creates three line sets and one bar set and installs a custom renderer. On
     * later renders it only swaps values into the existing sets.
     */
    private void initData() {
        CombinedData commoditiesData = mCombinedChart.getData();
        if (commoditiesData == null || commoditiesData.getDataSetCount() <= 0) {
            LineDataSet heatDataSet = new LineDataSet(mHeatValues, null);
            heatDataSet.setDrawIcons(false);
            heatDataSet.setDrawCircles(false);
            heatDataSet.setDrawCircleHole(false);
            heatDataSet.setDrawHighlightIndicators(false);
            heatDataSet.setForm(Legend.LegendForm.NONE);
            heatDataSet.setDrawValues(false);
            heatDataSet.setColor(mHeatColor);
            heatDataSet.setLineWidth(2f);
            // Each line set is tied to the left axis so it shares the scale set in initParams.
            heatDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            LineDataSet coolDataSet = new LineDataSet(mCoolValues, null);
            coolDataSet.setDrawIcons(false);
            coolDataSet.setDrawCircles(false);
            coolDataSet.setDrawCircleHole(false);
            coolDataSet.setDrawHighlightIndicators(false);
            coolDataSet.setForm(Legend.LegendForm.NONE);
            coolDataSet.setDrawValues(false);
            coolDataSet.setColor(mCoolColor);
            coolDataSet.setLineWidth(2f);
            coolDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            LineDataSet temperatureDataSet = new LineDataSet(mTemperatureValues, null);
            temperatureDataSet.setDrawIcons(false);
            temperatureDataSet.setDrawCircles(false);
            temperatureDataSet.setDrawCircleHole(false);
            temperatureDataSet.setDrawHighlightIndicators(false);
            temperatureDataSet.setDrawValues(false);
            temperatureDataSet.setForm(Legend.LegendForm.NONE);
            temperatureDataSet.setColor(mTemperatureColor);
            temperatureDataSet.setLineWidth(2f);
            temperatureDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            BarDataSet powerDataSet = new BarDataSet(mPowerValues, null);
            powerDataSet.setDrawIcons(false);
            powerDataSet.setForm(Legend.LegendForm.NONE);
            powerDataSet.setDrawValues(false);
            powerDataSet.setColor(mPowerColor);
            powerDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

            LineData lineData = new LineData();
            lineData.addDataSet(heatDataSet);
            lineData.addDataSet(coolDataSet);
            lineData.addDataSet(temperatureDataSet);

            BarData barData = new BarData();
            barData.addDataSet(powerDataSet);

            CombinedData data = new CombinedData();
            data.setData(lineData);
            data.setData(barData);

            mCombinedChart.setData(data);
            mCombinedChart.setRenderer(new CombinedChartRenderer(mCombinedChart));
        } else {
            // These casts depend on the combined data listing line sets before bar sets, matching
            // the heat, cool, temperature, power order built above.
            LineDataSet heatDataSet = (LineDataSet) commoditiesData.getDataSetByIndex(0);
            LineDataSet coolDataSet = (LineDataSet) commoditiesData.getDataSetByIndex(1);
            LineDataSet temperatureDataSet = (LineDataSet) commoditiesData.getDataSetByIndex(2);
            BarDataSet powerDataSet = (BarDataSet) commoditiesData.getDataSetByIndex(3);

            heatDataSet.setValues(mHeatValues);
            coolDataSet.setValues(mCoolValues);
            temperatureDataSet.setValues(mTemperatureValues);
            powerDataSet.setValues(mPowerValues);

            // The data-level notify recomputes bounds after setValues.
            commoditiesData.notifyDataChanged();
        }
        // Makes the chart pick up the new data and redraw for both the new and reused branches.
        mCombinedChart.notifyDataSetChanged();
        mCombinedChart.invalidate();
    }

    /**
     * Layout inflated for this item; it must contain item_combined_graph for the binding.
     */
    @Override
    public int getViewId() {
        return R.layout.item_graph_combined;
    }
}
