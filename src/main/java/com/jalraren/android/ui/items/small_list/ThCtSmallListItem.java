/*
 * Shows a thermostat in the small list as its current temperature plus a setpoint area whose
 * content depends on the mode. Each render runs the base render and then always writes the
 * temperature and hides the arrow and auto label. A switch on getMode() then decides the setpoint
 * text, its colour and which of those views reappear.
 */
package com.jalraren.android.ui.items.small_list;

import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DrawableUtils;

import java.util.Locale;

/**
 * Small-list item for a ThermostatCt.
 */
public class ThCtSmallListItem extends BaseSmallListItem {

    /**
     * Log tag used when the mode is outside -1 to 3.
     */
    private static final String TAG = "ThCtSmallListItem";

    /**
     * Bound views are package-private so the binding class in this package can assign them.
     */
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.tv_setpoint)
    TextView mTvSetpoint;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_auto)
    TextView mTvAuto;

    private final ThermostatCt mThermostatCt;

    public ThCtSmallListItem(ThermostatCt thermostatCt, OnEntityClickListener<Device> listener) {
        super(thermostatCt, listener);
        mThermostatCt = thermostatCt;
    }

    @Override
    public void renderView(View v, int position) {
        super.renderView(v, position);
        initChildView();
    }

    @Override
    public BaseItem getItem() {
        return mThermostatCt;
    }

    /**
     * "%.0f" with Locale.US rounds to a whole number with plain ASCII digits, so 21.6 shows as
     * "22". Arrow and auto are hidden on every render, so only modes 1, 2 and 3 bring them back;
     * without this, a mode change would leave a stale arrow or label visible.
     */
    private void initChildView() {
        // Set temperature
        mTvTemperature.setText(String.format(Locale.US, "%.0f", mThermostatCt.getTemperature()));

        // Set arrow invisible
        mIvArrow.setVisibility(View.GONE);
        // Set auto invisible
        mTvAuto.setVisibility(View.GONE);

        // Set mode and setpoint
        switch (mThermostatCt.getMode()) {
            case -1:
                // No mode: leave setpoint untouched
                break;
            // Mode 0 shows the off string in grey and keeps both the arrow and the auto label
            // hidden.
            case 0:
                // Off
                mTvSetpoint.setText(mContext.getString(R.string.off));
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.grey_th_mode));
                break;
            // Mode 1 shows the heat setpoint in red with a red up-right arrow.
            case 1:
                // Set heat temperature
                mTvSetpoint.setText(String.format(Locale.US, "%.0f", mThermostatCt.getHeatTemperature()));
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                // Set arrow up
                mIvArrow.setVisibility(View.VISIBLE);
                mIvArrow.setImageDrawable(DrawableUtils.getSupportArrowTopRight(mContext));
                mIvArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);
                break;
            // Mode 2 shows the cool setpoint in the primary colour with a matching down-right
            // arrow.
            case 2:
                // Set cool temperature
                mTvSetpoint.setText(String.format(Locale.US, "%.0f", mThermostatCt.getCoolTemperature()));
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                // Set arrow down
                mIvArrow.setVisibility(View.VISIBLE);
                mIvArrow.setImageDrawable(DrawableUtils.getSupportArrowBottomRight(mContext));
                mIvArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                break;
            // Mode 3 shows the auto label and a "cool-heat" range. Only the heat part is
            // recoloured red; the cool part and the dash take the primary text colour set
            // afterwards.
            case 3:
                // Show auto label
                mTvAuto.setVisibility(View.VISIBLE);
                // Set cool-heat range
                final String sps = String.format(Locale.US, "%.0f", mThermostatCt.getCoolTemperature())
                        + "-" + String.format(Locale.US, "%.0f", mThermostatCt.getHeatTemperature());
                // The span starts one past the formatted cool value, skipping the dash. For cool
                // 24.4 and heat 19.6 the text is "24-20", so the span covers indices 3 to 5, which
                // is "20".
                final SpannableString spannable = new SpannableString(sps);
                // Set heat temperature color
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red)),
                        String.format(Locale.US, "%.0f", mThermostatCt.getCoolTemperature()).length() + 1, sps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvSetpoint.setText(spannable);
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                break;
            // Any other mode only logs an error; the setpoint keeps whatever text and colour it
            // had before.
            default:
                Log.e(TAG, "Invalid CT thermostat mode");
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.item_small_th_ct_list;
    }
}
