/*
 * Binds the list item's view fields to views found by id under a source view, and clears them
 * again on unbind. The constructor assigns every view field of BaseSmallListItem.
 * findRequiredViewAsType is given each field's name for its error message when a view is missing
 * or has the wrong type. The stored target marks the binding as live; unbind succeeds once and
 * throws on any later call.
 */
package com.jalraren.android.ui.items.small_list.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class BaseSmallListItem_ViewBinding implements Unbinder {
  private BaseSmallListItem target;

  public BaseSmallListItem_ViewBinding(BaseSmallListItem target, View source) {
    this.target = target;

    target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.item_small_constraint_layout, "field 'mClickLayout'", ConstraintLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceGroup = Utils.findRequiredViewAsType(source, R.id.tv_device_group, "field 'tvDeviceGroup'", TextView.class);
    target.lastSeenContainer = Utils.findRequiredViewAsType(source, R.id.last_seen_container, "field 'lastSeenContainer'", LinearLayout.class);
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.info_container, "field 'infoContainer'", ViewGroup.class);
    target.tvLastSeen = Utils.findRequiredViewAsType(source, R.id.tv_last_seen, "field 'tvLastSeen'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSmallListItem target = this.target;
    // Target is null only after an earlier unbind, so a second unbind fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the item's references to the views it was bound to.
    target.mClickLayout = null;
    target.tvDeviceName = null;
    target.tvDeviceGroup = null;
    target.lastSeenContainer = null;
    target.infoContainer = null;
    target.tvLastSeen = null;
  }
}
