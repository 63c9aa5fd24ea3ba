/*
 * Shows one PTAC thermostat as a small list row. The item keeps the ThermostatPtac it was built
 * with, passes it with the click listener to the base item, and returns it from getItem. Each
 * render lets the base item render, then initChildView fills the temperature, setpoint and state
 * icon. The view fields come from ThPtacSmallListItem_ViewBinding and must be bound before a
 * render. Unlike the other thermostat rows, it switches on getMode() and tints the icon for every
 * mode.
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
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DrawableUtils;
import com.jalraren.android.util.StringArrayUtils;

import java.util.Locale;

public class ThPtacSmallListItem extends BaseSmallListItem {

    private static final String TAG = "ThPtacSmallListItem";

    @BindView(R.id.iv_operational_state)
    ImageView mIvOperationalState;

    @BindView(R.id.tv_temp)
    TextView mTvTemperature;

    @BindView(R.id.tv_setpoint)
    TextView mTvSetpoint;

    /**
     * The same object given to the base constructor, kept with its concrete type for the PTAC
     * getters.
     */
    private final ThermostatPtac mThermostatPtac;

    public ThPtacSmallListItem(ThermostatPtac device,
                               OnEntityClickListener<Device> clickListener) {
        super(device, clickListener);
        this.mThermostatPtac = device;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        initChildView();
    }

    @Override
    public BaseItem getItem() {
        return mThermostatPtac;
    }

    private void initChildView() {
        // No decimals under Locale.US, so 19.7 shows as "20".
        mTvTemperature.setText(String.format(Locale.US, "%.0f",
                mThermostatPtac.getTemperature()));
        mIvOperationalState.setImageDrawable(DrawableUtils.getSupportEnergized(mContext));

        // Modes 3, 4 and 8 all show the heat setpoint and differ only in color: primary, red and
        // checkbox_color_bg. Modes -1 and 0 show the off string in grey. Any other value only
        // logs, and the setpoint text and its color keep their earlier values.
        switch (mThermostatPtac.getMode()) {
            case 3:
                mTvSetpoint.setText(String.format(Locale.US, "%.0f",
                        mThermostatPtac.getHeatTemperature()));
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                break;
            case 4:
                mTvSetpoint.setText(String.format(Locale.US, "%.0f",
                        mThermostatPtac.getHeatTemperature()));
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            case 8:
                mTvSetpoint.setText(String.format(Locale.US, "%.0f",
                        mThermostatPtac.getHeatTemperature()));
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext,
                        R.color.checkbox_color_bg));
                break;
            case -1:
            case 0:
                mTvSetpoint.setText(R.string.off);
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.grey_th_mode));
                break;
            default:
                Log.e(TAG, "Invalid ptac thermostat mode");
                break;
        }

        // The tint sits after the switch, so the icon follows getState() even when the mode is
        // unknown. SRC_IN recolors the whole icon shape.
        mIvOperationalState.setColorFilter(StringArrayUtils
                        .getOperationalStateColor(mContext, mThermostatPtac.getState()),
                PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getViewId() {
        return R.layout.item_small_th_ptac_list;
    }
}
