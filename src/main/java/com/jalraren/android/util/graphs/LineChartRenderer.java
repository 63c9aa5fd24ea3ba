package com.jalraren.android.util.graphs;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer that leaves a gap where a reading is missing. GraphUtils turns zero or missing
 * readings into NaN; instead of one path through every entry, each run of entries between NaN
 * values is drawn (and filled) as its own segment.
 */
public class LineChartRenderer extends com.github.mikephil.charting.renderer.LineChartRenderer {

    public LineChartRenderer(LineChart chart) {
        super(chart, chart.getAnimator(), chart.getViewPortHandler());
    }

    /**
     * Used by CombinedChartRenderer for the line part of a combined chart.
     */
    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        final int count = getVisibleCount(dataSet);
        int start = 0;
        for (int i = 0; i < count; i++) {
            if (Float.isNaN(dataSet.getEntryForIndex(i).getY())) {
                // The run before this NaN ends here; the next run starts after it.
                drawSegment(c, dataSet, start, i);
                start = i + 1;
            }
        }
        drawSegment(c, dataSet, start, count);
    }
}
