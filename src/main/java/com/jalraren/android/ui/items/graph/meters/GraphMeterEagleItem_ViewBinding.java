/*
 * Binds the combined chart for GraphMeterEagleItem on top of the base bindings and clears it on
 * unbind; target is nulled on the first unbind, so a second unbind throws IllegalStateException.
 */
package com.jalraren.android.ui.items.graph.meters;

import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphCombinedItem_ViewBinding;

public class GraphMeterEagleItem_ViewBinding extends BaseGraphCombinedItem_ViewBinding {
  private GraphMeterEagleItem target;

  public GraphMeterEagleItem_ViewBinding(GraphMeterEagleItem target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or if the view is not a
    // CombinedChart.
    target.mCombinedChart = Utils.findRequiredViewAsType(source, R.id.item_combined_graph, "field 'mCombinedChart'", CombinedChart.class);
  }

  @Override
  public void unbind() {
    GraphMeterEagleItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCombinedChart = null;

    super.unbind();
  }
}
