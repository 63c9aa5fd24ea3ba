/*
 * Butter Knife binding for GraphThCtItem. After the superclass binds its own fields, the
 * constructor looks up the required item_line_graph view as a LineChart and stores it in
 * mLineChart. unbind clears that field before the superclass's fields, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.jalraren.android.ui.items.graph.thermostat.ct;

import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphCombinedItem_ViewBinding;

public class GraphThCtItem_ViewBinding extends BaseGraphCombinedItem_ViewBinding {
  private GraphThCtItem target;

  public GraphThCtItem_ViewBinding(GraphThCtItem target, View source) {
    super(target, source);

    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.item_line_graph, "field 'mLineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    GraphThCtItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;

    super.unbind();
  }
}
