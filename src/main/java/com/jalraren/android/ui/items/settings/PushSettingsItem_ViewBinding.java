/*
 * Binds PushSettingsItem's click layout and switch to views in a row and clears them later. The
 * constructor does both lookups, and unbind reverses them once.
 */
package com.jalraren.android.ui.items.settings;

import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class PushSettingsItem_ViewBinding implements Unbinder {
  private PushSettingsItem target;

  public PushSettingsItem_ViewBinding(PushSettingsItem target, View source) {
    this.target = target;

    target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.item_push_click_layout, "field 'mClickLayout'", ConstraintLayout.class);
    // Throws if the id is missing from source or the view isn't a Switch.
    target.mSwitchPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'mSwitchPush'", Switch.class);
  }

  @Override
  public void unbind() {
    PushSettingsItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a repeated unbind fails the check above.
    this.target = null;

    target.mClickLayout = null;
    target.mSwitchPush = null;
  }
}
