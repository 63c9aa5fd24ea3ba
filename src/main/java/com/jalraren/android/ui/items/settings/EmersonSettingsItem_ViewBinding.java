/*
 * Binds EmersonSettingsItem's click layout and mode label to views in a row, and clears them
 * again. The constructor performs the lookups, and unbind undoes them once.
 */
package com.jalraren.android.ui.items.settings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class EmersonSettingsItem_ViewBinding implements Unbinder {
  private EmersonSettingsItem target;

  public EmersonSettingsItem_ViewBinding(EmersonSettingsItem target, View source) {
    this.target = target;

    target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.item_settings_click_layout, "field 'mClickLayout'", ConstraintLayout.class);
    // Throws if the id is absent from source or isn't a TextView.
    target.mTvEmersonSetting = Utils.findRequiredViewAsType(source, R.id.tv_emerson_setting, "field 'mTvEmersonSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    EmersonSettingsItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind throws rather than repeating the
    // clear.
    this.target = null;

    target.mClickLayout = null;
    target.mTvEmersonSetting = null;
  }
}
