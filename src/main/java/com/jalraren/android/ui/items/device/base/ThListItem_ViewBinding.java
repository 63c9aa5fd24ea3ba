/*
 * Binds the temperature text and the operational-state image for thermostat rows, running after
 * the base bindings and before any subclass's own lookups.
 */
package com.jalraren.android.ui.items.device.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalraren.android.R;

public class ThListItem_ViewBinding extends BaseDeviceListItem_ViewBinding {
  private ThListItem target;

  public ThListItem_ViewBinding(ThListItem target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.mIvOperationalState = Utils.findRequiredViewAsType(source, R.id.iv_operational_state, "field 'mIvOperationalState'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws. This class clears its own two fields, then the base class clears
    // the shared ones.
    this.target = null;

    target.mTvTemperature = null;
    target.mIvOperationalState = null;

    super.unbind();
  }
}
