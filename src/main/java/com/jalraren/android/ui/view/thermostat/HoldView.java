/*
 * Shows a switch for the thermostat's hold setting and forwards each change of its checked state
 * to the callback. bind sets the checked state and the enabled flag before it attaches the
 * listener.
 */
package com.jalraren.android.ui.view.thermostat;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac;

public class HoldView extends LinearLayoutCompat implements PtacThermostatControlView.PtacThermostatBindableView,
        CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "HoldView";

    @BindView(R.id.hold_switch)
    SwitchCompat holdSwitch;

    private HoldViewCallback mCallback;

    public HoldView(Context context) {
        super(context);

        init(context);
    }

    @Override
    public void bind(ThermostatPtac thermostat, Object callback) {
        mCallback = (HoldViewCallback) callback;

        // Checked only when getHold() returns 0; any other hold value leaves it unchecked.
        holdSwitch.setChecked(thermostat.getHold() == 0);
        holdSwitch.setEnabled(thermostat.isHoldSupport());
        // Attached after setChecked so the state set during bind is not reported as a change.
        holdSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (mCallback != null) {
            mCallback.onHoldChanged(b);
        }
    }

    private void init(Context context) {
        inflate(context, R.layout.view_hold, this);
        ButterKnife.bind(this);
    }
}
