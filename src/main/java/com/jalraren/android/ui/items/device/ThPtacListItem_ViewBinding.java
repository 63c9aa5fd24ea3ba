/*
 * Connects the PTAC row's spinners, state text and arrow icons to the item's fields by id, after
 * the base bindings have filled the inherited fields. unbind clears them again.
 */
package com.jalraren.android.ui.items.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.device.base.ThListItem_ViewBinding;

public class ThPtacListItem_ViewBinding extends ThListItem_ViewBinding {
  private ThPtacListItem target;

  public ThPtacListItem_ViewBinding(ThPtacListItem target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the constructor
    // throw instead of leaving a null field.
    target.mModeSpinner = Utils.findRequiredViewAsType(source, R.id.mode_spinner, "field 'mModeSpinner'", Spinner.class);
    target.mFanSpinner = Utils.findRequiredViewAsType(source, R.id.fan_spinner, "field 'mFanSpinner'", Spinner.class);
    target.mTvOperationalState = Utils.findRequiredViewAsType(source, R.id.tv_operational_state, "field 'mTvOperationalState'", TextView.class);
    target.mModeBottomArrow = Utils.findRequiredViewAsType(source, R.id.mode_bottom_arrow, "field 'mModeBottomArrow'", ImageView.class);
    target.mModeFanBottomArrow = Utils.findRequiredViewAsType(source, R.id.mode_fan_bottom_arrow, "field 'mModeFanBottomArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThPtacListItem target = this.target;
    // A second unbind throws. This class's fields are cleared before super.unbind clears the
    // inherited ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModeSpinner = null;
    target.mFanSpinner = null;
    target.mTvOperationalState = null;
    target.mModeBottomArrow = null;
    target.mModeFanBottomArrow = null;

    super.unbind();
  }
}
