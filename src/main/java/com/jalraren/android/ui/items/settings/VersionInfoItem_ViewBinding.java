/*
 * Binds VersionInfoItem's version label to a view in the row and clears it later. The constructor
 * does the lookup, and unbind undoes it once.
 */
package com.jalraren.android.ui.items.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class VersionInfoItem_ViewBinding implements Unbinder {
  private VersionInfoItem target;

  public VersionInfoItem_ViewBinding(VersionInfoItem target, View source) {
    this.target = target;

    // Throws if the id is absent from source or isn't a TextView.
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mAppVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionInfoItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mAppVersion = null;
  }
}
