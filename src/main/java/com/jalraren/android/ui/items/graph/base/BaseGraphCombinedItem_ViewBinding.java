/*
 * Binds BaseGraphCombinedItem's name and header text views by id, casting each to TextView; Utils
 * throws, naming the field, if either is missing. unbind nulls both fields, and it may run only
 * once.
 */
package com.jalraren.android.ui.items.graph.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class BaseGraphCombinedItem_ViewBinding implements Unbinder {
  private BaseGraphCombinedItem target;

  @UiThread
  public BaseGraphCombinedItem_ViewBinding(BaseGraphCombinedItem target, View source) {
    this.target = target;

    target.mTvGraphName = Utils.findRequiredViewAsType(source, R.id.tv_graph_name, "field 'mTvGraphName'", TextView.class);
    target.mTvGraphHeader = Utils.findRequiredViewAsType(source, R.id.tv_graph_header, "field 'mTvGraphHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGraphCombinedItem target = this.target;
    // The target being null shows that unbind already ran, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGraphName = null;
    target.mTvGraphHeader = null;
  }
}
