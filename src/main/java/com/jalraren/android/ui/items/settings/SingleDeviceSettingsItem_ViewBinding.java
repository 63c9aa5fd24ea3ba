/*
 * Binds SingleDeviceSettingsItem's click layout and switch to views in a row and clears them
 * afterwards. The constructor does both lookups, and unbind reverses them a single time.
 */
package com.jalraren.android.ui.items.settings;

import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class SingleDeviceSettingsItem_ViewBinding implements Unbinder {
  private SingleDeviceSettingsItem target;

  public SingleDeviceSettingsItem_ViewBinding(SingleDeviceSettingsItem target, View source) {
    this.target = target;

    target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.item_single_device_click_layout, "field 'mClickLayout'", ConstraintLayout.class);
    // Throws if the id is missing from source or the view isn't a Switch.
    target.mSwitchSettings = Utils.findRequiredViewAsType(source, R.id.switch_settings, "field 'mSwitchSettings'", Switch.class);
  }

  @Override
  public void unbind() {
    SingleDeviceSettingsItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.mClickLayout = null;
    target.mSwitchSettings = null;
  }
}
