/*
 * Fills the base row's seven view fields from the inflated row by id and nulls them on unbind.
 * Subclass bindings call this constructor first and this unbind last.
 */
package com.jalraren.android.ui.items.device.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class BaseDeviceListItem_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private BaseDeviceListItem target;

  public BaseDeviceListItem_ViewBinding(BaseDeviceListItem target, View source) {
    this.target = target;

    // Every lookup is required and throws if the id is absent from source or names a view of
    // another type. Every layout used for a device row must therefore contain all seven ids.
    target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.item_device_click_layout, "field 'mClickLayout'", LinearLayout.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.device_content_container, "field 'mContentContainer'", ViewGroup.class);
    target.mNotAvailableContainer = Utils.findRequiredViewAsType(source, R.id.device_not_available_container, "field 'mNotAvailableContainer'", ViewGroup.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvDeviceGroup = Utils.findRequiredViewAsType(source, R.id.tv_device_group, "field 'mTvDeviceGroup'", TextView.class);
    target.mTvLastSeen = Utils.findRequiredViewAsType(source, R.id.tv_last_seen, "field 'mTvLastSeen'", TextView.class);
    target.mBtnDeviceMore = Utils.findRequiredViewAsType(source, R.id.btn_device_more, "field 'mBtnDeviceMore'", ImageButton.class);
  }

  @Override
  public void unbind() {
    BaseDeviceListItem target = this.target;
    // Clearing the target before the fields makes a second unbind fail at once instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There is no super call, so this class's unbind is the last step of the chain.
    target.mClickLayout = null;
    target.mContentContainer = null;
    target.mNotAvailableContainer = null;
    target.mTvDeviceName = null;
    target.mTvDeviceGroup = null;
    target.mTvLastSeen = null;
    target.mBtnDeviceMore = null;
  }
}
