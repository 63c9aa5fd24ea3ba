/*
 * Renders one list row for a ThermostatEmerson and turns user input into listener calls.
 * renderView runs the base rendering, then initChildView shows the device's temperature and
 * operational state. It also sets up a mode spinner and a single setpoint text whose value and
 * colour follow the mode: 1 is heat, 2 is cool, and -1 hides the setpoint and disables the
 * spinner. Picking a spinner item changes the device mode and reports it through
 * OnModeChangedListener. The plus and minus buttons edit the setpoint of the current mode on the
 * device itself and report both setpoints through OnSetpointChangedListener.
 */
package com.jalraren.android.ui.items.device;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson;
import com.jalraren.android.domain.enums.ButtonFuncType;
import com.jalraren.android.ui.items.device.base.ThListItem;
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.ui.listener.device.OnDeviceMoreClickListener;
import com.jalraren.android.ui.listener.device.OnModeChangedListener;
import com.jalraren.android.ui.listener.device.OnPlusMinusListener;
import com.jalraren.android.ui.listener.device.OnSetpointChangedListener;
import com.jalraren.android.util.StringArrayUtils;

import java.util.Locale;

public class ThEmersonListItem extends ThListItem {
    private static final String TAG = "ThEmersonListItem";

    /**
     * Receives every report built by setSetpointParams; it is called without a null check, so a
     * null listener would throw once a setpoint is reported.
     */
    private final OnSetpointChangedListener mOnSetpointChangedListener;
    /**
     * Receives mode changes made from the spinner; like the setpoint listener it is invoked
     * without a null check.
     */
    private final OnModeChangedListener mOnModeChangedListener;

    /**
     * Typed view of the inherited mDevice, refreshed on every render; all handlers read and write
     * this object, so mode and setpoint edits live on the device entity until they are reported.
     */
    private ThermostatEmerson mThermostatEmerson;
    /**
     * Stays false until the user touches the spinner after the latest setModeSpinnerListener call,
     * so selection events raised by setAdapter or setSelection are ignored.
     */
    private boolean mIsModeSpinnerTouched;

    @BindView(R.id.temp_state_sp_mode_container)
    ConstraintLayout mSetpointSpinnerContainer;

    /*Setpoint*/
    @BindView(R.id.setpoint_mode_spinner)
    Spinner mSetpointModeSpinner;

    @BindView(R.id.setpoint_container)
    ConstraintLayout mSetpointContainer;
    @BindView(R.id.mode_bottom_arrow)
    ImageView mModeBottomArrow;
    @BindView(R.id.item_device_list_tv_setpoint)
    TextView mTvSetpoint;
    @BindView(R.id.item_device_list_ib_plus)
    ImageButton mBtnPlus;
    @BindView(R.id.item_device_list_ib_minus)
    ImageButton mBtnMinus;

    /**
     * Hands the device and shared click listeners to the base item and keeps the two
     * thermostat-specific listeners; no view work happens until renderView.
     */
    public ThEmersonListItem(ThermostatEmerson device,
                             OnEntityClickListener<Device> listener,
                             OnDeviceMoreClickListener onDeviceMoreClickListener,
                             OnSetpointChangedListener onSetpointChangedListener,
                             OnModeChangedListener onModeChangedListener) {
        super(device, listener, onDeviceMoreClickListener);
        mOnSetpointChangedListener = onSetpointChangedListener;
        mOnModeChangedListener = onModeChangedListener;
    }


    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        // Runs after the base rendering and casts mDevice; the cast holds for the device given to
        // the constructor, which only accepts a ThermostatEmerson.
        initChildView();
    }

    private void initChildView() {
        mThermostatEmerson = (ThermostatEmerson) mDevice;

        mBtnPlus.setImageDrawable(mPlusIcon);
        mBtnMinus.setImageDrawable(mMinusIcon);
        mModeBottomArrow.setImageDrawable(mMenuArrow);

        // %.0f prints whole degrees, so 71.6 shows as 72; Locale.US keeps the digits and format
        // fixed whatever the phone's locale.
        mTvTemperature.setText(String.format(Locale.US, "%.0f", mThermostatEmerson.getTemperature()));

        setStateView();
        setModeView();

        // With mode -1 neither the spinner adapter nor the button listeners are set, leaving the
        // row read-only.
        if (mThermostatEmerson.getMode() != -1) {
            setModeSpinnerListener();
            setSetpointListener();
        }
    }

    private void setStateView() {
        mIvOperationalState.setColorFilter(StringArrayUtils.
                getOperationalStateColor(mContext, mThermostatEmerson.getState()));
    }

    private void setModeView() {
        // Any mode other than -1 enables the spinner, including unknown values that the switch
        // below only logs, leaving the setpoint container as it was.
        mSetpointModeSpinner.setEnabled(mThermostatEmerson.getMode() != -1);

        int mode = mThermostatEmerson.getMode();
        switch (mode) {
            case 1:
                mSetpointContainer.setVisibility(View.VISIBLE);
                // Heat setpoint in red, the same colour setModeItemColor gives spinner position 0.
                mTvSetpoint.setText(String.format(Locale.US, "%.0f", mThermostatEmerson.getHeatTemperature()));
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            case 2:
                mSetpointContainer.setVisibility(View.VISIBLE);
                // Cool setpoint in colorPrimary, the same colour setModeItemColor gives spinner
                // position 1.
                mTvSetpoint.setText(String.format(Locale.US, "%.0f", mThermostatEmerson.getCoolTemperature()));
                mTvSetpoint.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                break;
            case -1:
                mSetpointContainer.setVisibility(View.GONE);
                break;
            default:
                Log.d(TAG, "Invalid thermostat mode");
                break;
        }
    }


    private void setModeSpinnerListener() {
        // Reset on every bind so a touch from an earlier render cannot let the next programmatic
        // selection through.
        mIsModeSpinnerTouched = false;

        // The adapter is rebuilt each render; positions 0 and 1 are mapped to modes 1 and 2 below,
        // so the items of R.array.setpoint_mode must be in heat, cool order.
        ArrayAdapter<CharSequence> setpointModeAdapter = ArrayAdapter.createFromResource(mContext,
                R.array.setpoint_mode, R.layout.item_spinner_3);
        mSetpointModeSpinner.setAdapter(setpointModeAdapter);
        int mode = mThermostatEmerson.getMode();
        switch (mode) {
            case 1:
                // Passing false selects without animating; any onItemSelected this triggers is
                // dropped because mIsModeSpinnerTouched is still false.
                mSetpointModeSpinner.setSelection(0, false);
                break;
            case 2:
                mSetpointModeSpinner.setSelection(1, false);
                break;
            case -1:
                break;
            default:
                Log.d(TAG, "Invalid setpoint mode spinner position");
                break;
        }

        // getSelectedView returns null until the spinner has a laid-out child; in that case the
        // colour is only applied later, on a user selection.
        if (mSetpointModeSpinner.getSelectedView() != null) {
            setModeItemColor((TextView) mSetpointModeSpinner.getSelectedView(), mSetpointModeSpinner.getSelectedItemPosition());
        }
        /* Touch controller for check user touch */
        mSetpointModeSpinner.setOnTouchListener((v, event) -> {
            mIsModeSpinnerTouched = true;
            v.performClick();
            // Returning false leaves the touch unconsumed, so the spinner still handles it and
            // opens its drop-down.
            return false;
        });
        mSetpointModeSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mIsModeSpinnerTouched) {
                    return;
                }
                setModeItemColor((TextView) view, position);
                // Spinner position 0 is mode 1 (heat), position 1 is mode 2 (cool)
                if (mThermostatEmerson.getMode() == position + 1) {
                    // Reselecting the current mode, for example position 1 while the mode is 2,
                    // sends no report.
                    return;
                }
                switch (position) {
                    case 0:
                        mThermostatEmerson.setMode(1);
                        break;
                    case 1:
                        mThermostatEmerson.setMode(2);
                        break;
                    default:
                        Log.e(TAG, "invalid setpoint spinner position");
                        break;
                }

                // Redraws the setpoint for the new mode before reporting it, so the text switches
                // at once between the heat and cool values.
                setModeView();
                // The report carries the device's stored email, password, id and type along with
                // the mode just set.
                mOnModeChangedListener.onModeChanged(
                        mThermostatEmerson.getEmail(),
                        mThermostatEmerson.getPassword(),
                        mThermostatEmerson.getId(),
                        mThermostatEmerson.getDeviceType(),
                        mThermostatEmerson.getMode());
            }
        });
    }

    private void setSetpointListener() {
        // One instance serves both buttons, and events are tagged PLUS or MINUS; increment,
        // decrement and notifyDataChanged below are the callbacks this listener type requires.
        OnPlusMinusListener onPlusMinusListener = new OnPlusMinusListener() {
            /**
             * Increment setpoint temperature by 1 degree for Fahrenheit unit
             */
            @Override
            public void increment() {
                // Steps by 1 only while the setpoint of the current mode (cool in mode 2, otherwise
                // heat) is below 99. For example, 98 becomes 99, and further presses do nothing.
                if (mThermostatEmerson.getMode() == 2) {
                    if (mThermostatEmerson.getCoolTemperature() < 99.0F) {
                        float temperature = mThermostatEmerson.getCoolTemperature();
                        temperature++;
                        mThermostatEmerson.setCoolTemperature(temperature);
                        mTvSetpoint.setText(String.format(Locale.US, "%.0f", temperature));
                    }
                } else if (mThermostatEmerson.getHeatTemperature() < 99.0F) {
                    float temperature = mThermostatEmerson.getHeatTemperature();
                    temperature++;
                    mThermostatEmerson.setHeatTemperature(temperature);
                    mTvSetpoint.setText(String.format(Locale.US, "%.0f", temperature));
                }
            }

            /**
             * Decrement setpoint temperature by 1 degree for Fahrenheit unit
             */
            @Override
            public void decrement() {
                // Steps down by 1 only while the setpoint of the current mode (cool in mode 2,
                // otherwise heat) is above 45. For example, 46 becomes 45, then stops.
                if (mThermostatEmerson.getMode() == 2) {
                    if (mThermostatEmerson.getCoolTemperature() > 45.0F) {
                        float temperature = mThermostatEmerson.getCoolTemperature();
                        temperature--;
                        mThermostatEmerson.setCoolTemperature(temperature);
                        mTvSetpoint.setText(String.format(Locale.US, "%.0f", temperature));
                    }
                } else if (mThermostatEmerson.getHeatTemperature() > 45.0F) {
                    float temperature = mThermostatEmerson.getHeatTemperature();
                    temperature--;
                    mThermostatEmerson.setHeatTemperature(temperature);
                    mTvSetpoint.setText(String.format(Locale.US, "%.0f", temperature));
                }
            }

            @Override
            public void notifyDataChanged() {
                // Reports heat and cool together, not only the one just changed.
                setSetpointParams();
            }
        };
        // Click, long-click and touch all go to the same listener with the MINUS tag; how these
        // become steps is decided inside OnPlusMinusListener.
        mBtnMinus.setOnClickListener(v -> onPlusMinusListener.onClick(ButtonFuncType.MINUS));
        mBtnMinus.setOnLongClickListener(v -> onPlusMinusListener.onLongClick(ButtonFuncType.MINUS));
        mBtnMinus.setOnTouchListener((v, event) -> onPlusMinusListener.onTouch(event, ButtonFuncType.MINUS));

        mBtnPlus.setOnClickListener(v -> onPlusMinusListener.onClick(ButtonFuncType.PLUS));
        mBtnPlus.setOnLongClickListener(v -> onPlusMinusListener.onLongClick(ButtonFuncType.PLUS));
        mBtnPlus.setOnTouchListener((v, event) -> onPlusMinusListener.onTouch(event, ButtonFuncType.PLUS));
    }

    /**
     * Keeps the spinner text colour in step with the setpoint colour chosen in setModeView;
     * positions other than 0 and 1 fall back to text_black.
     */
    private void setModeItemColor(TextView tvMode, int position) {
        int color;
        switch (position) {
            case 0: // Heat mode
                color = R.color.red;
                break;
            case 1: // Cool mode
                color = R.color.colorPrimary;
                break;
            default:
                color = R.color.text_black;
        }
        tvMode.setTextColor(ContextCompat.getColor(mContext, color));
    }

    private void setSetpointParams() {
        // Sends state, setpoint type and both setpoints with the fixed unit "F", matching the
        // one-degree Fahrenheit steps; the values are the ones increment or decrement already
        // wrote to the device.
        mOnSetpointChangedListener.onSetpointChanged(
                mThermostatEmerson.getEmail(),
                mThermostatEmerson.getPassword(),
                mThermostatEmerson.getId(),
                mThermostatEmerson.getDeviceType(),
                mThermostatEmerson.getState(),
                mThermostatEmerson.getSetPointType(),
                mThermostatEmerson.getHeatTemperature(),
                mThermostatEmerson.getCoolTemperature(), "F");
    }

    @Override
    public int getViewId() {
        // This layout must contain every id bound in this class and its base, or binding fails.
        return R.layout.item_th_emerson_list;
    }
}
