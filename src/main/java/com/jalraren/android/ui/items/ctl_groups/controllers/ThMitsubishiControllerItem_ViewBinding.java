/*
 * Connects the panel's fields to views in an inflated layout and disconnects them again. The
 * constructor first lets the base binding fill the inherited fields, then finds each view by id in
 * source and stores it on the target. unbind nulls those fields before delegating to the base
 * unbind. A second unbind call throws.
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

public class ThMitsubishiControllerItem_ViewBinding extends BaseControllerItem_ViewBinding {
  /**
   * Held so unbind knows which item to clear; null once cleared.
   */
  private ThMitsubishiControllerItem target;

  public ThMitsubishiControllerItem_ViewBinding(ThMitsubishiControllerItem target, View source) {
    // The base class fields are bound before this class's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.mTvOffset = Utils.findRequiredViewAsType(source, R.id.tv_offset, "field 'mTvOffset'", TextView.class);
    target.mBtnMinusOffset = Utils.findRequiredViewAsType(source, R.id.btn_minus_offset, "field 'mBtnMinusOffset'", ImageButton.class);
    target.mBtnPlusOffset = Utils.findRequiredViewAsType(source, R.id.btn_plus_offset, "field 'mBtnPlusOffset'", ImageButton.class);
    target.mSwitchUserOverride = Utils.findRequiredViewAsType(source, R.id.switch_user_override, "field 'mSwitchUserOverride'", Switch.class);
    target.mSwitchHold = Utils.findRequiredViewAsType(source, R.id.switch_hold, "field 'mSwitchHold'", Switch.class);
    target.mTvCool = Utils.findRequiredViewAsType(source, R.id.tv_cool, "field 'mTvCool'", TextView.class);
    target.mBtnMinusCool = Utils.findRequiredViewAsType(source, R.id.btn_minus_cool, "field 'mBtnMinusCool'", ImageButton.class);
    target.mBtnPlusCool = Utils.findRequiredViewAsType(source, R.id.btn_plus_cool, "field 'mBtnPlusCool'", ImageButton.class);
    target.mSeekBarCool = Utils.findRequiredViewAsType(source, R.id.seek_bar_cool, "field 'mSeekBarCool'", SeekBarCompat.class);
    target.mTvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'mTvHeat'", TextView.class);
    target.mBtnMinusHeat = Utils.findRequiredViewAsType(source, R.id.btn_minus_heat, "field 'mBtnMinusHeat'", ImageButton.class);
    target.mBtnPlusHeat = Utils.findRequiredViewAsType(source, R.id.btn_plus_heat, "field 'mBtnPlusHeat'", ImageButton.class);
    target.mSeekBarHeat = Utils.findRequiredViewAsType(source, R.id.seek_bar_heat, "field 'mSeekBarHeat'", SeekBarCompat.class);
  }

  @Override
  public void unbind() {
    ThMitsubishiControllerItem target = this.target;
    // A null target means unbind already ran, so a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the item is released even if the base unbind throws.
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

    // The base class fields are cleared after this class's own, the reverse of binding.
    super.unbind();
  }
}
