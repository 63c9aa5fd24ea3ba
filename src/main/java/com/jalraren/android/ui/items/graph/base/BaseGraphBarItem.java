/*
 * Abstract base for list items that draw one bar chart under a name line and a header line.
 * renderView clears the chart and applies a fixed setup: no touch or zoom, no description, x
 * labels at the bottom, and a left axis only. Subclasses then set a color with initColor, show
 * text with initHeader, fill mValues and call initData. Both initHeader and initData read the
 * color, so initColor has to come first. setMaxLeftY adds headroom above the tallest bar.
 */
package com.jalraren.android.ui.items.graph.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.GraphEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public abstract class BaseGraphBarItem extends BaseGraphItem {

    @BindView(R.id.tv_graph_name)
    protected TextView mTvGraphName;
    @BindView(R.id.tv_graph_header)
    protected TextView mTvGraphHeader;
    @BindView(R.id.item_bar_graph)
    protected BarChart mBarChart;

    /**
     * Filled by subclasses. initData hands this list itself to the dataset rather than a copy.
     */
    protected final List<BarEntry> mValues = new ArrayList<>();
    /**
     * Stays black unless initColor runs before initHeader and initData, which both resolve it.
     */
    private int mColorRes = android.R.color.black;

    public BaseGraphBarItem(String lastSeen) {
        super(new GraphEntity(lastSeen));
    }

    @Override
    public int getViewId() {
        return R.layout.item_graph_bar;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        initParams();
    }

    private void initParams() {
        // clear() drops the chart's data, so after each render getData() is null and initData
        // builds a new dataset.
        mBarChart.clear();

        mBarChart.setTouchEnabled(false);
        mBarChart.setDragEnabled(false);
        mBarChart.setPinchZoom(false);
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setDrawGridBackground(false);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLinesBehindData(false);
        xAxis.setDrawLimitLinesBehindData(false);

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        // Asks for about five left-axis labels. false lets the library choose even steps rather
        // than forcing exactly five.
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLinesBehindData(false);
        leftAxis.setDrawLimitLinesBehindData(false);

        // The right axis is drawn with nothing at all, so the left axis alone gives the scale.
        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawTopYLabelEntry(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLinesBehindData(false);
        rightAxis.setDrawLimitLinesBehindData(false);
    }

    protected void initColor(@ColorRes final int colorRes) {
        this.mColorRes = colorRes;
    }

    protected void initHeader(final String name, @StringRes final int textRes) {
        // A null name hides the name view altogether. Any other value, even an empty string, shows
        // it.
        if (name == null) mTvGraphName.setVisibility(View.GONE);
        else {
            mTvGraphName.setVisibility(View.VISIBLE);
            mTvGraphName.setText(name);
        }

        mTvGraphHeader.setText(mContext.getString(textRes));
        mTvGraphHeader.setTextColor(ContextCompat.getColor(mContext, mColorRes));
    }

    protected void initData() {
        // Holds the resolved color int, not the resource id, despite the variable's name.
        final int colorRes = ContextCompat.getColor(mContext, mColorRes);
        // Builds a new single dataset when the chart has no data. Otherwise it reuses the first
        // dataset and swaps in mValues.
        if (mBarChart.getData() == null || mBarChart.isEmpty()) {

            // A null label together with LegendForm.NONE keeps the set out of any legend.
            final BarDataSet dataSet = new BarDataSet(mValues, null);

            dataSet.setDrawIcons(false);
            dataSet.setForm(Legend.LegendForm.NONE);
            dataSet.setDrawValues(false);
            dataSet.setColor(colorRes);

            final List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            final BarData data = new BarData(dataSets);
            mBarChart.setData(data);

        } else {
            // The cast assumes dataset 0 is the BarDataSet made by the branch above. This branch
            // does not apply the color again.
            final BarDataSet set = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set.setValues(mValues);

            // The set, the chart data and the chart are each notified, so min/max values and axis
            // ranges are worked out again from the new values.
            set.notifyDataSetChanged();
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        }
    }

    protected void setMaxLeftY(final float maxY) {
        // Sets the axis top to 1.5 times maxY: a maxY of 40 gives an axis maximum of 60.
        mBarChart.getAxisLeft().setAxisMaximum(maxY * 1.5f);
    }
}
