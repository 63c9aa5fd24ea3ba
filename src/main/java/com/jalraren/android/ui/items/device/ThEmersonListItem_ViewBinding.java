/*
 * Binds the Emerson row's views by id and releases them again. The constructor lets the base
 * binding fill the inherited fields, then looks up each required view in source. Each lookup fails
 * if an id is missing or has another type. unbind clears these fields before the base ones and may
 * run only once per binding.
 */
package com.jalraren.android.ui.items.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.device.base.ThListItem_ViewBinding;

public class ThEmersonListItem_ViewBinding extends ThListItem_ViewBinding {
  /**
   * Set in the constructor and held only until unbind; null marks the binding as cleared.
   */
  private ThEmersonListItem target;

  public ThEmersonListItem_ViewBinding(ThEmersonListItem target, View source) {
    super(target, source);

    this.target = target;

    target.mSetpointModeSpinner = Utils.findRequiredViewAsType(source, R.id.setpoint_mode_spinner, "field 'mSetpointModeSpinner'", Spinner.class);
    target.mSetpointSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.temp_state_sp_mode_container, "field 'mSetpointSpinnerContainer'", ConstraintLayout.class);
    target.mSetpointContainer = Utils.findRequiredViewAsType(source, R.id.setpoint_container, "field 'mSetpointContainer'", ConstraintLayout.class);
    target.mTvSetpoint = Utils.findRequiredViewAsType(source, R.id.item_device_list_tv_setpoint, "field 'mTvSetpoint'", TextView.class);
    target.mBtnPlus = Utils.findRequiredViewAsType(source, R.id.item_device_list_ib_plus, "field 'mBtnPlus'", ImageButton.class);
    target.mBtnMinus = Utils.findRequiredViewAsType(source, R.id.item_device_list_ib_minus, "field 'mBtnMinus'", ImageButton.class);
    target.mModeBottomArrow = Utils.findRequiredViewAsType(source, R.id.mode_bottom_arrow, "field 'mModeBottomArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThEmersonListItem target = this.target;
    // target is nulled just below, so any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetpointModeSpinner = null;
    target.mSetpointSpinnerContainer = null;
    target.mSetpointContainer = null;
    target.mTvSetpoint = null;
    target.mBtnPlus = null;
    target.mBtnMinus = null;
    target.mModeBottomArrow = null;

    // Inherited fields are released after this class's own.
    super.unbind();
  }
}
