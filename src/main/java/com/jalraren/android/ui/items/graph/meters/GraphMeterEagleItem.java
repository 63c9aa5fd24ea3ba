/*
 * Draws one list row as a combined chart: a line series from the peaks array on the left axis and
 * a bar series from the totals array on the right axis, with x labels taken from the dates array
 * by position. Each renderView call rebuilds both entry lists from the arrays, then configures the
 * chart, resolves the two colors, writes a colored header and either refreshes the existing data
 * sets or builds them on first use. initColor must run before initHeader and initData, because
 * both read the color fields it sets. mContext, mTvGraphName and mTvGraphHeader are inherited and
 * are used only after super.renderView.
 */
package com.jalraren.android.ui.items.graph.meters;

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

public class GraphMeterEagleItem extends BaseGraphCombinedItem {

    /**
     * Assigned by the generated view binding from the layout id and set back to null on unbind.
     */
    @BindView(R.id.item_combined_graph)
    CombinedChart mCombinedChart;
    /**
     * The three arrays are kept by reference and are not checked against each other; position i of
     * peaks and of totals both plot at x = i, and dates[i] labels that x.
     */
    private final float[] mPeaks;
    private final float[] mTotals;
    private final String[] mDates;

    /**
     * These lists are reused across renders and are handed to the data sets built in initData, so
     * they are cleared and refilled rather than replaced.
     */
    private final List<Entry> mPredictedValues = new ArrayList<>();
    private final List<BarEntry> mActualValues = new ArrayList<>();
    /**
     * Resolved again by initColor on every render, so they follow the current context's resources.
     */
    private int mPredictedColor;
    private int mActualColor;

    public GraphMeterEagleItem(float[] peaks, float[] totals, String[] dates, String lastSeen) {
        super(lastSeen);
        mPeaks = peaks;
        mTotals = totals;
        mDates = dates;
    }

    @Override
    public void renderView(View convertView, int position) {
        super.renderView(convertView, position);

        // Clearing first keeps entries from an earlier bind of the same item from piling up when
        // the row is recycled.
        mPredictedValues.clear();
        mActualValues.clear();
        // Each array index becomes the x value, so peaks {3.5, 7} gives Entry(0, 3.5) and Entry(1,
        // 7).
        for (int i = 0; i < mPeaks.length; i++) {
            final float y = mPeaks[i];
            final Entry entry = new Entry(i, y);
            mPredictedValues.add(entry);
        }

        for (int i = 0; i < mTotals.length; i++) {
            final float y = mTotals[i];
            final BarEntry entry = new BarEntry(i, y);
            mActualValues.add(entry);
        }

        // The order matters: the colors must exist before the header and the data sets use them.
        initParams();
        initColor();
        initHeader();
        initData();
    }

    private void initParams() {
        // All gestures are turned off so the chart stays static inside a scrolling list.
        mCombinedChart.setTouchEnabled(false);
        mCombinedChart.setDragEnabled(false);
        mCombinedChart.setPinchZoom(false);
        mCombinedChart.setDoubleTapToZoomEnabled(false);

        mCombinedChart.getDescription().setEnabled(false);

        mCombinedChart.setDrawGridBackground(false);

        final XAxis xAxis = mCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLinesBehindData(false);
        xAxis.setDrawLimitLinesBehindData(false);
        // The formatter maps an x value to the dates entry at that index, so x = 2 is labelled
        // dates[2]; an index outside the array gets an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(mDates));

        final YAxis yLeft = mCombinedChart.getAxisLeft();
        yLeft.setDrawLabels(true);
        yLeft.setDrawGridLines(true);
        yLeft.setDrawZeroLine(false);
        yLeft.setDrawAxisLine(true);
        yLeft.setDrawGridLinesBehindData(false);
        yLeft.setDrawLimitLinesBehindData(false);
        // Both axes start at zero, and setSpaceTop(35) leaves 35 percent headroom above the
        // highest value on each axis.
        yLeft.setAxisMinimum(0);
        yLeft.setSpaceTop(35);

        final YAxis yRight = mCombinedChart.getAxisRight();
        yRight.setDrawLabels(true);
        yRight.setDrawGridLines(false);
        yRight.setDrawZeroLine(false);
        yRight.setDrawAxisLine(true);
        yRight.setDrawGridLinesBehindData(false);
        yRight.setDrawLimitLinesBehindData(false);
        yRight.setAxisMinimum(0);
        yRight.setSpaceTop(35);
    }

    private void initColor() {
        mPredictedColor = ContextCompat.getColor(mContext, R.color.grey_dark_dark);
        mActualColor = ContextCompat.getColor(mContext, R.color.graphColor6);
    }

    private void initHeader() {
        // The graph name is hidden and the header acts as the legend, which is why each data set's
        // legend form is NONE.
        mTvGraphName.setVisibility(View.GONE);
        final List<String> items = new ArrayList<>();
        items.add(mContext.getString(R.string.gme_predicted));
        items.add(mContext.getString(R.string.gme_actual));

        final List<String> colors = new ArrayList<>();
        colors.add(GraphUtils.getColorHexFromInt(mPredictedColor));
        colors.add(GraphUtils.getColorHexFromInt(mActualColor));

        // The first colored label replaces the header text and later ones are appended after three
        // spaces, so rendering again does not duplicate the labels.
        for (int i = 0; i < items.size(); i++) {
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
        final CombinedData data = mCombinedChart.getData();
        // The reuse path depends on the combined data listing the line set first and the bar set
        // second, which matches how the sets are added in the else branch.
        if (data != null && data.getDataSetCount() > 0) {
            final LineDataSet predictedSet = (LineDataSet) data.getDataSetByIndex(0);
            final BarDataSet actualSet = (BarDataSet) data.getDataSetByIndex(1);
            predictedSet.setValues(mPredictedValues);
            actualSet.setValues(mActualValues);
            // notifyDataChanged recomputes the data's bounds after the entry lists change, so the
            // axes rescale.
            data.notifyDataChanged();
        } else {
            // Line
            final LineDataSet predictedSet = new LineDataSet(mPredictedValues, null);
            predictedSet.setDrawIcons(false);
            predictedSet.setDrawCircles(false);
            predictedSet.setDrawCircleHole(false);
            predictedSet.setDrawHighlightIndicators(false);
            predictedSet.setDrawValues(false);
            predictedSet.setForm(Legend.LegendForm.NONE);
            predictedSet.setColor(mPredictedColor);
            predictedSet.setLineWidth(2f);
            // The predicted line scales against the left axis and the actual bars against the
            // right axis, so each axis has its own range.
            predictedSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            // Bar
            final BarDataSet actualSet = new BarDataSet(mActualValues, null);
            actualSet.setDrawIcons(false);
            actualSet.setForm(Legend.LegendForm.NONE);
            actualSet.setDrawValues(false);
            actualSet.setColor(mActualColor);
            actualSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

            final LineData lineData = new LineData();
            lineData.addDataSet(predictedSet);

            final BarData barData = new BarData();
            barData.addDataSet(actualSet);

            final CombinedData combinedData = new CombinedData();
            combinedData.setData(lineData);
            combinedData.setData(barData);

            mCombinedChart.setData(combinedData);
            // The custom renderer is attached only when the data is first built; later renders
            // keep it.
            mCombinedChart.setRenderer(new CombinedChartRenderer(mCombinedChart));
        }

        // The chart must be told its data changed before invalidate, or it redraws with stale
        // bounds.
        mCombinedChart.notifyDataSetChanged();
        mCombinedChart.invalidate();
    }

    @Override
    public int getViewId() {
        return R.layout.item_graph_combined;
    }
}
