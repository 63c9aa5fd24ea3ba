/*
 * Binds OffsetDetailsItem's three view fields to their views in the inflated layout and clears
 * them again. The constructor looks up each id in source and casts it to the field's type; Utils
 * throws if a view is missing, naming the field. unbind nulls the fields and may run only once.
 */
package com.jalraren.android.ui.items.device_details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class OffsetDetailsItem_ViewBinding implements Unbinder {
  private OffsetDetailsItem target;

  @UiThread
  public OffsetDetailsItem_ViewBinding(OffsetDetailsItem target, View source) {
    this.target = target;

    target.mTvOffset = Utils.findRequiredViewAsType(source, R.id.tv_offset, "field 'mTvOffset'", TextView.class);
    target.mIvBtnMinusOffset = Utils.findRequiredViewAsType(source, R.id.btn_minus_offset, "field 'mIvBtnMinusOffset'", ImageButton.class);
    target.mIvBtnPlusOffset = Utils.findRequiredViewAsType(source, R.id.btn_plus_offset, "field 'mIvBtnPlusOffset'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffsetDetailsItem target = this.target;
    // A second unbind call throws rather than passing silently, because the target reference was
    // already dropped by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOffset = null;
    target.mIvBtnMinusOffset = null;
    target.mIvBtnPlusOffset = null;
  }
}
