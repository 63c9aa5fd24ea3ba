/*
 * Shows a pool pump in the small list with its power, an on/off relay label and a tinted state
 * icon. Each render first runs the base render. It then reads power, the on flag and the
 * operational state from the PoolPump and writes them into the three bound views.
 */
package com.jalraren.android.ui.items.small_list;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.PoolPump;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DevicesUtils;
import com.jalraren.android.util.DrawableUtils;
import com.jalraren.android.util.StringArrayUtils;

public class PoolPumpSmallListItem extends BaseSmallListItem {

    /**
     * Bound views are package-private so the binding class in this package can assign them.
     */
    @BindView(R.id.tv_power)
    TextView mTvPower;

    @BindView(R.id.tv_relay)
    TextView mTvRelay;

    @BindView(R.id.iv_operational_state)
    ImageView mIvOperationalState;

    private final PoolPump mPoolPump;

    public PoolPumpSmallListItem(PoolPump poolPump, OnEntityClickListener<Device> listener) {
        super(poolPump, listener);
        mPoolPump = poolPump;
    }

    /**
     * The bound views must be assigned before this runs, because initChildView uses them without
     * null checks.
     */
    @Override
    public void renderView(View v, int position) {
        super.renderView(v, position);
        initChildView();
    }

    @Override
    public BaseItem getItem() {
        return mPoolPump;
    }

    /**
     * Only getOn() == 1 counts as on, giving the on string in black; every other value gives off
     * in grey. Power is formatted by floatToUS with 0 as its second argument.
     */
    private void initChildView() {
        // Set current relay
        final String relay = mContext.getString(mPoolPump.getOn() == 1 ? R.string.on : R.string.off);
        // Set relay color
        final int relayColor = ContextCompat.getColor(mContext, mPoolPump.getOn() == 1 ? R.color.text_black : R.color.grey_th_mode);
        // Set power
        mTvPower.setText(DevicesUtils.floatToUS(mPoolPump.getPower(), 0));
        // Set relay
        mTvRelay.setText(relay);
        mTvRelay.setTextColor(relayColor);

        // Set operational state
        mIvOperationalState.setImageDrawable(DrawableUtils.getSupportEnergized(mContext));
        // SRC_IN keeps the icon's outline and paints it in the colour mapped from the operational
        // state.
        mIvOperationalState.setColorFilter(StringArrayUtils.getOperationalStateColor(mContext, mPoolPump.getOperationalState()), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getViewId() {
        return R.layout.item_small_pool_pump_list;
    }
}
