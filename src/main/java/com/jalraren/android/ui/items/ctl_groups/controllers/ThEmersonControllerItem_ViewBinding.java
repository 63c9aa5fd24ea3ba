/*
 * Binds the controller card's views by id and clears them again. The constructor lets the base
 * binding attach its own views first, then looks up each required view in source and stores it in
 * the target's field. unbind nulls those fields, then lets the base clear its own. A second unbind
 * throws.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.ctl_groups.controllers.base.BaseControllerItem_ViewBinding;

public class ThEmersonControllerItem_ViewBinding extends BaseControllerItem_ViewBinding {
  /**
   * This holds the card until unbind, and null afterwards marks the bindings as cleared.
   */
  private ThEmersonControllerItem target;

  public ThEmersonControllerItem_ViewBinding(ThEmersonControllerItem target, View source) {
    // The base binding runs first, so inherited fields are set before the card's own.
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name identifies
    // which binding failed when the lookup does not succeed.
    target.mTvOffset = Utils.findRequiredViewAsType(source, R.id.tv_offset, "field 'mTvOffset'", TextView.class);
    target.mBtnMinusOffset = Utils.findRequiredViewAsType(source, R.id.btn_minus_offset, "field 'mBtnMinusOffset'", ImageButton.class);
    target.mBtnPlusOffset = Utils.findRequiredViewAsType(source, R.id.btn_plus_offset, "field 'mBtnPlusOffset'", ImageButton.class);
    target.mSwitchUserOverride = Utils.findRequiredViewAsType(source, R.id.switch_user_override, "field 'mSwitchUserOverride'", Switch.class);
    target.mSwitchHold = Utils.findRequiredViewAsType(source, R.id.switch_hold, "field 'mSwitchHold'", Switch.class);
    target.mTvCool = Utils.findRequiredViewAsType(source, R.id.tv_cool, "field 'mTvCool'", TextView.class);
    target.mBtnMinusCool = Utils.findRequiredViewAsType(source, R.id.btn_minus_cool, "field 'mBtnMinusCool'", ImageButton.class);
    target.mBtnPlusCool = Utils.findRequiredViewAsType(source, R.id.btn_plus_cool, "field 'mBtnPlusCool'", ImageButton.class);
    target.mSeekBarCool = Utils.findRequiredViewAsType(source, R.id.seekbar_cool, "field 'mSeekBarCool'", SeekBarCompat.class);
    target.mTvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'mTvHeat'", TextView.class);
    target.mBtnMinusHeat = Utils.findRequiredViewAsType(source, R.id.btn_minus_heat, "field 'mBtnMinusHeat'", ImageButton.class);
    target.mBtnPlusHeat = Utils.findRequiredViewAsType(source, R.id.btn_plus_heat, "field 'mBtnPlusHeat'", ImageButton.class);
    target.mSeekBarHeat = Utils.findRequiredViewAsType(source, R.id.seekbar_heat, "field 'mSeekBarHeat'", SeekBarCompat.class);
  }

  @Override
  public void unbind() {
    ThEmersonControllerItem target = this.target;
    // This guard stops a second unbind. The reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOffset = null;
    target.mBtnMinusOffset = null;
    target.mBtnPlusOffset = null;
    target.mSwitchUserOverride = null;
    target.mSwitchHold = null;
    target.mTvCool = null;
    target.mBtnMinusCool = null;
    target.mBtnPlusCool = null;
    target.mSeekBarCool = null;
    target.mTvHeat = null;
    target.mBtnMinusHeat = null;
    target.mBtnPlusHeat = null;
    target.mSeekBarHeat = null;

    // The base binding is cleared last, reversing the order used in the constructor.
    super.unbind();
  }
}
