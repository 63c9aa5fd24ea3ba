/*
 * Shows one Emerson thermostat as a small list row. The item keeps the ThermostatEmerson it was
 * built with, passes it with the click listener to the base item, and returns it from getItem. On
 * each render the base item renders first, then initChildView fills the temperature, setpoint and
 * state icon from the device's current values. The three view fields are assigned by
 * ThEmersonSmallListItem_ViewBinding, so binding must happen before initChildView runs, or the
 * first setText call hits a null field.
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
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DrawableUtils;
import com.jalraren.android.util.StringArrayUtils;

import java.util.Locale;

public class ThEmersonSmallListItem extends BaseSmallListItem {

    private static final String TAG = "ThMitSmallListItem";

    @BindView(R.id.iv_operational_state)
    ImageView mIvOperationalState;

    @BindView(R.id.tv_temp)
    TextView mTvTemperature;
    @BindView(R.id.tv_setpoint)
    TextView mTvSetpoint;

    /**
     * The same object given to the base constructor, kept with its concrete type so the Emerson
     * getters can be called without a cast.
     */
    private final ThermostatEmerson mThermostatEmerson;

    public ThEmersonSmallListItem(ThermostatEmerson device,
                                  OnEntityClickListener<Device> clickListener) {
        super(device, clickListener);
        this.mThermostatEmerson = device;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        initChildView();
    }

    @Override
    public BaseItem getItem() {
        return mThermostatEmerson;
    }

    private void initChildView() {
        // Formats with no decimals, so 21.6 shows as "22". Locale.US keeps Western digits whatever
        // the device locale.
        mTvTemperature.setText(String.format(Locale.US, "%.0f",
                mThermostatEmerson.getTemperature()));

        mIvOperationalState.setImageDrawable(DrawableUtils.getSupportEnergized(mContext));

        // Mode 2 shows the cool setpoint in the primary color and mode 1 shows the heat setpoint
        // in red. Both tint the icon with the color for getState(). Any other mode only logs, and
        // the setpoint text, its color and the icon tint stay as they were.
        switch (mThermostatEmerson.getSetPointMode()) {
            case 2:
                mTvSetpoint.setText(String.format(Locale.US, "%.0f",
                        mThermostatEmerson.getCoolTemperature()));
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                // SRC_IN paints the whole icon in the state color and keeps the drawable's own
                // shape.
                mIvOperationalState.setColorFilter(StringArrayUtils
                                .getOperationalStateColor(mContext, mThermostatEmerson.getState()),
                        PorterDuff.Mode.SRC_IN);
                break;
            case 1:
                mTvSetpoint.setText(String.format(Locale.US, "%.0f",
                        mThermostatEmerson.getHeatTemperature()));
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                mIvOperationalState.setColorFilter(StringArrayUtils
                                .getOperationalStateColor(mContext, mThermostatEmerson.getState()),
                        PorterDuff.Mode.SRC_IN);
                break;
            default:
                Log.e(TAG, "bind: Invalid emerson thermostat setpoint mode");
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.item_small_th_emerson_list;
    }
}
