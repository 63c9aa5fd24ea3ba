/*
 * Binds the Mitsubishi row's three text views and four buttons after the base binding has filled
 * the inherited fields. findRequiredViewAsType fails at bind time if an id is absent or of another
 * type. unbind clears these fields, then the base ones, and may run only once.
 */
package com.jalraren.android.ui.items.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.device.base.ThListItem_ViewBinding;

public class ThMitsubishiListItem_ViewBinding extends ThListItem_ViewBinding {
  /**
   * Non-null only between construction and unbind.
   */
  private ThMitsubishiListItem target;

  public ThMitsubishiListItem_ViewBinding(ThMitsubishiListItem target, View source) {
    super(target, source);

    this.target = target;

    target.mTvCool = Utils.findRequiredViewAsType(source, R.id.item_device_list_tv_temperature_c, "field 'mTvCool'", TextView.class);
    target.mTvHeat = Utils.findRequiredViewAsType(source, R.id.item_device_list_tv_temperature_h, "field 'mTvHeat'", TextView.class);
    target.mTvOperationalState = Utils.findRequiredViewAsType(source, R.id.item_device_list_tv_operational_state, "field 'mTvOperationalState'", TextView.class);

    target.mPlusHeatBtn = Utils.findRequiredViewAsType(source, R.id.item_device_list_ib_plus_h, "field 'mPlusHeatBtn'", ImageButton.class);
    target.mMinusHeatBtn = Utils.findRequiredViewAsType(source, R.id.item_device_list_ib_minus_h, "field 'mMinusHeatBtn'", ImageButton.class);
    target.mPlusCoolBtn = Utils.findRequiredViewAsType(source, R.id.item_device_list_ib_plus_c, "field 'mPlusCoolBtn'", ImageButton.class);
    target.mMinusCoolBtn = Utils.findRequiredViewAsType(source, R.id.item_device_list_ib_minus_c, "field 'mMinusCoolBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ThMitsubishiListItem target = this.target;
    // Since target is nulled just below, a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCool = null;
    target.mTvHeat = null;
    target.mTvOperationalState = null;
    target.mPlusHeatBtn = null;
    target.mMinusHeatBtn = null;
    target.mPlusCoolBtn = null;
    target.mMinusCoolBtn = null;

    // Inherited fields are released after this class's own.
    super.unbind();
  }
}
