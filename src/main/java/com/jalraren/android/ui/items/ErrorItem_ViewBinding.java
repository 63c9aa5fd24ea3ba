/*
 * Binds and releases the error text view of an ErrorItem.
 */
package com.jalraren.android.ui.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class ErrorItem_ViewBinding implements Unbinder {
  private ErrorItem target;

  @UiThread
  public ErrorItem_ViewBinding(ErrorItem target, View source) {
    this.target = target;

    // Throws, naming mTvError, if the layout has no view with this id or the view is not a
    // TextView.
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorItem target = this.target;
    // A binding can be released only once; a second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvError = null;
  }
}
