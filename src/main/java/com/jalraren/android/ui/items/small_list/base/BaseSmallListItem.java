/*
 * Renders one compact device row. The constructor stores the device and click listener. renderView
 * runs the superclass step and then fills in the name and group and wires the row click. It then
 * shows either the info area or the last-seen area, depending on how the device's last update
 * compares with the current time. The view fields are filled by the binding class and are read
 * only inside initBaseView.
 */
package com.jalraren.android.ui.items.small_list.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DevicesUtils;

public abstract class BaseSmallListItem extends ButterKnifeListItem {

    @BindView(R.id.tv_device_name)
    protected TextView tvDeviceName;
    @BindView(R.id.tv_device_group)
    protected TextView tvDeviceGroup;

    @BindView(R.id.item_small_constraint_layout)
    protected ConstraintLayout mClickLayout;

    @BindView(R.id.last_seen_container)
    protected LinearLayout lastSeenContainer;
    @BindView(R.id.info_container)
    protected ViewGroup infoContainer;
    @BindView(R.id.tv_last_seen)
    protected TextView tvLastSeen;

    private final Device mDevice;

    protected final OnEntityClickListener<Device> mOnDeviceClickListener;

    public BaseSmallListItem(Device device, OnEntityClickListener<Device> userClickListener) {
        mDevice = device;
        mOnDeviceClickListener = userClickListener;
    }

    @Override
    public void renderView(View rootView, int position) {
        // initBaseView reads the bound view fields, so it runs after the superclass step.
        super.renderView(rootView, position);
        initBaseView();

    }



    private void initBaseView() {
        // The lambda captures mDevice, so a click reports the device this item was constructed
        // with.
        mClickLayout.setOnClickListener((view) ->
                mOnDeviceClickListener.onClick(mDevice));
        tvDeviceName.setText(mDevice.getName());
        tvDeviceGroup.setText(mDevice.getGroupName());

        // One timestamp feeds both DevicesUtils calls, so the availability check and the last-seen
        // text use the same instant.
        final long actualTimestamp = System.currentTimeMillis();
        if(!DevicesUtils.isDeviceAvailable(actualTimestamp, mDevice.getLastUpdate())){
            // An unavailable device hides the info area and shows the last-seen text instead.
            infoContainer.setVisibility(View.GONE);
            lastSeenContainer.setVisibility(View.VISIBLE);
            tvLastSeen.setText(DevicesUtils.getDeviceLastSeen(actualTimestamp, mDevice.getLastUpdate()));
        }
        else{
            // Each branch sets both visibilities, so a view rendered earlier in the other state is
            // fully switched over.
            infoContainer.setVisibility(View.VISIBLE);
            lastSeenContainer.setVisibility(View.GONE);
        }
    }
}
