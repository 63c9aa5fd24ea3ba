/*
 * Sets the dialog's RecyclerView field from the inflated layout and clears it again on unbind.
 * ButterKnife.bind in LoadScheduleDialog creates an instance.
 */
package com.jalraren.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class LoadScheduleDialog_ViewBinding implements Unbinder {
  private LoadScheduleDialog target;

  @UiThread
  public LoadScheduleDialog_ViewBinding(LoadScheduleDialog target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_view or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadScheduleDialog target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
