/*
 * Binds and releases the separator view of a SeparatorItem.
 */
package com.jalraren.android.ui.items;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class SeparatorItem_ViewBinding implements Unbinder {
  private SeparatorItem target;

  @UiThread
  public SeparatorItem_ViewBinding(SeparatorItem target, View source) {
    this.target = target;

    // The field is a plain View, so no type check is done; only a missing id makes this throw.
    target.mVwSeparator = Utils.findRequiredView(source, R.id.view_grey_separator, "field 'mVwSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SeparatorItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field means a second unbind throws at the check above.
    this.target = null;

    target.mVwSeparator = null;
  }
}
