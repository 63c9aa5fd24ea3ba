package com.jalraren.android.util.graphs;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.renderer.DataRenderer;

import java.util.List;

/**
 * Combined renderer whose line part is the gap-leaving LineChartRenderer of this package, so NaN
 * readings break the lines of combined charts too. Bars already skip NaN entries.
 */
public class CombinedChartRenderer extends com.github.mikephil.charting.renderer.CombinedChartRenderer {

    public CombinedChartRenderer(CombinedChart chart) {
        super(chart, chart.getAnimator(), chart.getViewPortHandler());
    }

    @Override
    public void createRenderers() {
        super.createRenderers();
        final List<DataRenderer> renderers = getSubRenderers();
        for (int i = 0; i < renderers.size(); i++) {
            if (renderers.get(i) instanceof com.github.mikephil.charting.renderer.LineChartRenderer) {
                renderers.set(i, new LineChartRenderer(mChart, mAnimator, mViewPortHandler));
            }
        }
    }
}
