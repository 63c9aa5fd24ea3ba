/*
 * Draws four line series on one chart, real power, voltage, current and power factor, each built
 * from its own float array with x equal to the array index, with the dates array as x labels. Each
 * renderView call clears and refills the four entry lists, then sets up the chart, resolves
 * colors, writes a colored header that acts as a legend, and either refreshes the existing data
 * sets in place or builds them on first use. Although it extends the combined-graph base, it binds
 * a LineChart and inflates the line layout. initColor must precede initHeader and initData, which
 * read the color fields.
 */
package com.jalraren.android.ui.items.graph.snap;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphCombinedItem;
import com.jalraren.android.util.GraphUtils;
import com.jalraren.android.util.graphs.LineChartRenderer;

import java.util.ArrayList;
import java.util.List;

public class GraphSnapCtItem extends BaseGraphCombinedItem {

    /**
     * Assigned by GraphSnapCtItem_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.item_line_graph)
    LineChart mLineChart;
    /**
     * Reused across renders and handed to the data sets, so they are cleared and refilled in place
     * rather than replaced.
     */
    private final List<Entry> mRealPowerValues = new ArrayList<>();
    private final List<Entry> mVoltageValues = new ArrayList<>();
    private final List<Entry> mCurrentValues = new ArrayList<>();
    private final List<Entry> mPowerFactorValues = new ArrayList<>();
    /**
     * The arrays are kept by reference and may differ in length; each series plots only as many
     * points as its own array holds, and the dates label x positions by index.
     */
    private final float[] mRealPowers;
    private final float[] mVoltages;
    private final float[] mCurrents;
    private final float[] mPowerFactors;
    private final String[] mDates;
    private int mRealPowerColor;
    private int mVoltageColor;
    private int mCurrentColor;
    private int mPowerFactorColor;

    public GraphSnapCtItem(float[] realPowers, float[] voltages, float[] currents, float[] powerFactors, String[] dates, String lastSeen) {
        super(lastSeen);
        mRealPowers = realPowers;
        mVoltages = voltages;
        mCurrents = currents;
        mPowerFactors = powerFactors;
        mDates = dates;
    }

    @Override
    public void renderView(View convertView, int position) {
        super.renderView(convertView, position);

        // Clearing first stops a recycled row from adding points from an earlier bind.
        mRealPowerValues.clear();
        mVoltageValues.clear();
        mCurrentValues.clear();
        mPowerFactorValues.clear();
        // Each value plots at its own index, so realPowers {120, 95} becomes Entry(0, 120) and
        // Entry(1, 95); the other three loops follow the same pattern.
        for (int i = 0; i < mRealPowers.length; i++) {
            final float y = mRealPowers[i];
            final Entry entry = new Entry(i, y);
            mRealPowerValues.add(entry);
        }
        for (int i = 0; i < mVoltages.length; i++) {
            final float y = mVoltages[i];
            final Entry entry = new Entry(i, y);
            mVoltageValues.add(entry);
        }
        for (int i = 0; i < mCurrents.length; i++) {
            final float y = mCurrents[i];
            final Entry entry = new Entry(i, y);
            mCurrentValues.add(entry);
        }
        for (int i = 0; i < mPowerFactors.length; i++) {
            final float y = mPowerFactors[i];
            final Entry entry = new Entry(i, y);
            mPowerFactorValues.add(entry);
        }

        // The colors must be resolved before the header and the data sets read them.
        initParams();
        initColor();
        initHeader();
        initData();
    }

    private void initParams() {
        // Touch, drag and zoom are disabled so the chart stays static inside a list.
        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.setDoubleTapToZoomEnabled(false);

        mLineChart.getDescription().setEnabled(false);

        mLineChart.setDrawGridBackground(false);

        // Unlike the combined meter chart, the custom renderer is set again on every render, not
        // only when the data is first created.
        mLineChart.setRenderer(new LineChartRenderer(mLineChart));

        final XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLinesBehindData(false);
        xAxis.setDrawLimitLinesBehindData(false);
        // x = 3 is labelled dates[3]; an index outside the array gets an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(mDates));

        final YAxis yLeft = mLineChart.getAxisLeft();
        yLeft.setDrawLabels(true);
        // This asks for about five labels, but with force set to false the library can pick a
        // nearby count that gives rounder steps.
        yLeft.setLabelCount(5, false);
        yLeft.setDrawGridLines(true);
        yLeft.setDrawZeroLine(false);
        yLeft.setDrawAxisLine(true);
        yLeft.setDrawGridLinesBehindData(false);
        yLeft.setDrawLimitLinesBehindData(false);
        // All four series use the default left axis, so they share a single range that starts at
        // zero.
        yLeft.setAxisMinimum(0);

        final YAxis yRight = mLineChart.getAxisRight();
        // The right axis is fully hidden, with no labels, grid lines or axis line, because no
        // series depends on it.
        yRight.setDrawLabels(false);
        yRight.setDrawGridLines(false);
        yRight.setDrawTopYLabelEntry(false);
        yRight.setDrawZeroLine(false);
        yRight.setDrawAxisLine(false);
        yRight.setDrawGridLinesBehindData(false);
        yRight.setDrawLimitLinesBehindData(false);
    }

    private void initColor() {
        // Each color here matches the color used for the same quantity in the single-series
        // snapshot items.
        mRealPowerColor = ContextCompat.getColor(mContext, R.color.graphColor6);
        mVoltageColor = ContextCompat.getColor(mContext, R.color.graphColor4);
        mCurrentColor = ContextCompat.getColor(mContext, R.color.graphColor7);
        mPowerFactorColor = ContextCompat.getColor(mContext, R.color.graphColor14);
    }

    private void initHeader() {
        // The name row is hidden, and the header lists the four series in the same order and
        // colors as the data sets.
        mTvGraphName.setVisibility(View.GONE);
        final List<String> items = new ArrayList<>();
        items.add(mContext.getString(R.string.gs_real_power_1));
        items.add(mContext.getString(R.string.gs_voltage_2));
        items.add(mContext.getString(R.string.gs_current_3));
        items.add(mContext.getString(R.string.gs_power_factor_4));

        final List<String> colors = new ArrayList<>();
        colors.add(GraphUtils.getColorHexFromInt(mRealPowerColor));
        colors.add(GraphUtils.getColorHexFromInt(mVoltageColor));
        colors.add(GraphUtils.getColorHexFromInt(mCurrentColor));
        colors.add(GraphUtils.getColorHexFromInt(mPowerFactorColor));

        for (int i = 0; i < items.size(); i++) {
            // Each label is wrapped in a font tag colored with the hex string from GraphUtils; the
            // first replaces the header text and the rest are appended after three spaces, so
            // repeated renders do not stack labels.
            final Spanned spanned = Html.fromHtml("<font color=#" + colors.get(i) + ">" + items.get(i) + "</font>");
            if (i == 0) {
                mTvGraphHeader.setText(spanned);
            } else {
                mTvGraphHeader.append("   ");
                mTvGraphHeader.append(spanned);
            }
        }
    }

    private void initData() {
        final LineData data = mLineChart.getData();
        // The reuse path casts indexes 0 to 3 back to real power, voltage, current and power
        // factor, which relies on the order of the dataSets list built below.
        if (data != null && data.getDataSetCount() > 0) {
            final LineDataSet realPowerSet = (LineDataSet) data.getDataSetByIndex(0);
            final LineDataSet voltageSet = (LineDataSet) data.getDataSetByIndex(1);
            final LineDataSet currentSet = (LineDataSet) data.getDataSetByIndex(2);
            final LineDataSet powerFactorSet = (LineDataSet) data.getDataSetByIndex(3);
            realPowerSet.setValues(mRealPowerValues);
            voltageSet.setValues(mVoltageValues);
            currentSet.setValues(mCurrentValues);
            powerFactorSet.setValues(mPowerFactorValues);
            // notifyDataChanged recomputes the data's bounds after the entry lists change, so the
            // axis rescales.
            data.notifyDataChanged();
        } else {
            // Real Power
            final LineDataSet realPowerSet = new LineDataSet(mRealPowerValues, null);
            realPowerSet.setDrawIcons(false);
            realPowerSet.setDrawCircles(false);
            realPowerSet.setDrawCircleHole(false);
            realPowerSet.setDrawHighlightIndicators(false);
            realPowerSet.setDrawValues(false);
            // The legend form is NONE for every set because the colored header replaces the
            // chart's legend.
            realPowerSet.setForm(Legend.LegendForm.NONE);
            realPowerSet.setColor(mRealPowerColor);
            realPowerSet.setLineWidth(2f);

            // Voltage
            final LineDataSet voltageSet = new LineDataSet(mVoltageValues, null);
            voltageSet.setDrawIcons(false);
            voltageSet.setDrawCircles(false);
            voltageSet.setDrawCircleHole(false);
            voltageSet.setDrawHighlightIndicators(false);
            voltageSet.setForm(Legend.LegendForm.NONE);
            voltageSet.setDrawValues(false);
            voltageSet.setColor(mVoltageColor);
            voltageSet.setLineWidth(2f);

            // Current
            final LineDataSet currentSet = new LineDataSet(mCurrentValues, null);
            currentSet.setDrawIcons(false);
            currentSet.setDrawCircles(false);
            currentSet.setDrawCircleHole(false);
            currentSet.setDrawHighlightIndicators(false);
            currentSet.setForm(Legend.LegendForm.NONE);
            currentSet.setDrawValues(false);
            currentSet.setColor(mCurrentColor);
            currentSet.setLineWidth(2f);

            // Power Factor
            final LineDataSet powerFactorSet = new LineDataSet(mPowerFactorValues, null);
            powerFactorSet.setDrawIcons(false);
            powerFactorSet.setDrawCircles(false);
            powerFactorSet.setDrawCircleHole(false);
            powerFactorSet.setDrawHighlightIndicators(false);
            powerFactorSet.setForm(Legend.LegendForm.NONE);
            powerFactorSet.setDrawValues(false);
            powerFactorSet.setColor(mPowerFactorColor);
            powerFactorSet.setLineWidth(2f);

            // The order these sets are added in fixes the indexes the reuse branch reads, so
            // changing it means changing both places.
            final List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(realPowerSet);
            dataSets.add(voltageSet);
            dataSets.add(currentSet);
            dataSets.add(powerFactorSet);

            // create a data object with the data sets
            final LineData newData = new LineData(dataSets);

            // set data
            mLineChart.setData(newData);
        }

        // The chart must be told its data changed before invalidate, or it redraws with stale
        // bounds.
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    @Override
    public int getViewId() {
        // The line layout is the one that contains item_line_graph, the view this item binds.
        return R.layout.item_graph_line;
    }
}
