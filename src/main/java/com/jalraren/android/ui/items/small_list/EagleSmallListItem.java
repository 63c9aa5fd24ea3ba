/*
 * Shows an Eagle meter in the small list as a single power reading. Each render runs the base
 * render, then writes the meter's power into the bound TextView.
 */
package com.jalraren.android.ui.items.small_list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.EagleMeter;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DevicesUtils;

public class EagleSmallListItem extends BaseSmallListItem {

    /**
     * Package-private so the binding class in this package can set it.
     */
    @BindView(R.id.tv_power)
    TextView mTvPower;

    private final EagleMeter mEagleMeter;

    public EagleSmallListItem(EagleMeter eagleMeter, OnEntityClickListener<Device> listener) {
        super(eagleMeter, listener);
        mEagleMeter = eagleMeter;
    }

    @Override
    public void renderView(View v, int position) {
        super.renderView(v, position);
        initChildView();
    }

    @Override
    public BaseItem getItem() {
        return mEagleMeter;
    }

    /**
     * Passes 3 as floatToUS's second argument, where the pool pump and EV charger items pass 0.
     */
    private void initChildView() {
        mTvPower.setText(DevicesUtils.floatToUS(mEagleMeter.getPower(), 3));
    }

    @Override
    public int getViewId() {
        return R.layout.item_small_eagle_list;
    }
}
