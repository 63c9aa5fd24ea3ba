/*
 * Links ThCtControllerItem's view fields to the views of an inflated layout, and clears them again
 * later. The constructor lets the base binding fill the inherited fields first, then looks up each
 * of the thirteen ids in source. unbind reverses this and may succeed only once.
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

public class ThCtControllerItem_ViewBinding extends BaseControllerItem_ViewBinding {
  /**
   * Kept so unbind can reach the item; set to null once unbind runs.
   */
  private ThCtControllerItem target;

  public ThCtControllerItem_ViewBinding(ThCtControllerItem target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires a view with this id and type, and the quoted text names the field in
    // the failure message.
    target.mFanSpinner = Utils.findRequiredViewAsType(source, R.id.sp_fan, "field 'mFanSpinner'", Spinner.class);
    target.mModeSpinner = Utils.findRequiredViewAsType(source, R.id.sp_mode, "field 'mModeSpinner'", Spinner.class);
    target.mSwitchHold = Utils.findRequiredViewAsType(source, R.id.sw_hold, "field 'mSwitchHold'", Switch.class);
    target.mTvCool = Utils.findRequiredViewAsType(source, R.id.tv_cool, "field 'mTvCool'", TextView.class);
    target.mBtnMinusCool = Utils.findRequiredViewAsType(source, R.id.btn_minus_cool, "field 'mBtnMinusCool'", ImageButton.class);
    target.mBtnPlusCool = Utils.findRequiredViewAsType(source, R.id.btn_plus_cool, "field 'mBtnPlusCool'", ImageButton.class);
    target.mSeekBarCool = Utils.findRequiredViewAsType(source, R.id.seek_bar_cool, "field 'mSeekBarCool'", SeekBarCompat.class);
    target.mTvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'mTvHeat'", TextView.class);
    target.mBtnMinusHeat = Utils.findRequiredViewAsType(source, R.id.btn_minus_heat, "field 'mBtnMinusHeat'", ImageButton.class);
    target.mBtnPlusHeat = Utils.findRequiredViewAsType(source, R.id.btn_plus_heat, "field 'mBtnPlusHeat'", ImageButton.class);
    target.mSeekBarHeat = Utils.findRequiredViewAsType(source, R.id.seek_bar_heat, "field 'mSeekBarHeat'", SeekBarCompat.class);
    target.mIvModeArrow = Utils.findRequiredViewAsType(source, R.id.include_mode_arrow, "field 'mIvModeArrow'", ImageView.class);
    target.mIvFanArrow = Utils.findRequiredViewAsType(source, R.id.include_fan_arrow, "field 'mIvFanArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThCtControllerItem target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the item's references to the view tree.
    target.mFanSpinner = null;
    target.mModeSpinner = null;
    target.mSwitchHold = null;
    target.mTvCool = null;
    target.mBtnMinusCool = null;
    target.mBtnPlusCool = null;
    target.mSeekBarCool = null;
    target.mTvHeat = null;
    target.mBtnMinusHeat = null;
    target.mBtnPlusHeat = null;
    target.mSeekBarHeat = null;
    target.mIvModeArrow = null;
    target.mIvFanArrow = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
