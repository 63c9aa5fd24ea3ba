/*
 * Shows a fan-mode spinner and reports user choices. bind selects the row for the thermostat's fan
 * mode, clears a touch flag and installs the listeners. After a touch, each selection is mapped
 * back to a mode and passed to the callback. Rows 0, 1 and 2 stand for modes 0, 3 and 5.
 */
package com.jalraren.android.ui.view.thermostat;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac;

public class FanModeView extends LinearLayoutCompat implements PtacThermostatControlView.PtacThermostatBindableView,
        AdapterView.OnItemSelectedListener {
    private static final String TAG = "FanModeView";

    @BindView(R.id.fan_spinner)
    Spinner     mFanSpinner;

    private FanModeViewCallback mCallback;
    /**
     * Set by a touch after bind and cleared by each bind, so selections made by the code itself
     * are not reported.
     */
    private boolean isModeSpinnerTouched = false;

    public FanModeView(Context context) {
        super(context);

        init(context);
    }

    @Override
    public void bind(ThermostatPtac thermostat, Object callback) {
        mCallback = (FanModeViewCallback) callback;

        selectSpinnerItem(thermostat);

        // Cleared after setSelection because the spinner can report that selection later, once the
        // listener is attached, and the cleared flag keeps it from the callback.
        isModeSpinnerTouched = false;
        mFanSpinner.setOnItemSelectedListener(this);
        mFanSpinner.setOnTouchListener((view, motionEvent) -> {
            isModeSpinnerTouched = true;
            view.performClick();
            // Returning false leaves the event to the spinner, so its dropdown still opens.
            return false;
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Only react to selections made by the user
        if (!isModeSpinnerTouched) {
            return;
        }

        if (mCallback != null) {
            int mode;
            // Inverse of selectSpinnerItem: row 1 gives mode 3, row 2 gives 5, and row 0 or any
            // other row gives 0.
            switch (position) {
                case 1:
                    mode = 3;
                    break;
                case 2:
                    mode = 5;
                    break;
                case 0:
                default:
                    mode = 0;
            }
            mCallback.onFanModeSelected(mode);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }

    private void init(Context context) {
        inflate(context, R.layout.view_fan, this);
        ButterKnife.bind(this);

        ArrayAdapter<CharSequence> spinnerAdapter =
                ArrayAdapter.createFromResource(getContext(), R.array.fans_ptac, R.layout.item_spinner_3);
        mFanSpinner.setAdapter(spinnerAdapter);
    }

    private void selectSpinnerItem(ThermostatPtac thermostat) {
        int fanMode = thermostat.getFanMode();
        switch (fanMode) {
            case 0:
                mFanSpinner.setSelection(0);
                break;
            case 3:
                mFanSpinner.setSelection(1);
                break;
            case 5:
                mFanSpinner.setSelection(2);
                break;
            default:
                // Other fan modes leave the spinner on its current row.
                Log.e(TAG, "bind: Invalid fan mode");
        }
    }
}
