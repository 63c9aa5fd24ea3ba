/*
 * Binds LoadScheduleListItem's click layout, radio icon and name label to views in a row and
 * clears them later. The constructor does the lookups, and unbind reverses them once.
 */
package com.jalraren.android.ui.items.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class LoadScheduleListItem_ViewBinding implements Unbinder {
  private LoadScheduleListItem target;

  public LoadScheduleListItem_ViewBinding(LoadScheduleListItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name goes into the message.
    target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.item_schedule_click_layout, "field 'mClickLayout'", ConstraintLayout.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'mRadioButton'", ImageView.class);
    target.mTvScheduleName = Utils.findRequiredViewAsType(source, R.id.tv_schedule_name, "field 'mTvScheduleName'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadScheduleListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mClickLayout = null;
    target.mRadioButton = null;
    target.mTvScheduleName = null;
  }
}
