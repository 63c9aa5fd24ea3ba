/*
 * Binds the four views of a CoolDetailsItem row to that item's fields by id, and clears them again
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

public class CoolDetailsItem_ViewBinding implements Unbinder {
  private CoolDetailsItem target;

  public CoolDetailsItem_ViewBinding(CoolDetailsItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has a different type.
    target.mTvCool = Utils.findRequiredViewAsType(source, R.id.itc_cool_value, "field 'mTvCool'", TextView.class);
    target.mBtnCoolMinus = Utils.findRequiredViewAsType(source, R.id.itc_cool_minus, "field 'mBtnCoolMinus'", ImageButton.class);
    target.mBtnCoolPlus = Utils.findRequiredViewAsType(source, R.id.itc_cool_plus, "field 'mBtnCoolPlus'", ImageButton.class);
    target.mCoolSeekBar = Utils.findRequiredViewAsType(source, R.id.itc_seek_bar_cool, "field 'mCoolSeekBar'", SeekBarCompat.class);
  }

  @Override
  public void unbind() {
    CoolDetailsItem target = this.target;
    // A second unbind throws because the first one cleared target; nulling the fields drops the
    // row's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCool = null;
    target.mBtnCoolMinus = null;
    target.mBtnCoolPlus = null;
    target.mCoolSeekBar = null;
  }
}
