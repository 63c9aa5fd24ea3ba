/*
 * Draws one chart that overlays cumulative values as a line on the left axis and instantaneous
 * values as bars on the right axis, with x labels taken from the date array by index. renderView
 * rebuilds both entry lists from the float arrays and tracks each series' rounded-up maximum. It
 * then configures the axes, resolves colors, writes a two-colored header and finally creates or
 * updates the chart data.
 */
package com.jalraren.android.ui.items.graph.ev_charger;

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

public class GraphEVChargerItem extends BaseGraphCombinedItem {

    /**
     * Assigned by the view binding from the item_combined_graph view, and used by every init step.
     */
    @BindView(R.id.item_combined_graph) CombinedChart mCombinedChart;

    private int mCumulativeColor;
    private int mInstantaneousColor;

    private final List<Entry> mCumulativeValues = new ArrayList<>();
    private final List<BarEntry> mInstantaneousValues = new ArrayList<>();

    private final float[] mCumulative;
    private final float[] mInstantaneous;
    private final String[] mDates;

    /**
     * Ceiling of the largest non-NaN cumulative value; it starts at 0 and is never reset, so over
     * repeated renders it only grows, and negative values never lower it. The right-axis field
     * follows the same rule.
     */
    private int mMaxLeftYValue = 0;
    private int mMaxRightYValue = 0;

    /**
     * The arrays are kept by reference; entry i of each series is labelled mDates[i] on the
     * x-axis.
     */
    public GraphEVChargerItem(float[] cumulative, float[] instantaneous, String[] dates, String lastSeen) {
        super(lastSeen);
        mCumulative = cumulative;
        mInstantaneous = instantaneous;
        mDates = dates;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        float val;

        // Cleared so that a second renderView does not append duplicates; NaN values are still
        // added as entries but are skipped when finding the maximum.
        mCumulativeValues.clear();
        mInstantaneousValues.clear();

        for (int i = 0; i < mCumulative.length; i++) {
            val = mCumulative[i];
            mCumulativeValues.add(new Entry(i, val));
            if (!Float.isNaN(val) && val > mMaxLeftYValue) {
                // Rounded up to int, for example 12.7 becomes 13, and the axis maximum is then 13 *
                // 1.5 = 19.5.
                mMaxLeftYValue = (int) Math.ceil(val);
            }
        }

        for (int i = 0; i < mInstantaneous.length; i++) {
            val = mInstantaneous[i];
            mInstantaneousValues.add(new BarEntry(i, val));
            if (!Float.isNaN(val) && val > mMaxRightYValue) {
                mMaxRightYValue = (int) Math.ceil(val);
            }
        }

        // Order matters: initParams reads the maxima just computed, and initColor fills the color
        // fields that initHeader and initData read.
        initParams();
        initColor();
        initHeader();
        initData();
    }

    private void initParams() {
        mCombinedChart.setTouchEnabled(false);
        mCombinedChart.setDragEnabled(false);
        mCombinedChart.setPinchZoom(false);
        mCombinedChart.setDoubleTapToZoomEnabled(false);

        mCombinedChart.getDescription().setEnabled(false);
        mCombinedChart.setDrawGridBackground(false);

        XAxis xl = mCombinedChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(true);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLinesBehindData(false);
        xl.setDrawLimitLinesBehindData(false);
        xl.setValueFormatter(new IndexAxisValueFormatter(mDates));

        YAxis leftAxis = mCombinedChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setLabelCount(5, false);

        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLinesBehindData(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        // The axis spans 0 to 1.5 times the rounded maximum; if no value was positive, the maximum
        // stays 0 and the range is 0 to 0.
        leftAxis.setAxisMinimum(0F);
        leftAxis.setAxisMaximum(mMaxLeftYValue * 1.5F);

        YAxis rightAxis = mCombinedChart.getAxisRight();
        rightAxis.setDrawLabels(true);
        rightAxis.setLabelCount(5, false);

        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLinesBehindData(false);
        rightAxis.setDrawLimitLinesBehindData(false);
        rightAxis.setAxisMinimum(0F);
        // For example, a largest bar of 4.2 gives mMaxRightYValue 5 and an axis maximum of 7.5.
        rightAxis.setAxisMaximum(mMaxRightYValue * 1.5F);
    }

    private void initColor() {
        mCumulativeColor = ContextCompat.getColor(mContext, R.color.graphColor6);
        mInstantaneousColor = ContextCompat.getColor(mContext, R.color.graphColor4);
    }

    private void initHeader() {
        mTvGraphName.setVisibility(View.GONE);

        List<String> text1 = new ArrayList<>();
        text1.add(mContext.getString(R.string.gwh_cumulative));
        text1.add(mContext.getString(R.string.gwh_instantaneous));

        List<String> colors = new ArrayList<>();
        colors.add(GraphUtils.getColorHexFromInt(mCumulativeColor));
        colors.add(GraphUtils.getColorHexFromInt(mInstantaneousColor));

        Spanned spanned;

        for (int i = 0; i < text1.size(); i++) {
            // Each label is wrapped in a font tag with the hex color from GraphUtils, so the
            // header acts as the legend while the data sets use legend form NONE.
            spanned = Html.fromHtml("<font color=#" + colors.get(i) + ">" + text1.get(i) + "</font>");
            // The first span replaces earlier text through setText, so re-rendering does not pile
            // up labels; later spans are appended after three spaces.
            if (i == 0) {
                mTvGraphHeader.setText(spanned);
            } else {
                mTvGraphHeader.append("   ");
                mTvGraphHeader.append(spanned);
            }
        }
    }

    private void initData() {
        CombinedData cd = mCombinedChart.getData();

        // When the chart already has data, the existing sets are reused and only their values are
        // swapped; the casts assume the line set sits at index 0 and the bar set at index 1.
        if (cd != null && cd.getDataSetCount() > 0) {
            LineDataSet set0 = (LineDataSet) cd.getDataSetByIndex(0);
            BarDataSet set1 = (BarDataSet) cd.getDataSetByIndex(1);

            set0.setValues(mCumulativeValues);
            set1.setValues(mInstantaneousValues);

            cd.notifyDataChanged();

        } else {
            LineDataSet set1 = new LineDataSet(mCumulativeValues, null);
            set1.setDrawIcons(false);
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setDrawHighlightIndicators(false);
            set1.setDrawValues(false);
            set1.setForm(Legend.LegendForm.NONE);
            set1.setColor(mCumulativeColor);
            set1.setLineWidth(2F);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);

            BarDataSet set2 = new BarDataSet(mInstantaneousValues, null);
            set2.setDrawIcons(false);
            set2.setForm(Legend.LegendForm.NONE);
            set2.setDrawValues(false);
            set2.setColor(mInstantaneousColor);
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);

            LineData lineData = new LineData();
            lineData.addDataSet(set1);

            BarData barData = new BarData();
            barData.addDataSet(set2);

            CombinedData combinedData = new CombinedData();
            combinedData.setData(lineData);
            combinedData.setData(barData);

            mCombinedChart.setData(combinedData);

            // The custom renderer is installed only when the data is first created, so later
            // renders keep the same renderer.
            mCombinedChart.setRenderer(new CombinedChartRenderer(mCombinedChart));
        }

        // Runs in both branches so that the chart recomputes its ranges from the new values and
        // redraws.
        mCombinedChart.notifyDataSetChanged();
        mCombinedChart.invalidate();
    }

    @Override
    public int getViewId() {
        return R.layout.item_graph_combined;
    }
}
