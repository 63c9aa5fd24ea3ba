/*
 * Binds the sensor chart item's line chart view to its field after the base bindings are made, and
 * releases it on unbind.
 */
package com.jalraren.android.ui.items.graph.snap;

import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphCombinedItem_ViewBinding;

public class GraphSnapSensorItem_ViewBinding extends BaseGraphCombinedItem_ViewBinding {
  private GraphSnapSensorItem target;

  public GraphSnapSensorItem_ViewBinding(GraphSnapSensorItem target, View source) {
    super(target, source);

    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.item_line_graph, "field 'mLineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    GraphSnapSensorItem target = this.target;
    // Calling unbind a second time throws here. The chart field is nulled before the base unbind
    // clears the inherited fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;

    super.unbind();
  }
}
