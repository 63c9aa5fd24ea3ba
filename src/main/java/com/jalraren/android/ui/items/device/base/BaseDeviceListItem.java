/*
 * Common base for device rows. It holds the Device, wires the row tap and the more button to their
 * listeners, and shows either the device content or a not-available panel with a last-seen text.
 * renderView calls the parent first and then initView. Subclasses that override renderView and
 * call super therefore find every field here already filled, including defaultValue and
 * mEnergizedIcon.
 */
package com.jalraren.android.ui.items.device.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.ui.listener.device.OnDeviceMoreClickListener;
import com.jalraren.android.util.DevicesUtils;
import com.jalraren.android.util.DrawableUtils;

public abstract class BaseDeviceListItem extends ButterKnifeListItem {

  @BindView(R.id.item_device_click_layout)
  protected LinearLayout mClickLayout;
  @BindView(R.id.device_content_container)
  protected ViewGroup mContentContainer;
  @BindView(R.id.device_not_available_container)
  protected ViewGroup mNotAvailableContainer;
  @BindView(R.id.tv_device_name)
  protected TextView mTvDeviceName;
  @BindView(R.id.tv_device_group)
  protected TextView mTvDeviceGroup;
  @BindView(R.id.tv_last_seen)
  protected TextView mTvLastSeen;
  @BindView(R.id.btn_device_more)
  protected ImageButton mBtnDeviceMore;
  /**
   * Fixed for the item's lifetime; getItem returns it, and subclasses cast it to their own device
   * type.
   */
  protected final Device mDevice;
  protected String defaultValue;
  protected Drawable mEnergizedIcon;

  private final OnEntityClickListener<Device> mOnDeviceClickListener;
  private final OnDeviceMoreClickListener mOnDeviceMoreClickListener;

  protected BaseDeviceListItem(Device device,
                               OnEntityClickListener<Device> clickListener,
                               OnDeviceMoreClickListener moreClickListener) {

    this.mDevice = device;
    mOnDeviceClickListener = clickListener;
    mOnDeviceMoreClickListener = moreClickListener;
  }

  @Override
  public void renderView(View view, int position) {
    super.renderView(view, position);
    initView();
  }

  @Override
  public BaseItem getItem() {
    return mDevice;
  }

  private void initView() {
    defaultValue = mContext.getString(R.string.default_spinner_value);
    mEnergizedIcon = DrawableUtils.getSupportEnergized(mContext);
    // The listeners are called without a null check, so a null listener passed to the constructor
    // fails only when the row or the button is tapped.
    mClickLayout.setOnClickListener(v -> mOnDeviceClickListener.onClick(mDevice));
    mBtnDeviceMore.setImageDrawable(DrawableUtils.getSupportMenuGray(mContext));
    mBtnDeviceMore.setOnClickListener(v -> mOnDeviceMoreClickListener.onDeviceMoreClicked(mBtnDeviceMore, mDevice));
    mTvDeviceName.setText(mDevice.getName());
    mTvDeviceGroup.setText(mDevice.getGroupName());
    // One timestamp feeds both the availability test and the last-seen text, so the two agree.
    long currentDate = System.currentTimeMillis();
    if (DevicesUtils.isDeviceAvailable(currentDate, mDevice.getLastUpdate())) {
      mContentContainer.setVisibility(View.VISIBLE);
      mNotAvailableContainer.setVisibility(View.GONE);
    } else {
      // The last-seen text is set only on this branch. When the device is available, the text
      // keeps its previous value, but its container is hidden.
      mContentContainer.setVisibility(View.GONE);
      mNotAvailableContainer.setVisibility(View.VISIBLE);
      mTvLastSeen.setText(DevicesUtils.getDeviceLastSeen(currentDate, mDevice.getLastUpdate()));
    }
  }

}
