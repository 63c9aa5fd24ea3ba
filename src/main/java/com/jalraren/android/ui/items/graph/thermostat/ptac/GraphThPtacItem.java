/*
 * Draws one chart that overlays temperature and setpoint lines on the left axis with power bars on
 * the right axis, each point placed by its array index and labelled with the date string at that
 * index. The constructor only stores the arrays. renderView turns them into chart entries, records
 * the largest values and scales the power bars, then sets up the axes, colors, header and data
 * sets in that order. Axis setup needs the maxima and the divider, and the header and the new data
 * sets read the color fields, so initColor must run before initHeader and initData.
 */
package com.jalraren.android.ui.items.graph.thermostat.ptac;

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

public class GraphThPtacItem extends BaseGraphCombinedItem {

    /**
     * Chart view set by the generated binding class; it is null before binding and after unbind.
     */
    @BindView(R.id.item_combined_graph) CombinedChart mCombinedChart;

    /**
     * These lists are cleared and refilled on each render, so a chart that already holds data can
     * take the same lists again.
     */
    private final List<Entry> mTemperatureValues = new ArrayList<>();
    private final List<Entry> mSetpointValues = new ArrayList<>();
    private final List<BarEntry> mPowerValues = new ArrayList<>();
    private int mTemperatureColor;
    private int mSetpointColor;
    private int mPowerColor;
    /**
     * Largest temperature or setpoint value, truncated to an int; renderView does not reset it, so
     * a repeated render keeps the largest value from any earlier pass.
     */
    private int mMaxLeftYValue = 0;
    private int mMaxRightYValue = 0;
    private int mPowerDivider = 0;

    private final float[] mTemperatures;
    private final float[] mSetPoints;
    private final float[] mPowers;
    private final String[] mDates;

    public GraphThPtacItem(float[] temperatures, float[] setPoints, float[] powers, String[] dates, String lastSeen) {
        super(lastSeen);
        mTemperatures = temperatures;
        mSetPoints = setPoints;
        mPowers = powers;
        mDates = dates;
    }

    @Override
    public int getViewId() {
        return R.layout.item_graph_combined;
    }

    @Override
    public void renderView(View v, int pos) {
        super.renderView(v, pos);

        // process data
        mTemperatureValues.clear();
        mSetpointValues.clear();
        mPowerValues.clear();
        // The array index becomes the x value, so index i in every array, and in mDates, lands in
        // the same column. NaN readings are still added as entries but are skipped for the
        // maximum. A reading of 72.8 raises the maximum to 72 because of the int cast.
        for (int i = 0; i < mTemperatures.length; i++) {
            float value = mTemperatures[i];
            mTemperatureValues.add(new Entry(i, value));
            if (!Float.isNaN(value) && value > mMaxLeftYValue) {
                mMaxLeftYValue = (int) value;
            }
        }
        for (int i = 0; i < mSetPoints.length; i++) {
            float value = mSetPoints[i];
            mSetpointValues.add(new Entry(i, value));
            if (!Float.isNaN(value) && value > mMaxLeftYValue) {
                mMaxLeftYValue = (int) value;
            }
        }
        for (int i = 0; i < mPowers.length; i++) {
            float value = mPowers[i];
            mPowerValues.add(new BarEntry(i, value));
            if (!Float.isNaN(value) && value > mMaxRightYValue) {
                mMaxRightYValue = (int) value;
            }
        }
        // The divider comes from the unscaled power maximum, and the bar list is then passed to
        // GraphUtils with it; initParams divides the same maximum by it for the right axis limit.
        mPowerDivider = GraphUtils.getDivideNumber(mMaxRightYValue);
        GraphUtils.divideBarEntryList(mPowerValues, mPowerDivider);

        // prepare graph
        initParams();
        initColor();
        initHeader();
        initData();
    }

    private void initParams() {
        // enable/disable user interaction options
        mCombinedChart.setTouchEnabled(false);
        mCombinedChart.getDescription().setEnabled(false);

        // draw chart background
        mCombinedChart.setDrawGridBackground(false);

        // configure x axis
        XAxis xAxis = mCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLinesBehindData(false);
        // Each x index shows the date at the same position in mDates.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(mDates));

        // configure left axis
        YAxis yLeft = mCombinedChart.getAxisLeft();
        yLeft.setDrawLabels(true);
        yLeft.setLabelCount(5, false);
        yLeft.setDrawGridLines(true);
        yLeft.setDrawZeroLine(false);
        yLeft.setDrawAxisLine(true);
        yLeft.setDrawGridLinesBehindData(false);
        yLeft.setDrawLimitLinesBehindData(false);
        // Both axes start at zero and leave headroom of half the maximum: a left maximum of 72
        // gives an upper bound of 108.
        yLeft.setAxisMinimum(0f);
        yLeft.setAxisMaximum(mMaxLeftYValue * 1.5f);

        // configure right axis
        YAxis yRight = mCombinedChart.getAxisRight();
        yRight.setDrawLabels(true);
        yRight.setLabelCount(5, false);
        yRight.setDrawGridLines(false);
        yRight.setDrawZeroLine(false);
        yRight.setDrawAxisLine(true);
        yRight.setDrawGridLinesBehindData(false);
        yRight.setDrawLimitLinesBehindData(false);
        yRight.setAxisMinimum(0f);
        // The integer division runs before the multiplication, so a power maximum of 2500 with a
        // divider of 1000 gives 2 and an axis top of 3.0.
        yRight.setAxisMaximum((mMaxRightYValue / mPowerDivider) * 1.5f);
    }

    private void initColor() {
        mTemperatureColor = ContextCompat.getColor(mContext, R.color.graphColor4);
        mSetpointColor = ContextCompat.getColor(mContext, R.color.graphColor6);
        mPowerColor = ContextCompat.getColor(mContext, R.color.graphColor7);
    }

    /**
     * The title view is hidden and the header serves as the color key. Each series name is wrapped
     * in an HTML font tag with its color string from GraphUtils. The first span replaces any
     * earlier header text, and later spans are appended after three spaces.
     */
    private void initHeader() {
        // configure header
        mTvGraphName.setVisibility(View.GONE);

        List<String> descriptions = new ArrayList<>();
        descriptions.add(mContext.getString(R.string.gt_temperature));
        descriptions.add(mContext.getString(R.string.gt_setpoint));
        descriptions.add(mContext.getString(R.string.gt_power));

        List<String> colors = new ArrayList<>();
        colors.add(GraphUtils.getColorHexFromInt(mTemperatureColor));
        colors.add(GraphUtils.getColorHexFromInt(mSetpointColor));
        colors.add(GraphUtils.getColorHexFromInt(mPowerColor));

        Spanned span;
        for (int i = 0; i < descriptions.size(); i++) {
            span = Html.fromHtml("<font color=#" + colors.get(i) + ">" + descriptions.get(i) + "</font>");
            if (i == 0) {
                mTvGraphHeader.setText(span);
            } else {
                mTvGraphHeader.append("   ");
                mTvGraphHeader.append(span);
            }
        }
    }

    /**
     * When the chart already holds data, only the values are swapped in. The casts rely on the
     * order built in the else branch: two line sets followed by the bar set. A new chart gets
     * styled sets joined in one CombinedData and a custom renderer.
     */
    private void initData() {
        CombinedData data = mCombinedChart.getData();
        if (data != null && data.getDataSetCount() > 0) {
            LineDataSet temperatureSet = (LineDataSet) data.getDataSetByIndex(0);
            LineDataSet setpointSet = (LineDataSet) data.getDataSetByIndex(1);
            BarDataSet powerSet = (BarDataSet) data.getDataSetByIndex(2);
            temperatureSet.setValues(mTemperatureValues);
            setpointSet.setValues(mSetpointValues);
            powerSet.setValues(mPowerValues);
            data.notifyDataChanged();
        } else {
            LineDataSet temperatureSet = new LineDataSet(mTemperatureValues, null);
            temperatureSet.setDrawIcons(false);
            temperatureSet.setDrawCircles(false);
            temperatureSet.setDrawCircleHole(false);
            temperatureSet.setDrawHighlightIndicators(false);
            temperatureSet.setDrawValues(false);
            // Legend form NONE draws no legend marker for the set; the header text lists the
            // series instead.
            temperatureSet.setForm(Legend.LegendForm.NONE);
            temperatureSet.setColor(mTemperatureColor);
            temperatureSet.setLineWidth(2f);
            // Temperature and setpoint share the left axis, whose maximum covers both series.
            temperatureSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            LineDataSet setpointSet = new LineDataSet(mSetpointValues, null);
            setpointSet.setDrawIcons(false);
            setpointSet.setDrawCircles(false);
            setpointSet.setDrawCircleHole(false);
            setpointSet.setDrawHighlightIndicators(false);
            setpointSet.setForm(Legend.LegendForm.NONE);
            setpointSet.setDrawValues(false);
            setpointSet.setColor(mSetpointColor);
            setpointSet.setLineWidth(2f);
            setpointSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            BarDataSet powerSet = new BarDataSet(mPowerValues, null);
            powerSet.setDrawIcons(false);
            powerSet.setForm(Legend.LegendForm.NONE);
            powerSet.setDrawValues(false);
            powerSet.setColor(mPowerColor);
            // Power bars use the right axis, whose range is scaled by the power divider.
            powerSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

            LineData lineData = new LineData();
            lineData.addDataSet(temperatureSet);
            lineData.addDataSet(setpointSet);
            BarData barData = new BarData();
            barData.addDataSet(powerSet);

            CombinedData cd = new CombinedData();
            cd.setData(lineData);
            cd.setData(barData);

            mCombinedChart.setData(cd);
            mCombinedChart.setRenderer(new CombinedChartRenderer(mCombinedChart));
        }

        // The chart is notified so axis ranges are recomputed before the redraw.
        mCombinedChart.notifyDataSetChanged();
        mCombinedChart.invalidate();
    }
}
