/*
 * Shows one water heater as a small list row: its relay state, its power reading and a state icon.
 * The item keeps the WaterHeater it was built with, passes it with the click listener to the base
 * item, and returns it from getItem. Each render lets the base item render, then fills the three
 * views bound by WHSmallListItem_ViewBinding. Those views must be bound before a render.
 */
package com.jalraren.android.ui.items.small_list;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.WaterHeater;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DevicesUtils;
import com.jalraren.android.util.DrawableUtils;
import com.jalraren.android.util.StringArrayUtils;

public class WHSmallListItem extends BaseSmallListItem {

    private final WaterHeater mWaterHeater;

    @BindView(R.id.iv_operational_state)
    ImageView mIvOperationalState;

    @BindView(R.id.tv_power_value)
    TextView mTvPower;

    @BindView(R.id.tv_relay)
    TextView mTvRelay;


    public WHSmallListItem(WaterHeater device,
                           OnEntityClickListener<Device> clickListener) {
        super(device, clickListener);
        this.mWaterHeater = device;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        initChildView();
    }

    @Override
    public BaseItem getItem() {
        return mWaterHeater;
    }

    private void initChildView() {
        // Only an on value of exactly 1 counts as on and shows black text. 0, -1 or any other
        // value shows the off string in grey.
        final String relay = mContext.getString(mWaterHeater.getOn() == 1 ? R.string.on : R.string.off);
        final int relayColor = ContextCompat.getColor(mContext, mWaterHeater.getOn() == 1 ? R.color.text_black : R.color.grey_th_mode);

        // The power value is passed to DevicesUtils.floatToUS with 0 as its second argument.
        mTvPower.setText(DevicesUtils.floatToUS(mWaterHeater.getPower(), 0));
        mTvRelay.setText(relay);
        mTvRelay.setTextColor(relayColor);
        mIvOperationalState.setImageDrawable(DrawableUtils.getSupportEnergized(mContext));

        // The tint color comes from getOperationalState(), where the thermostat rows use
        // getState(). SRC_IN fills the icon shape with that color.
        mIvOperationalState.setColorFilter(StringArrayUtils.getOperationalStateColor(mContext, mWaterHeater.getOperationalState()), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getViewId() {
        return R.layout.item_small_wh_list;
    }
}
