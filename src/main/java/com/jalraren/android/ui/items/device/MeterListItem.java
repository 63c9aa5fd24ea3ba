/*
 * Device list row for a meter that, after the shared device rendering, shows the meter's power
 * reading as text.
 */
package com.jalraren.android.ui.items.device;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.EagleMeter;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.ui.items.device.base.BaseDeviceListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.ui.listener.device.OnDeviceMoreClickListener;
import com.jalraren.android.util.DevicesUtils;

public class MeterListItem extends BaseDeviceListItem {

    @BindView(R.id.tv_power)
    TextView mTvPower;

    public MeterListItem(EagleMeter meter, OnEntityClickListener<Device> onClickListener,
                         OnDeviceMoreClickListener onDeviceMoreClickListener) {
        super(meter, onClickListener, onDeviceMoreClickListener);
    }

    @Override
    public void renderView(final View view, final int position) {
        super.renderView(view, position);
        initChildView();
    }

    private void initChildView() {
        // The cast relies on the device being the EagleMeter the constructor passed up to the
        // superclass.
        EagleMeter mEagleMeter = (EagleMeter) mDevice;
        // Power is formatted by DevicesUtils.floatToUS with 3 as its second argument, and the text
        // is replaced on every render.
        mTvPower.setText(DevicesUtils.floatToUS(mEagleMeter.getPower(), 3));
    }

    @Override
    public int getViewId() {
        return R.layout.item_eagle_meter_list;
    }
}
