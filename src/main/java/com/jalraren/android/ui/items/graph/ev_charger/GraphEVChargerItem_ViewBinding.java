/*
 * The constructor binds the base item's views first, then looks up the required combined chart by
 * id and assigns it to the item's field; unbind clears that field before it releases the base
 * bindings.
 */
package com.jalraren.android.ui.items.graph.ev_charger;

import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphCombinedItem_ViewBinding;

public class GraphEVChargerItem_ViewBinding extends BaseGraphCombinedItem_ViewBinding {

    private GraphEVChargerItem target;

    public GraphEVChargerItem_ViewBinding(GraphEVChargerItem target, View source) {
        super(target, source);

        this.target = target;

        target.mCombinedChart = Utils.findRequiredViewAsType(source, R.id.item_combined_graph, "field 'mCombinedChart'", CombinedChart.class);
    }

    @Override
    public void unbind() {
        GraphEVChargerItem target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mCombinedChart = null;

        super.unbind();
    }
}
