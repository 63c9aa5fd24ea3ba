/*
 * Shows one Mitsubishi thermostat as a small list row. The item keeps the ThermostatMitsubishi it
 * was built with, passes it with the click listener to the base item, and returns it from getItem.
 * On each render the base item renders first, then initChildView fills the temperature, setpoint
 * and state icon. The view fields are assigned by ThMitsubishiSmallListItem_ViewBinding, which has
 * to bind them before a render, or the setText calls hit null fields.
 */
package com.jalraren.android.ui.items.small_list;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DrawableUtils;
import com.jalraren.android.util.StringArrayUtils;

import java.util.Locale;

public class ThMitsubishiSmallListItem extends BaseSmallListItem {

    private static final String TAG = "ThMitSmallListItem";

    @BindView(R.id.iv_operational_state)
    ImageView mIvOperationalState;

    @BindView(R.id.tv_temp)
    TextView mTvTemperature;
    @BindView(R.id.tv_setpoint)
    TextView mTvSetpoint;

    /**
     * The same object given to the base constructor, kept typed so the Mitsubishi getters need no
     * cast.
     */
    private final ThermostatMitsubishi mThermostatMitsubishi;

    public ThMitsubishiSmallListItem(ThermostatMitsubishi device,
                                     OnEntityClickListener<Device> clickListener) {
        super(device, clickListener);
        this.mThermostatMitsubishi = device;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        initChildView();
    }

    @Override
    public BaseItem getItem() {
        return mThermostatMitsubishi;
    }

    private void initChildView() {
        // The device temperature is never read here. The temperature text is a dash on every
        // render.
        mTvTemperature.setText("-");
        mIvOperationalState.setImageDrawable(DrawableUtils.getSupportEnergized(mContext));

        // Mode 2 shows the cool setpoint in the primary color and mode 1 shows the heat setpoint
        // in red. Both tint the icon with the color for getState(). Any other mode only logs, and
        // the setpoint text, its color and the icon tint keep their earlier values.
        switch (mThermostatMitsubishi.getSetPointMode()) {
            case 2:
                // Formats with no decimals under Locale.US, so 23.4 shows as "23".
                mTvSetpoint.setText(String.format(Locale.US, "%.0f",
                        mThermostatMitsubishi.getCoolTemperature()));
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                // SRC_IN fills the icon's shape entirely with the state color.
                mIvOperationalState.setColorFilter(StringArrayUtils
                                .getOperationalStateColor(mContext,
                                        mThermostatMitsubishi.getState()),
                        PorterDuff.Mode.SRC_IN);
                break;
            case 1:
                mTvSetpoint.setText(String.format(Locale.US, "%.0f",
                        mThermostatMitsubishi.getHeatTemperature()));
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                mIvOperationalState.setColorFilter(StringArrayUtils
                                .getOperationalStateColor(mContext,
                                        mThermostatMitsubishi.getState()),
                        PorterDuff.Mode.SRC_IN);
                break;
            default:
                Log.e(TAG, "bind: Invalid mitsubishi thermostat setpoint mode");
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.item_small_th_mitsubishi_list;
    }
}
