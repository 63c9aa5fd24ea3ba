/*
 * Binds BaseGraphLineItem's name view, header view and line chart to their views by id, casting
 * each to its field type; Utils throws, naming the field, if a view is missing. unbind nulls all
 * three fields and drops the target, so it may be called only once.
 */
package com.jalraren.android.ui.items.graph.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.jalraren.android.R;

public class BaseGraphLineItem_ViewBinding implements Unbinder {
  private BaseGraphLineItem target;

  @UiThread
  public BaseGraphLineItem_ViewBinding(BaseGraphLineItem target, View source) {
    this.target = target;

    target.mTvGraphName = Utils.findRequiredViewAsType(source, R.id.tv_graph_name, "field 'mTvGraphName'", TextView.class);
    target.mTvGraphHeader = Utils.findRequiredViewAsType(source, R.id.tv_graph_header, "field 'mTvGraphHeader'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.item_line_graph, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGraphLineItem target = this.target;
    // A null target means the bindings were already cleared, so this call throws instead of
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGraphName = null;
    target.mTvGraphHeader = null;
    target.mLineChart = null;
  }
}
