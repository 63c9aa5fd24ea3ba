/*
 * Binds the user-override switch of a WhControllerItem after the base views and clears it on
 * unbind. A second unbind throws.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers;

import android.view.View;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.ctl_groups.controllers.base.BaseControllerItem_ViewBinding;

public class WhControllerItem_ViewBinding extends BaseControllerItem_ViewBinding {
  private WhControllerItem target;

  public WhControllerItem_ViewBinding(WhControllerItem target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception when the layout lacks switch_user_override or that view is not a
    // Switch.
    target.mSwitchUserOverride = Utils.findRequiredViewAsType(source, R.id.switch_user_override, "field 'mSwitchUserOverride'", Switch.class);
  }

  @Override
  public void unbind() {
    WhControllerItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchUserOverride = null;

    // Base fields are cleared after this class's own field.
    super.unbind();
  }
}
