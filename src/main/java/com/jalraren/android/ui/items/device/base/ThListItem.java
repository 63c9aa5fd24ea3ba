/*
 * Adds thermostat views and drawables on top of the device row. After the base render, it loads
 * the menu arrow, plus and minus icons and shows the energized icon on the operational-state
 * image. Subclasses can read mMenuArrow and the other drawables only after their own
 * super.renderView returns.
 */
package com.jalraren.android.ui.items.device.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.domain.entity.device.base.Thermostat;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.ui.listener.device.OnDeviceMoreClickListener;
import com.jalraren.android.util.DrawableUtils;

public abstract class ThListItem extends BaseDeviceListItem {

  @BindView(R.id.tv_temperature)
  protected TextView mTvTemperature;
  @BindView(R.id.iv_operational_state)
  protected ImageView mIvOperationalState;
  protected Drawable mMenuArrow;
  protected Drawable mPlusIcon;
  protected Drawable mMinusIcon;

  /**
   * Takes a Thermostat, so subclasses can cast mDevice to their own thermostat type.
   */
  public ThListItem(Thermostat thermostat,
                    OnEntityClickListener<Device> clickListener,
                    OnDeviceMoreClickListener moreClickListener) {
    super(thermostat, clickListener, moreClickListener);
  }

  @Override
  public void renderView(View view, int position) {
    super.renderView(view, position);
    initParentView();
  }

  private void initParentView() {
    mMenuArrow = DrawableUtils.getSupportMenuArrow(mContext);
    mPlusIcon = DrawableUtils.getSupportPlus(mContext);
    mMinusIcon = DrawableUtils.getSupportMinus(mContext);
    // mEnergizedIcon was set by the base initView, which has already run at this point.
    mIvOperationalState.setImageDrawable(mEnergizedIcon);
    mTvDeviceName.setText(mDevice.getName());
    mTvDeviceGroup.setText(mDevice.getGroupName());
  }

}
