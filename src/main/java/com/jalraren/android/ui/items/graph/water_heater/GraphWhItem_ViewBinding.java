/*
 * Binds and unbinds GraphWhItem's combined chart view on top of the base item's bindings.
 */
package com.jalraren.android.ui.items.graph.water_heater;

import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphCombinedItem_ViewBinding;

public class GraphWhItem_ViewBinding extends BaseGraphCombinedItem_ViewBinding {
    private GraphWhItem target;

    public GraphWhItem_ViewBinding(GraphWhItem target, View source) {
        super(target, source);

        this.target = target;

        // This fails if the layout lacks that id or the view found there is not a CombinedChart.
        target.mCombinedChart = Utils.findRequiredViewAsType(source, R.id.item_combined_graph, "field 'mCombinedChart'", CombinedChart.class);
    }

    @Override
    public void unbind() {
        GraphWhItem target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The item's own field is cleared before delegating to the base unbind.
        target.mCombinedChart = null;

        super.unbind();
    }
}
