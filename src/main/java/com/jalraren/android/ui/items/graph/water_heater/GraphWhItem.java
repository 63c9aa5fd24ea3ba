/*
 * Draws a combined chart with cumulative values as a line on the left axis and instantaneous
 * values as bars on the right axis. Both series are indexed by array position and labelled on the
 * x-axis by the matching date string. renderView turns the two arrays into chart entries while
 * tracking each series' rounded-up maximum. It then sets the axes from those maxima, resolves the
 * colors, builds a two-colored text header, and creates or updates the chart data. The steps run
 * in that order because the axes need the maxima, and the header and data sets need the resolved
 * colors.
 */
package com.jalraren.android.ui.items.graph.water_heater;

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
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphCombinedItem;
import com.jalraren.android.util.GraphUtils;
import com.jalraren.android.util.graphs.CombinedChartRenderer;

import java.util.ArrayList;
import java.util.List;

public class GraphWhItem extends BaseGraphCombinedItem {

    /**
     * These entry lists are rebuilt from the arrays on every render and handed to the chart data
     * sets.
     */
    private final List<Entry> mCumulativeValues = new ArrayList<>();
    private final List<BarEntry> mInstantaneousValues = new ArrayList<>();
    private final float[] mCumulative;
    private final float[] mInstantaneous;
    private final String[] mDates;
    @BindView(R.id.item_combined_graph)
    CombinedChart mCombinedChart;
    private int mCumulativeColor, mInstantaneousColor;
    /**
     * These are integer axis ceilings. renderView never resets them, so a repeat render keeps the
     * larger of the old and new maxima.
     */
    private int mMaxLeftYValue = 0;
    private int mMaxRightYValue = 0;

    /**
     * The arrays are stored as given: dates supply the x-axis labels by index, and lastSeen goes
     * to the base item.
     */
    public GraphWhItem(float[] cumulative, float[] instantaneous, String[] dates, String lastSeen) {
        super(lastSeen);

        mCumulative = cumulative;
        mInstantaneous = instantaneous;
        mDates = dates;
    }

    @Override
    public void renderView(View v, int position) {
        super.renderView(v, position);

        mCumulativeValues.clear();
        mInstantaneousValues.clear();

        for (int i = 0; i < mCumulative.length; i++) {
            final float val = mCumulative[i];
            mCumulativeValues.add(new Entry(i, val));
            // NaN points are plotted but ignored for scaling, and the value is rounded up: 12.7 sets
            // the maximum to 13. With no positive value it stays 0.
            if (!Float.isNaN(val) && val > mMaxLeftYValue) mMaxLeftYValue = (int) Math.ceil(val);
        }

        // This is the same scan as above, applied to the bar series and feeding the right-axis
        // maximum.
        for (int i = 0; i < mInstantaneous.length; i++) {
            final float val = mInstantaneous[i];
            mInstantaneousValues.add(new BarEntry(i, val));

            if (!Float.isNaN(val) && val > mMaxRightYValue) mMaxRightYValue = (int) Math.ceil(val);
        }

        // Order matters: initParams reads the maxima, and initHeader and initData read the colors
        // that initColor sets.
        initParams();
        initColor();
        initHeader();
        initData();
    }

    @Override
    public int getViewId() {
        return R.layout.item_graph_combined;
    }

    private void initParams() {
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
        // The label for x-index i is mDates[i], matching entry i of both series.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(mDates));

        final YAxis yAxisLeft = mCombinedChart.getAxisLeft();
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setDrawZeroLine(false);
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLinesBehindData(false);
        yAxisLeft.setDrawLimitLinesBehindData(false);
        yAxisLeft.setAxisMinimum(0);
        // The top is 1.5 times the ceiling, so a maximum of 13 gives 19.5. If no value was
        // positive, the maximum stays 0 and the axis range is 0 to 0.
        yAxisLeft.setAxisMaximum(mMaxLeftYValue * 1.5f);
        yAxisLeft.setValueFormatter(new LargeValueFormatter());

        final YAxis yAxisRight = mCombinedChart.getAxisRight();
        yAxisRight.setDrawLabels(true);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setDrawZeroLine(false);
        yAxisRight.setDrawAxisLine(true);
        yAxisRight.setDrawGridLinesBehindData(false);
        yAxisRight.setDrawLimitLinesBehindData(false);
        yAxisRight.setAxisMinimum(0);
        yAxisRight.setAxisMaximum(mMaxRightYValue * 1.5f);
        yAxisRight.setValueFormatter(new LargeValueFormatter());
    }

    /**
     * Colors are resolved to packed ints; initHeader converts them to hex for the HTML labels, and
     * initData applies them to the data sets.
     */
    private void initColor() {
        mCumulativeColor = ContextCompat.getColor(mContext, R.color.graphColor6);
        mInstantaneousColor = ContextCompat.getColor(mContext, R.color.graphColor4);
    }

    /**
     * Replaces the single graph name with a header that lists both series, each in its own color.
     * The header acts as the legend, since the data sets' legend forms are set to none.
     */
    private void initHeader() {
        mTvGraphName.setVisibility(View.GONE);
        final List<String> labels = new ArrayList<>();
        labels.add(mContext.getString(R.string.gwh_cumulative));
        labels.add(mContext.getString(R.string.gwh_instantaneous));

        final List<String> colors = new ArrayList<>();
        colors.add(GraphUtils.getColorHexFromInt(mCumulativeColor));
        colors.add(GraphUtils.getColorHexFromInt(mInstantaneousColor));

        for (int i = 0; i < labels.size(); i++) {
            Spanned spanned = Html.fromHtml("<font color=#" + colors.get(i) + ">" + labels.get(i) + "</font>");
            // The first label replaces any old text through setText, so re-renders don't stack
            // labels; later labels are appended after three spaces.
            if (i == 0) {
                mTvGraphHeader.setText(spanned);
            } else {
                mTvGraphHeader.append("   ");
                mTvGraphHeader.append(spanned);
            }
        }
    }

    /**
     * On the first render this builds new data sets; on later renders it reuses the chart's
     * existing ones, so the styling set here is kept.
     */
    private void initData() {
        LineDataSet dataSet;
        BarDataSet dataSet1;

        CombinedData data = mCombinedChart.getData();
        if (data != null && data.getDataSetCount() > 0) {
            // This relies on index 0 being the line set and index 1 the bar set, which is the
            // order the else branch builds them in.
            dataSet = (LineDataSet) data.getDataSetByIndex(0);
            dataSet1 = (BarDataSet) data.getDataSetByIndex(1);
            dataSet.setValues(mCumulativeValues);
            dataSet1.setValues(mInstantaneousValues);

            data.notifyDataChanged();
        } else {
            dataSet = new LineDataSet(mCumulativeValues, null);

            dataSet.setDrawIcons(false);
            dataSet.setDrawCircles(false);
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawHighlightIndicators(false);
            dataSet.setDrawValues(false);
            dataSet.setForm(Legend.LegendForm.NONE);

            dataSet.setColor(mCumulativeColor);
            dataSet.setLineWidth(2f);
            // The line follows the left axis and its 1.5x ceiling; the bars below follow the right
            // axis.
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            dataSet1 = new BarDataSet(mInstantaneousValues, null);
            dataSet1.setDrawIcons(false);
            dataSet1.setForm(Legend.LegendForm.NONE);
            dataSet1.setDrawValues(false);
            dataSet1.setColor(mInstantaneousColor);
            dataSet1.setAxisDependency(YAxis.AxisDependency.RIGHT);

            LineData lineData = new LineData();
            lineData.addDataSet(dataSet);

            BarData barData = new BarData();
            barData.addDataSet(dataSet1);

            CombinedData combinedData = new CombinedData();
            combinedData.setData(lineData);
            combinedData.setData(barData);

            mCombinedChart.setData(combinedData);
            // The custom renderer is installed only once, together with the first data.
            mCombinedChart.setRenderer(new CombinedChartRenderer(mCombinedChart));
        }

        mCombinedChart.notifyDataSetChanged();
        mCombinedChart.invalidate();
    }
}
