/*
 * Binds BaseGraphBarItem's name view, header view and bar chart to their views by id, casting each
 * to its field type; Utils throws, naming the field, if a view is missing. unbind clears all three
 * fields and drops the target, so it may run only once.
 */
package com.jalraren.android.ui.items.graph.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.jalraren.android.R;

public class BaseGraphBarItem_ViewBinding implements Unbinder {
  private BaseGraphBarItem target;

  @UiThread
  public BaseGraphBarItem_ViewBinding(BaseGraphBarItem target, View source) {
    this.target = target;

    target.mTvGraphName = Utils.findRequiredViewAsType(source, R.id.tv_graph_name, "field 'mTvGraphName'", TextView.class);
    target.mTvGraphHeader = Utils.findRequiredViewAsType(source, R.id.tv_graph_header, "field 'mTvGraphHeader'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.item_bar_graph, "field 'mBarChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGraphBarItem target = this.target;
    // The target is set to null before the fields are cleared, so any repeat call fails here
    // instead of touching a released item.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGraphName = null;
    target.mTvGraphHeader = null;
    target.mBarChart = null;
  }
}
