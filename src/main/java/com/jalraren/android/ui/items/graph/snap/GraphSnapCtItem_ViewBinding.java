/*
 * Binds the line chart for GraphSnapCtItem on top of the base bindings and clears it on unbind;
 * target is nulled on the first unbind, so calling unbind again throws IllegalStateException.
 */
package com.jalraren.android.ui.items.graph.snap;

import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphCombinedItem_ViewBinding;

public class GraphSnapCtItem_ViewBinding extends BaseGraphCombinedItem_ViewBinding {
  private GraphSnapCtItem target;

  public GraphSnapCtItem_ViewBinding(GraphSnapCtItem target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or if the view is not a
    // LineChart.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.item_line_graph, "field 'mLineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    GraphSnapCtItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;

    super.unbind();
  }
}
