/*
 * Draws heat, cool and temperature as three colored lines on one chart, taking its values from
 * parallel float arrays with x labels from a date array. On each bind, renderView turns the arrays
 * into entry lists and finds the largest value, then configures the axes, resolves colors and
 * builds a header that acts as the legend. Finally it either refreshes the chart's existing data
 * sets or creates them. The chart view is injected by the matching ViewBinding class.
 */
package com.jalraren.android.ui.items.graph.thermostat.ct;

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

public class GraphThCtItem extends BaseGraphCombinedItem {
    /**
     * Assigned by GraphThCtItem_ViewBinding from the item_line_graph view, and set to null again
     * when unbind runs.
     */
    @BindView(R.id.item_line_graph)
    LineChart mLineChart;

    /**
     * Chart points rebuilt from the arrays on each render, one list per series.
     */
    private final List<Entry> mHeatValues = new ArrayList<>();
    private final List<Entry> mCoolValues = new ArrayList<>();
    private final List<Entry> mTemperatureValues = new ArrayList<>();
    /**
     * Raw series values indexed by x position; NaN values are still plotted but are skipped when
     * the axis maximum is found.
     */
    private final float[] mHeats;
    private final float[] mCools;
    private final float[] mTemperatures;
    private final String[] mDates;

    /**
     * Largest non-NaN value across the three series, truncated to int; it starts at 0, so empty or
     * all-negative data leaves it at 0.
     */
    private int mMaxLeftYValue = 0;
    private int mHeatColor;
    private int mCoolColor;
    private int mTemperatureColor;

    public GraphThCtItem(float[] heats, float[] cools, float[] temperatures, String[] dates, String lastSeen) {
        super(lastSeen);
        mHeats = heats;
        mCools = cools;
        mTemperatures = temperatures;
        mDates = dates;
    }

    @Override
    public void renderView(final View itemView, int position) {
        super.renderView(itemView, position);
        mHeatValues.clear();
        mCoolValues.clear();
        mTemperatureValues.clear();

        // Example: heats {68.4, NaN, 72.6} give entries at x 0, 1 and 2; NaN is skipped, and 72.6
        // > 0 makes the maximum 72.
        for (int i = 0; i < mHeats.length; i++) {
            float val = mHeats[i];
            mHeatValues.add(new Entry(i, val));
            if (!Float.isNaN(val)) {
                if (val > mMaxLeftYValue)
                    mMaxLeftYValue = (int) val;
            }
        }

        for (int i = 0; i < mCools.length; i++) {
            float val = mCools[i];
            mCoolValues.add(new Entry(i, val));
            if (!Float.isNaN(val)) {
                if (val > mMaxLeftYValue)
                    mMaxLeftYValue = (int) val;
            }
        }

        for (int i = 0; i < mTemperatures.length; i++) {
            float val = mTemperatures[i];
            mTemperatureValues.add(new Entry(i, val));
            if (!Float.isNaN(val)) {
                if (val > mMaxLeftYValue)
                    mMaxLeftYValue = (int) val;
            }
        }

        // initParams must come after the three loops because it reads mMaxLeftYValue, and
        // initColor must come before initHeader and initData, which read the color fields.
        initParams();
        initColor();
        initHeader();
        initData();
    }

    private void initParams() {
        // setting params line chart
        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawGridBackground(false);
        // Replaces the library's default renderer with the app's LineChartRenderer.
        mLineChart.setRenderer(new LineChartRenderer(mLineChart));


        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLinesBehindData(false);
        xAxis.setDrawLimitLinesBehindData(false);
        // x values are array indices, so the point at x = i is labeled mDates[i].
        xAxis.setValueFormatter(new IndexAxisValueFormatter(mDates));

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLinesBehindData(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setAxisMinimum(0f);
        // With a maximum of 72 the axis runs from 0 to 108, so the highest point sits two thirds
        // of the way up.
        leftAxis.setAxisMaximum(mMaxLeftYValue * 1.5f);


        // The right axis keeps a zero minimum but draws no labels, axis line or grid.
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawTopYLabelEntry(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLinesBehindData(false);
        rightAxis.setDrawLimitLinesBehindData(false);
        rightAxis.setAxisMinimum(0f);
    }

    private void initColor() {
        mHeatColor = ContextCompat.getColor(mContext, R.color.red);
        mCoolColor = ContextCompat.getColor(mContext, R.color.graphColor6);
        mTemperatureColor = ContextCompat.getColor(mContext, R.color.graphColor4);
    }

    private void initHeader() {
        // The single graph name is hidden; the header instead lists all three series, each in its
        // own color.
        mTvGraphName.setVisibility(View.GONE);

        List<String> names = new ArrayList<>();
        names.add(mContext.getString(R.string.gt_heat));
        names.add(mContext.getString(R.string.gt_cool));
        names.add(mContext.getString(R.string.gt_temperature));

        List<String> colors = new ArrayList<>();
        colors.add(GraphUtils.getColorHexFromInt(mHeatColor));
        colors.add(GraphUtils.getColorHexFromInt(mCoolColor));
        colors.add(GraphUtils.getColorHexFromInt(mTemperatureColor));

        for (int i = 0; i < names.size(); i++) {
            // Each name is wrapped in a font tag holding its series color as hex. The first span
            // replaces any earlier text, so repeated renders do not pile up; the later spans are
            // appended after three spaces.
            Spanned spanned = Html.fromHtml("<font color=#" + colors.get(i) + ">" + names.get(i) + "</font>");
            if (i == 0) {
                mTvGraphHeader.setText(spanned);
            } else {
                mTvGraphHeader.append("   ");
                mTvGraphHeader.append(spanned);
            }
        }
    }

    private void initData() {
        LineData data = mLineChart.getData();
        // Reuse path: the sets are fetched by position, so indices 0, 1 and 2 must stay in the
        // same heat, cool, temperature order used when they are created below.
        if (data != null && data.getDataSetCount() > 0) {
            LineDataSet heatDataSet = (LineDataSet) data.getDataSetByIndex(0);
            LineDataSet coolDataSet = (LineDataSet) data.getDataSetByIndex(1);
            LineDataSet temperatureDataSet = (LineDataSet) data.getDataSetByIndex(2);
            heatDataSet.setValues(mHeatValues);
            coolDataSet.setValues(mCoolValues);
            temperatureDataSet.setValues(mTemperatureValues);
            data.notifyDataChanged();
        } else {
            // Heat set
            LineDataSet heatSet = new LineDataSet(mHeatValues, null);
            heatSet.setDrawIcons(false);
            heatSet.setDrawCircles(false);
            heatSet.setDrawCircleHole(false);
            heatSet.setDrawHighlightIndicators(false);
            heatSet.setDrawValues(false);
            heatSet.setForm(Legend.LegendForm.NONE);
            heatSet.setColor(mHeatColor);
            heatSet.setLineWidth(2f);

            // Cool set
            LineDataSet coolSet = new LineDataSet(mCoolValues, null);
            coolSet.setDrawIcons(false);
            coolSet.setDrawCircles(false);
            coolSet.setDrawCircleHole(false);
            coolSet.setDrawHighlightIndicators(false);
            coolSet.setForm(Legend.LegendForm.NONE);
            coolSet.setDrawValues(false);
            coolSet.setColor(mCoolColor);
            coolSet.setLineWidth(2f);

            // Temperature set
            LineDataSet temperatureSet = new LineDataSet(mTemperatureValues, null);
            temperatureSet.setDrawIcons(false);
            temperatureSet.setDrawCircles(false);
            temperatureSet.setDrawCircleHole(false);
            temperatureSet.setDrawHighlightIndicators(false);
            temperatureSet.setForm(Legend.LegendForm.NONE);
            temperatureSet.setDrawValues(false);
            temperatureSet.setColor(mTemperatureColor);
            temperatureSet.setLineWidth(2f);

            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(heatSet);
            dataSets.add(coolSet);
            dataSets.add(temperatureSet);

            LineData lineData = new LineData(dataSets);

            mLineChart.setData(lineData);
        }
        // Both branches end here, telling the chart its data changed and invalidating it so that
        // it redraws.
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    @Override
    public int getViewId() {
        // This layout must contain the item_line_graph view that mLineChart is bound to.
        return R.layout.item_graph_line;
    }
}
