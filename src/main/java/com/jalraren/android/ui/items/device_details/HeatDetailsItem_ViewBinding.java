/*
 * Binds the four views of a HeatDetailsItem row to that item's fields by id, and clears them again
 * in unbind.
 */
package com.jalraren.android.ui.items.device_details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class HeatDetailsItem_ViewBinding implements Unbinder {
  private HeatDetailsItem target;

  public HeatDetailsItem_ViewBinding(HeatDetailsItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has a different type.
    target.mTvHeat = Utils.findRequiredViewAsType(source, R.id.ith_heat_value, "field 'mTvHeat'", TextView.class);
    target.mBtnHeatMinus = Utils.findRequiredViewAsType(source, R.id.ith_heat_minus, "field 'mBtnHeatMinus'", ImageButton.class);
    target.mBtnHeatPlus = Utils.findRequiredViewAsType(source, R.id.ith_heat_plus, "field 'mBtnHeatPlus'", ImageButton.class);
    target.mHeatSeekBar = Utils.findRequiredViewAsType(source, R.id.ith_seek_bar_heat, "field 'mHeatSeekBar'", SeekBarCompat.class);
  }

  @Override
  public void unbind() {
    HeatDetailsItem target = this.target;
    // A second unbind throws because the first one cleared target; nulling the fields drops the
    // row's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeat = null;
    target.mBtnHeatMinus = null;
    target.mBtnHeatPlus = null;
    target.mHeatSeekBar = null;
  }
}
