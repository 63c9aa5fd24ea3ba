/*
 * Binds and releases the indent frame of an IndentItem.
 */
package com.jalraren.android.ui.items;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class IndentItem_ViewBinding implements Unbinder {
  private IndentItem target;

  @UiThread
  public IndentItem_ViewBinding(IndentItem target, View source) {
    this.target = target;

    // Throws, naming mIndentFrame, if the id is missing or the view is not a FrameLayout.
    target.mIndentFrame = Utils.findRequiredViewAsType(source, R.id.item_indent_frame, "field 'mIndentFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndentItem target = this.target;
    // Only one unbind is allowed per binding; a repeat throws instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndentFrame = null;
  }
}
