/*
 * Binds the spinner, state label and arrow image of a FanDetailsItem row to that item's fields by
 * id, and clears them in unbind.
 */
package com.jalraren.android.ui.items.device_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class FanDetailsItem_ViewBinding implements Unbinder {

  private FanDetailsItem target;

  public FanDetailsItem_ViewBinding(FanDetailsItem target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view has
    // another type.
    target.mFanModeSpinner = Utils.findRequiredViewAsType(source, R.id.idf_fan_spinner, 
        "field 'mFanModeSpinner'", Spinner.class);
    target.mTvFanState = Utils.findRequiredViewAsType(source, R.id.idf_fan_state, 
        "field 'mTvFanState'", TextView.class);
    target.mIvFanArrow = Utils.findRequiredViewAsType(source, R.id.idf_fan_bottom_arrow, 
        "field 'mIvFanArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    FanDetailsItem target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call; the fields are
    // nulled so the row no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFanModeSpinner = null;
    target.mTvFanState = null;
    target.mIvFanArrow = null;
  }
}
