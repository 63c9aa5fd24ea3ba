/*
 * Abstract base for list items that draw one line chart under a name line and a header line.
 * renderView clears the chart and applies a fixed setup with no interaction, bottom x labels and
 * only the left axis shown. Subclasses call initHeader, fill mValues and call initData. initData
 * takes its line color from the header's current text color, so initHeader must run first.
 * setMaxLeftY leaves headroom above the highest point.
 */
package com.jalraren.android.ui.items.graph.base;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.GraphEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseGraphLineItem extends BaseGraphItem {

    @BindView(R.id.tv_graph_name)
    protected TextView mTvGraphName;
    @BindView(R.id.tv_graph_header)
    protected TextView mTvGraphHeader;
    @BindView(R.id.item_line_graph)
    protected LineChart mLineChart;

    /**
     * Filled by subclasses and handed to the dataset as this same list object.
     */
    protected final List<Entry> mValues = new ArrayList<>();
    protected String mLastSeen = "";

    public BaseGraphLineItem(String lastSeen) {
        super(new GraphEntity(lastSeen));
    }

    @Override
    public int getViewId() {
        return R.layout.item_graph_line;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        initParams();
    }

    private void initParams() {
        // Clearing drops the chart data, so the next initData after a render always takes the
        // create branch.
        mLineChart.clear();

        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawGridBackground(false);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLinesBehindData(false);
        xAxis.setDrawLimitLinesBehindData(false);

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLinesBehindData(false);
        leftAxis.setDrawLimitLinesBehindData(false);

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawTopYLabelEntry(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLinesBehindData(false);
        rightAxis.setDrawLimitLinesBehindData(false);
    }

    /**
     * Turns the string and color resource ids into a real string and a color int, then uses the
     * overload below.
     */
    protected void initHeader(final String name, @StringRes final int textRes, @ColorRes final int colorRes) {
        this.initHeader(name, mContext.getString(textRes), ContextCompat.getColor(mContext, colorRes));
    }

    protected void initHeader(final String name, final String text, @ColorInt final int color) {
        // A null name hides the name view. Any non-null value, even an empty one, is shown.
        if (name == null) mTvGraphName.setVisibility(View.GONE);
        else {
            mTvGraphName.setVisibility(View.VISIBLE);
            mTvGraphName.setText(name);
        }

        mTvGraphHeader.setText(text);
        mTvGraphHeader.setTextColor(color);
    }

    protected void initData() {
        // Reading the color back from the header text view ties the line to the header color. If
        // initHeader has not run, the line gets the view's default text color.
        @ColorInt final int color = mTvGraphHeader.getCurrentTextColor();
        if (mLineChart.getData() == null || mLineChart.isEmpty()) {

            LineDataSet set1 = new LineDataSet(mValues, null);

            set1.setDrawIcons(false);
            // Circles, highlight lines, point values and legend form are all off, so only the line
            // and its fill are drawn.
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setDrawHighlightIndicators(false);
            set1.setForm(Legend.LegendForm.NONE);
            set1.setDrawValues(false);
            set1.setColor(color);
            set1.setLineWidth(2f);
            set1.setDrawFilled(true);
            // The fill reaches down to the left axis minimum, not to zero, so the shaded area
            // always meets the bottom of the visible plot.
            set1.setFillFormatter((dataSet, dataProvider) -> mLineChart.getAxisLeft().getAxisMinimum());
            // The fill fades from the line color at the top to fully transparent at the bottom.
            int[] gradientColors = new int[] {color, ContextCompat.getColor(mContext, android.R.color.transparent)};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
            gd.setCornerRadius(0f);

            set1.setFillDrawable(gd);

            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData data = new LineData(dataSets);
            mLineChart.setData(data);

        } else {

            // Reuses dataset 0, assuming it is the LineDataSet made above. Its color and gradient
            // are kept, and only the values are swapped.
            final LineDataSet set = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set.setValues(mValues);

            // All three notifications are needed so that the min/max of the set, the data and the
            // chart are worked out again for the new values.
            set.notifyDataSetChanged();
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        }
    }

    protected void setMaxLeftY(final float maxY) {
        // Same headroom rule as the bar chart: a maxY of 10 sets the left axis maximum to 15.
        mLineChart.getAxisLeft().setAxisMaximum(maxY * 1.5f);
    }
}
