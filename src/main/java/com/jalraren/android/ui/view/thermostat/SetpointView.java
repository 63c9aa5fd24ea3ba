/*
 * Shows one setpoint as a title, a temperature text and a seek bar measured from the thermostat's
 * minimum temperature. bind reads the view type from the tag and calls updateViews, which fills in
 * the text and sets the bar's range and position. Dragging updates the text. Releasing the bar
 * sends the new value as the heat setpoint and stores it, but only for device type 105.
 * onModeSelected records a mode change and redraws.
 */
package com.jalraren.android.ui.view.thermostat;

import android.content.Context;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac;

import java.util.Locale;

public class SetpointView extends LinearLayoutCompat implements PtacThermostatControlView.PtacThermostatBindableView, SeekBar.OnSeekBarChangeListener,
        ModeViewCallback {
    private static final String TAG = "SetpointView";

    @BindView(R.id.seek_bar)
    SeekBarCompat       mSeekBar;
    @BindView(R.id.txt_title)
    TextView            mTitleTextView;
    @BindView(R.id.txt_temperature)
    TextView            mTemperatureTextView;

    /**
     * Read from the tag during bind, so setTag must come first.
     */
    private String            mViewType;
    private SetpointViewCallback mCallback;
    private ThermostatPtac       mThermostat;

    public SetpointView(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void bind(ThermostatPtac thermostat, Object callback) {
        mThermostat     = thermostat;
        mCallback       = (SetpointViewCallback) callback;
        mViewType       = (String) getTag();

        updateViews();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by updateViews is ignored; only user drags change the text here.
        if (!fromUser) {
            return;
        }
        setTemperatureTextColor();
        float minTemperature = mThermostat.getMinTemperature();
        // Progress counts degrees above the minimum: a minimum of 60 and a progress of 12 show
        // "72".
        float newTemp = minTemperature + progress;
        mTemperatureTextView.setText(String.format(Locale.US, "%.0f", newTemp));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The setpoint is sent only when the drag ends, so values passed during the drag appear
        // only in the text.
        float newTemp = mThermostat.getMinTemperature() + seekBar.getProgress();
        updateSetpoint(newTemp);
    }

    @Override
    public void onModeSelected(int mode) {
        // Device type 105 keeps the mode in its mode field and other types in the setpoint mode
        // field; updateViews then recolors.
        if (mThermostat.getDeviceType() == 105) {
            mThermostat.setMode(mode);
        } else {
            mThermostat.setSetPointMode(mode);
        }
        updateViews();
    }

    private void init(Context context) {
        inflate(context, R.layout.view_setpoint, this);
        ButterKnife.bind(this);
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    private void updateViews() {
        float setpointTemperature = getSetpointTemperature(mThermostat);
        setTitleText();

        // The short range limits mark a setpoint without a value
        boolean isTempValid = !(setpointTemperature == Short.MIN_VALUE || setpointTemperature == Short.MAX_VALUE);
        // For example, a heat temperature of 32767 shows the default spinner string instead of a
        // number.
        if (isTempValid) {
            mTemperatureTextView.setText(String.format(Locale.US, "%.0f", setpointTemperature));
            setTemperatureTextColor();
        } else {
            mTemperatureTextView.setText(getContext().getString(R.string.default_spinner_value));
            mTemperatureTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.checkbox_color_bg));
        }

        // One step per degree: a minimum of 60 and a maximum of 90 give a range of 0 to 30, with
        // fractions truncated.
        mSeekBar.setMax((int) (mThermostat.getMaxTemperature() - mThermostat.getMinTemperature()));
        // A setpoint of 72 with a minimum of 60 puts the bar at 12.
        mSeekBar.setProgress((int) (setpointTemperature - mThermostat.getMinTemperature()));
    }

    private void setTitleText() {
        Context context     = getContext();
        int     deviceType  = mThermostat.getDeviceType();

        // Only device type 9 sets the title by tag: COOL shows the cool string, and any other tag
        // shows the heat string.
        if (deviceType == 9) {
            mTitleTextView.setText(context.getString(PtacThermostatControlView.SetpointViewType.COOL.equals(getTag()) ? R.string.cool : R.string.heat));
        } else {
            mTitleTextView.setText(context.getString(R.string.setpoint));
        }
    }

    private float getSetpointTemperature(ThermostatPtac thermostat) {
        float setpointTemperature;
        switch (thermostat.getDeviceType()) {
            // Types 7 and 9 yield 0; only type 105 reads a value, its heat temperature.
            case 7:
            case 9:
                setpointTemperature = 0f;
                break;
            case 105:
                setpointTemperature = thermostat.getHeatTemperature();
                break;
            default:
                Log.e(TAG, "Invalid Ptac thermostat type");
                setpointTemperature = 0.0f;
        }
        return setpointTemperature;
    }

    private void updateSetpoint(float newTemp) {
        if (mCallback == null) {
            return;
        }
        int deviceType = mThermostat.getDeviceType();
        switch (deviceType) {
            case 7:
            // Types 7 and 9 send nothing.
            case 9:
                break;
            case 105:
                updatePtacSetpoint(newTemp);
                break;
            default:
                Log.e(TAG, "Invalid thermostat type");
        }
    }

    private void updatePtacSetpoint(float newTemp) {
        // Cool is sent as -1, and the heat value is then stored so the next updateViews shows it.
        mCallback.onSetpointChanged(newTemp, -1.0f);
        mThermostat.setHeatTemperature(newTemp);

    }

    private void setTemperatureTextColor() {
        int deviceType = mThermostat.getDeviceType();
        switch (deviceType) {
            case 7:
            case 9:
                break;
            case 105:
                setPtacTemperatureTextColor();
                break;
            default:
                Log.e(TAG, "Invalid thermostat type");
        }
    }

    private void setPtacTemperatureTextColor() {
        int thermostatMode = mThermostat.getMode();
        // Colors match ModeView's rows for modes 0, 3, 4 and 8; any other mode keeps the current
        // color.
        switch (thermostatMode) {
            case 3:
                mTemperatureTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                break;
            case 4:
                mTemperatureTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                break;
            case 8:
                mTemperatureTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.graphColor7));
                break;
            case 0:
                mTemperatureTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
                break;
            default:
                Log.e(TAG, "Unsupported thermostat mode");
        }
    }

}
