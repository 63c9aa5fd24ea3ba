/*
 * Connects a GraphThEmersonItem to its layout. The base binding sets the shared header fields, and
 * this class adds the combined chart. unbind clears the chart first and then the base fields.
 */
package com.jalraren.android.ui.items.graph.thermostat.emerson;

import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphCombinedItem_ViewBinding;

public class GraphThEmersonItem_ViewBinding extends BaseGraphCombinedItem_ViewBinding {
    private GraphThEmersonItem target;

    public GraphThEmersonItem_ViewBinding(GraphThEmersonItem target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no item_combined_graph view of type CombinedChart.
        target.mCombinedChart = Utils.findRequiredViewAsType(source, R.id.item_combined_graph, "field 'mCombinedChart'", CombinedChart.class);
    }

    @Override
    public void unbind() {
        GraphThEmersonItem target = this.target;
        // A second unbind call fails here because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCombinedChart = null;

        super.unbind();
    }
}
