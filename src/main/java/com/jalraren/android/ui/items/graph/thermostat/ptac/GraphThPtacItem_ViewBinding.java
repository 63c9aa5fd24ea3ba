/*
 * Binds the combined chart view for GraphThPtacItem after the base class binds its own views, and
 * clears that reference on unbind before delegating to the base class.
 */
package com.jalraren.android.ui.items.graph.thermostat.ptac;

import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphCombinedItem_ViewBinding;

public class GraphThPtacItem_ViewBinding extends BaseGraphCombinedItem_ViewBinding {
    private GraphThPtacItem target;

    public GraphThPtacItem_ViewBinding(GraphThPtacItem target, View source) {
        super(target, source);

        this.target = target;

        // The lookup throws, naming the field, if the layout has no view with this id or the view
        // is not a CombinedChart.
        target.mCombinedChart = Utils.findRequiredViewAsType(source, R.id.item_combined_graph, "field 'mCombinedChart'", CombinedChart.class);
    }

    @Override
    public void unbind() {
        GraphThPtacItem target = this.target;
        // A second unbind call throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCombinedChart = null;

        super.unbind();
    }
}
