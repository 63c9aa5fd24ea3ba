/*
 * Binds SettingsItem's click layout to a view in the row and clears it later. The constructor does
 * the lookup, and unbind undoes it once.
 */
package com.jalraren.android.ui.items.settings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class SettingsItem_ViewBinding implements Unbinder {
  private SettingsItem target;

  public SettingsItem_ViewBinding(SettingsItem target, View source) {
    this.target = target;

    // Throws if the id is absent from source or isn't a ConstraintLayout.
    target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.item_settings_click_layout, "field 'mClickLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SettingsItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mClickLayout = null;
  }
}
