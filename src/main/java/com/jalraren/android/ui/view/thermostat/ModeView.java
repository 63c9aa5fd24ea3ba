/*
 * Shows a mode spinner whose rows depend on the thermostat's device type and reports user choices.
 * bind stores the thermostat and callback, clears a touch flag, loads the adapter and selects a
 * row. It then posts the text recoloring and the listener so both run after the current pass. For
 * device type 105, rows 0 to 3 stand for modes 0, 3, 4 and 8 in both directions, and each row has
 * its own text color.
 */
package com.jalraren.android.ui.view.thermostat;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac;

public class ModeView extends LinearLayoutCompat implements PtacThermostatControlView.PtacThermostatBindableView,
        AdapterView.OnItemSelectedListener {
    private static final String    TAG = "ModeView";

    @BindView(R.id.spinner_mode)
    Spinner            mModeSpinner;

    private  ModeViewCallback  mCallback;
    private  ThermostatPtac    mThermostat;
    /**
     * Set by a touch and cleared on bind; selections made by code before any touch are ignored.
     */
    private boolean            isModeSpinnerTouched = false;

    public ModeView(Context context) {
        super(context);
        init(getContext());
    }

    @Override
    public void bind(ThermostatPtac thermostat, Object callback) {
        mThermostat     = thermostat;
        mCallback       = (ModeViewCallback) callback;
        isModeSpinnerTouched  = false;

        mModeSpinner.setOnTouchListener((view, motionEvent) -> {
            isModeSpinnerTouched = true;
            view.performClick();
            return false;
        });

        // The adapter must be in place before selectSpinnerItem, since setSelection picks from its
        // rows.
        setSpinnerAdapter();
        selectSpinnerItem();

        // getSelectedView returns null until the spinner lays out its row, and setSpinnerItemColor
        // then does nothing, so this call is posted.
        post(this::setSpinnerItemColor);
        post(() -> mModeSpinner.setOnItemSelectedListener(this));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Only react to selections made by the user
        if (!isModeSpinnerTouched) {
            return;
        }

        // Only device type 105 maps rows to modes; for other types a selection just recolors the
        // text.
        if (mCallback != null && mThermostat.getDeviceType() == 105) {
            setModeForPtacThermostat(position);
        }
        setSpinnerItemColor();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void init(Context context) {
        inflate(context, R.layout.view_mode, this);
        ButterKnife.bind(this);
    }

    private void selectSpinnerItem() {
        // Other device types get no explicit selection and stay on the adapter's first row.
        if (mThermostat.getDeviceType() == 105) {
            selectItemForPtacThermostat();
        }
    }

    private void setSpinnerAdapter() {
        ArrayAdapter<CharSequence> spinnerAdapter;
        if (mThermostat.getDeviceType() == 105) {
            spinnerAdapter = ArrayAdapter.createFromResource(getContext(), R.array.modes_ptac, R.layout.item_spinner_3);
        } else {
            spinnerAdapter = ArrayAdapter.createFromResource(getContext(), R.array.setpoint_mode, R.layout.item_spinner_3);
        }
        mModeSpinner.setAdapter(spinnerAdapter);
    }

    private void setSpinnerItemColor() {
        // The root of the row layout must be a TextView for this cast.
        TextView textView = (TextView) mModeSpinner.getSelectedView();
        if (textView == null) { return; }

        if (mThermostat.getDeviceType() == 105) {
            setColorForPtacThermostat(textView);
        }
    }

    private void setModeForPtacThermostat(int position) {
        int mode;
        // Inverse of selectItemForPtacThermostat: row 1 gives 3, row 2 gives 4, row 3 gives 8, and
        // anything else gives 0.
        switch (position) {
            case 1:
                mode = 3;
                break;
            case 2:
                mode = 4;
                break;
            case 3:
                mode = 8;
                break;
            default:
                mode = 0;
        }
        mCallback.onModeSelected(mode);
    }

    private void selectItemForPtacThermostat() {
        int mode = mThermostat.getMode();
        // A mode of -1 disables the spinner; it still falls to the default case and shows row 0.
        mModeSpinner.setEnabled(mode != -1);

        switch (mode) {
            case 0:
                mModeSpinner.setSelection(0);
                break;
            case 3:
                mModeSpinner.setSelection(1);
                break;
            case 4:
                mModeSpinner.setSelection(2);
                break;
            case 8:
                mModeSpinner.setSelection(3);
                break;
            default:
                mModeSpinner.setSelection(0);
        }
    }

    private void setColorForPtacThermostat(TextView textView) {
        // Colors follow the row and match SetpointView's colors for modes 0, 3, 4 and 8; for
        // example, row 2, which is mode 4, is red.
        int position = mModeSpinner.getSelectedItemPosition();
        switch(position) {
            case 1:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                break;
            case 2:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                break;
            case 3:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.graphColor7));
                break;
            case 0:
            default:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
        }
    }
}
