/*
 * Draws one line per sensor on a single chart, with x positions labelled by date strings and a
 * header that writes each sensor's name in a color. renderView first builds per-sensor entry lists
 * and hex colors. Then initParams configures the axes, initHeader writes the colored names, and
 * initData turns the lists into data sets and redraws. The last two read the lists and colors, so
 * they must run after that setup. Row i of the data array becomes line i, and element j of that
 * row becomes the point at x = j.
 */
package com.jalraren.android.ui.items.graph.snap;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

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
import com.jalraren.android.util.MathUtils;
import com.jalraren.android.util.graphs.LineChartRenderer;

import java.util.ArrayList;
import java.util.List;

public class GraphSnapSensorItem extends BaseGraphCombinedItem {

    @BindView(R.id.item_line_graph)
    LineChart mLineChart;

    private final int mSensorsCounts;
    /**
     * One row per sensor. The row count must not exceed mSensorsCounts, because each row is added
     * to the list made for its index.
     */
    private final float[][] mData;
    private final String[] mDates;
    private final List<List<Entry>> mGraphs = new ArrayList<>();
    /**
     * Hex color strings per sensor, used only in the header HTML.
     */
    private final String[] mGraphColors;
    private final String[] mGraphHeaders;

    /**
     * Color resource array, loaded on first render and reused afterwards.
     */
    private int[] mColors;

    public GraphSnapSensorItem(float[][] data, int sensorsCounts, String[] dateArr, String[] sensorHeaders, String lastSeen) {
        super(lastSeen);
        this.mData = data;
        this.mSensorsCounts = sensorsCounts;
        this.mDates = dateArr;
        this.mGraphColors = new String[sensorsCounts];
        this.mGraphHeaders = sensorHeaders;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        if (mColors == null) {
            mColors = mContext.getResources().getIntArray(R.array.graph_colors);
        }

        // Cleared so a repeated render doesn't append a second copy of every point.
        mGraphs.clear();
        for (int i = 0; i < mSensorsCounts; i++) {
            mGraphs.add(i, new ArrayList<>());
            // Indexes past the color array wrap back once: with four colors, sensor 5 uses color
            // 1. Past twice the array length the lookup throws, and the catch uses the index
            // returned by MathUtils.getRandomIntFromRange(0, mColors.length).
            try {
                if (i < mColors.length) {
                    mGraphColors[i] = GraphUtils.getColorHexFromInt(mColors[i]);
                } else {
                    mGraphColors[i] = GraphUtils.getColorHexFromInt(mColors[i - mColors.length]);
                }
            } catch (Exception e) {
                mGraphColors[i] = GraphUtils.getColorHexFromInt(mColors[MathUtils.getRandomIntFromRange(0, mColors.length)]);
            }
        }

        for (int i = 0; i < mData.length; i++) {
            float[] floats = mData[i];
            for (int j = 0; j < floats.length; j++) {
                mGraphs.get(i).add(new Entry(j, floats[j]));
            }
        }

        initParams();
        initHeader();
        initData();
    }

    private void initParams() {
        mLineChart.setTouchEnabled(false);

        mLineChart.getDescription().setEnabled(false);

        mLineChart.setDrawGridBackground(false);
        mLineChart.setRenderer(new LineChartRenderer(mLineChart));

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLinesBehindData(false);
        xAxis.setDrawLimitLinesBehindData(false);
        // IndexAxisValueFormatter labels x = j with mDates[j], so the dates array should line up
        // with the columns of mData.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(mDates));

        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setDrawLabels(true);
        // The label count of five is not forced, so the library may adjust it. The axis starts at
        // 0.
        axisLeft.setLabelCount(5, false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawGridLinesBehindData(false);
        axisLeft.setDrawLimitLinesBehindData(false);
        axisLeft.setAxisMinimum(0);

        YAxis axisRight = mLineChart.getAxisRight();
        axisRight.setDrawLabels(false);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawTopYLabelEntry(false);
        axisRight.setDrawZeroLine(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLinesBehindData(false);
        axisRight.setDrawLimitLinesBehindData(false);

    }

    private void initHeader() {
        mTvGraphName.setVisibility(View.GONE);
        // Setting the first span replaces any earlier text, so repeated renders don't pile up
        // names; later spans are appended after three spaces. mGraphHeaders needs at least as many
        // entries as there are sensors.
        for (int i = 0; i < mGraphColors.length; i++) {
            Spanned span = Html.fromHtml("<font color=#" + mGraphColors[i] + ">" + mGraphHeaders[i] + "</font>");
            if (i == 0) {
                mTvGraphHeader.setText(span);
            } else {
                mTvGraphHeader.append("   ");
                mTvGraphHeader.append(span);
            }
        }
    }

    private void initData() {
        List<ILineDataSet> data = new ArrayList<>();
        for (int i = 0; i < mSensorsCounts; i++) {
            LineDataSet dataSet = new LineDataSet(mGraphs.get(i), null);
            dataSet.setDrawIcons(false);
            dataSet.setDrawCircles(false);
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawHighlightIndicators(false);
            dataSet.setDrawValues(false);
            dataSet.setForm(Legend.LegendForm.NONE);
            try {
                // Line colors use the raw index with no wraparound. From mColors.length onward
                // this lookup throws and the line is drawn in grey_dark_dark, while the header
                // keeps the wrapped color.
                dataSet.setColor(mColors[i]);
            } catch (Exception e) {
                dataSet.setColor(mContext.getResources().getColor(R.color.grey_dark_dark));
            }
            dataSet.setLineWidth(2f);
            data.add(dataSet);
        }

        LineData lineData = new LineData(data);
        mLineChart.setData(lineData);

        // Tells the chart its data changed, then invalidate schedules the redraw.
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    @Override
    public int getViewId() {
        return R.layout.item_graph_line;
    }

}
