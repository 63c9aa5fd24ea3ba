/*
 * Binds the CT selector row's spinner and arrow image to the item's fields after the base bindings
 * are made, and clears them again on unbind.
 */
package com.jalraren.android.ui.items.graph.snap;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.graph.base.BaseGraphLineItem_ViewBinding;

public class GraphSnapCtSelectItem_ViewBinding extends BaseGraphLineItem_ViewBinding {
  private GraphSnapCtSelectItem target;

  public GraphSnapCtSelectItem_ViewBinding(GraphSnapCtSelectItem target, View source) {
    super(target, source);

    this.target = target;

    target.mCtSpinner = Utils.findRequiredViewAsType(source, R.id.ct_spinner, "field 'mCtSpinner'", Spinner.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.ct_image_down, "field 'mIvDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    GraphSnapCtSelectItem target = this.target;
    // A second unbind throws here instead of nulling fields again. The target reference is dropped
    // before its fields are cleared, and the base unbind runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCtSpinner = null;
    target.mIvDown = null;

    super.unbind();
  }
}
