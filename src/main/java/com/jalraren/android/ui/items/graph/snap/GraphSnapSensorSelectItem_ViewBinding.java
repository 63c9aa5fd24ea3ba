/*
 * Looks up the sensor selector's spinner and arrow image by id, casts them to their field types
 * and stores them on the item after the base fields are bound; unbind reverses this.
 */
package com.jalraren.android.ui.items.graph.snap;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphLineItem_ViewBinding;

public class GraphSnapSensorSelectItem_ViewBinding extends BaseGraphLineItem_ViewBinding {
  private GraphSnapSensorSelectItem target;

  public GraphSnapSensorSelectItem_ViewBinding(GraphSnapSensorSelectItem target, View source) {
    super(target, source);

    this.target = target;

    target.mSensorSpinner = Utils.findRequiredViewAsType(source, R.id.sensor_spinner, "field 'mSensorSpinner'", Spinner.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.sensor_image_down, "field 'mIvDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    GraphSnapSensorSelectItem target = this.target;
    // Guards against a second unbind. The target is dropped first, then its fields are cleared,
    // and the base class clears its own bindings last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSensorSpinner = null;
    target.mIvDown = null;

    super.unbind();
  }
}
