/*
 * Wires a ThPtacControllerItem to its inflated layout. The constructor lets the base binding run,
 * then looks up each of the thirteen annotated views by id with a type check and stores it in the
 * item's field. unbind clears those fields before handing over to the base. Unbinding needs the
 * target still held, so each instance can be unbound once.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.ctl_groups.controllers.base.BaseControllerItem_ViewBinding;

public class ThPtacControllerItem_ViewBinding extends BaseControllerItem_ViewBinding {
  private ThPtacControllerItem target;

  public ThPtacControllerItem_ViewBinding(ThPtacControllerItem target, View source) {
    // The base binding runs first, so the inherited views are bound before these.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so the layout must contain all thirteen ids.
    target.mFanSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_fan, "field 'mFanSpinner'", Spinner.class);
    target.mModeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_mode, "field 'mModeSpinner'", Spinner.class);
    target.mSwitchUserOverride = Utils.findRequiredViewAsType(source, R.id.switch_user_override, "field 'mSwitchUserOverride'", Switch.class);
    target.mSwitchHold = Utils.findRequiredViewAsType(source, R.id.switch_hold, "field 'mSwitchHold'", Switch.class);
    target.mTvOffset = Utils.findRequiredViewAsType(source, R.id.tv_offset, "field 'mTvOffset'", TextView.class);
    target.mBtnMinusOffset = Utils.findRequiredViewAsType(source, R.id.btn_minus_offset, "field 'mBtnMinusOffset'", ImageButton.class);
    target.mBtnPlusOffset = Utils.findRequiredViewAsType(source, R.id.btn_plus_offset, "field 'mBtnPlusOffset'", ImageButton.class);
    target.mTvSetpoint = Utils.findRequiredViewAsType(source, R.id.tv_setpoint, "field 'mTvSetpoint'", TextView.class);
    target.mBtnMinusSetpoint = Utils.findRequiredViewAsType(source, R.id.btn_minus_setpoint, "field 'mBtnMinusSetpoint'", ImageButton.class);
    target.mBtnPlusSetpoint = Utils.findRequiredViewAsType(source, R.id.btn_plus_setpoint, "field 'mBtnPlusSetpoint'", ImageButton.class);
    target.mSeekBarSetpoint = Utils.findRequiredViewAsType(source, R.id.seekbar_setpoint, "field 'mSeekBarSetpoint'", SeekBarCompat.class);
    target.mIvModeArrow = Utils.findRequiredViewAsType(source, R.id.include_mode_arrow, "field 'mIvModeArrow'", ImageView.class);
    target.mIvFanArrow = Utils.findRequiredViewAsType(source, R.id.include_fan_arrow, "field 'mIvFanArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThPtacControllerItem target = this.target;
    // A second unbind throws here, because the first call set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFanSpinner = null;
    target.mModeSpinner = null;
    target.mSwitchUserOverride = null;
    target.mSwitchHold = null;
    target.mTvOffset = null;
    target.mBtnMinusOffset = null;
    target.mBtnPlusOffset = null;
    target.mTvSetpoint = null;
    target.mBtnMinusSetpoint = null;
    target.mBtnPlusSetpoint = null;
    target.mSeekBarSetpoint = null;
    target.mIvModeArrow = null;
    target.mIvFanArrow = null;

    // Base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
