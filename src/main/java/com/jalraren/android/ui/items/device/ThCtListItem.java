/*
 * Renders one list row for a CT thermostat and turns user input on that row back into model
 * updates and listener calls. Each render casts the bound device and shows the current
 * temperature. It then lays out the heat and cool setpoint panels by mode, wires the mode and fan
 * spinners only when those values are not -1, and shows the operating state. Spinner changes write
 * the new mode or fan mode into the ThermostatCt held by the row before calling the matching
 * listener. The plus/minus buttons step a setpoint by one and report both setpoints through the
 * setpoint listener, and views are redrawn from and outgoing calls read from that same model
 * object.
 */
package com.jalraren.android.ui.items.device;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt;
import com.jalraren.android.domain.enums.ButtonFuncType;
import com.jalraren.android.ui.items.device.base.ThListItem;
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.ui.listener.device.OnDeviceMoreClickListener;
import com.jalraren.android.ui.listener.device.OnFanModeChangedListener;
import com.jalraren.android.ui.listener.device.OnModeChangedListener;
import com.jalraren.android.ui.listener.device.OnPlusMinusListener;
import com.jalraren.android.ui.listener.device.OnSetpointChangedListener;
import com.jalraren.android.util.DrawableUtils;

import java.util.Locale;

/**
 * The inherited fields read here (mDevice, mContext, mTvTemperature, mIvOperationalState, the
 * shared icons and defaultValue) are used only after super.renderView has run.
 */
public class ThCtListItem extends ThListItem
{
    private final static String TAG = "ThCtListItem";

    @BindView(R.id.device_heat_container)
    ConstraintLayout mDeviceHeatContainer;
    @BindView(R.id.device_cool_container)
    ConstraintLayout mDeviceCoolContainer;
    @BindView(R.id.mode_spinner)
    Spinner mModeSpinner;
    @BindView(R.id.fan_spinner)
    Spinner mFanSpinner;
    @BindView(R.id.tv_heat)
    TextView mTvHeat;
    @BindView(R.id.tv_cool)
    TextView mTvCool;
    @BindView(R.id.tv_operational_state)
    TextView mTvOperationalState;
    @BindView(R.id.plus_heat_btn)
    ImageButton mPlusHeatBtn;
    @BindView(R.id.minus_heat_btn)
    ImageButton mMinusHeatBtn;
    @BindView(R.id.plus_cool_btn)
    ImageButton mPlusCoolBtn;
    @BindView(R.id.minus_cool_btn)
    ImageButton mMinusCoolBtn;
    @BindView(R.id.mode_bottom_arrow)
    ImageView mModeBottomArrow;
    @BindView(R.id.mode_fan_bottom_arrow)
    ImageView mModeFanBottomArrow;

    /**
     * Same object as mDevice, cast on each render; setpoint, mode and fan edits are written
     * straight into it.
     */
    private ThermostatCt mThermostatCt;
    private Drawable mArrowTopRight;
    private Drawable mArrowBottomRight;
    /**
     * Both flags are reset to false each time a spinner is wired and set true on its first touch,
     * so selections raised by setSelection or by layout before any touch are ignored.
     */
    private boolean mIsModeSpinnerTouched;
    private boolean mIsFanSpinnerTouched;
    /**
     * Each of these callbacks gets the device's email, password, id and device type along with the
     * changed value.
     */
    private final OnSetpointChangedListener mOnSetpointChangedListener;
    private final OnModeChangedListener mModeListener;
    private final OnFanModeChangedListener mFanModeListener;

    /**
     * Keeps the three control listeners here; the device, click and more-click listeners go to the
     * base class.
     */
    public ThCtListItem(
            ThermostatCt thermostatCt,
            OnEntityClickListener<Device> onEntityClickListener,
            OnDeviceMoreClickListener onDeviceMoreClickListener,
            OnSetpointChangedListener onSetpointChangedListener,
            OnModeChangedListener modeListener,
            OnFanModeChangedListener fanModeListener
    )
    {
        super(thermostatCt, onEntityClickListener, onDeviceMoreClickListener);
        mOnSetpointChangedListener = onSetpointChangedListener;
        mModeListener = modeListener;
        mFanModeListener = fanModeListener;
    }

    /**
     * Base rendering runs first, so the inherited setup is done before the thermostat-specific
     * views are filled.
     */
    @Override
    public void renderView(View view, int position)
    {
        super.renderView(view, position);
        initChildView();
    }

    /**
     * mThermostatCt is assigned before any helper reads it, and the fan adapter is attached before
     * setFanView selects an item.
     */
    private void initChildView()
    {
        mThermostatCt = ((ThermostatCt) mDevice);
        // These arrows are looked up again on every render and are used only by setStateView for
        // heating and cooling.
        mArrowTopRight = DrawableUtils
                .getSupportArrowTopRight(mContext);
        mArrowBottomRight = DrawableUtils
                .getSupportArrowBottomRight(mContext);
        mModeBottomArrow.setImageDrawable(mMenuArrow);
        mModeFanBottomArrow.setImageDrawable(mMenuArrow);
        mMinusCoolBtn.setImageDrawable(mMinusIcon);
        mPlusCoolBtn.setImageDrawable(mPlusIcon);
        mMinusHeatBtn.setImageDrawable(mMinusIcon);
        mPlusHeatBtn.setImageDrawable(mPlusIcon);
        // "%.0f" rounds to a whole number with US formatting, e.g. 71.6 shows as "72".
        mTvTemperature.setText(String.format(Locale.US, "%.0f", mThermostatCt.getTemperature()));
        setModeView();
        // With mode -1 the mode spinner gets no adapter and the plus/minus buttons get no
        // listeners; setModeView has already hidden both setpoint panels and disabled the spinner
        // in that case.
        if(mThermostatCt.getMode() != -1)
        {
            setModeSpinnerListener();
            setCoolView();
            setHeatView();
        }
        // The fan spinner only gets its adapter and listener for a known fan mode; setFanView
        // still runs so the enabled state is always updated.
        if(mThermostatCt.getFanMode() != -1) setFanSpinnerListener();
        setFanView();
        setStateView();
    }

    /**
     * Shows the panels that apply to the mode: -1 and 0 hide both, 1 shows heat, 2 shows cool, 3
     * shows both. A setpoint equal to -1, -32768 or 32768 prints defaultValue instead of a number.
     * Runs again after the user picks a new mode.
     */
    private void setModeView()
    {
        mModeSpinner.setEnabled(mThermostatCt.getMode() != -1);
        // -1 and +/-32768 mark a setpoint that is not available
        boolean isInvalidHeat = mThermostatCt.getHeatTemperature() == -1
                || mThermostatCt.getHeatTemperature() == -32768
                || mThermostatCt.getHeatTemperature() == 32768;
        boolean isInvalidCool = mThermostatCt.getCoolTemperature() == -1
                || mThermostatCt.getCoolTemperature() == -32768
                || mThermostatCt.getCoolTemperature() == 32768;
        // e.g. mode 3 with heat 68 and cool -32768 shows both panels, "68" for heat and
        // defaultValue for cool.
        switch (mThermostatCt.getMode())
        {
            case -1:
            case 0:
                mDeviceHeatContainer.setVisibility(View.GONE);
                mDeviceCoolContainer.setVisibility(View.GONE);
                break;
            case 1:
                mDeviceHeatContainer.setVisibility(View.VISIBLE);
                mDeviceCoolContainer.setVisibility(View.GONE);
                mTvHeat.setText(isInvalidHeat ? defaultValue
                        : String.format(Locale.US, "%.0f",
                                mThermostatCt.getHeatTemperature()));
                break;
            case 2:
                mDeviceHeatContainer.setVisibility(View.GONE);
                mDeviceCoolContainer.setVisibility(View.VISIBLE);                
                mTvCool.setText(isInvalidCool ? defaultValue
                        : String.format(Locale.US, "%.0f",
                                mThermostatCt.getCoolTemperature()));
                break;
            case 3:
                mDeviceHeatContainer.setVisibility(View.VISIBLE);
                mDeviceCoolContainer.setVisibility(View.VISIBLE);
                mTvHeat.setText(isInvalidHeat ? defaultValue
                        : String.format(Locale.US, "%.0f",
                                mThermostatCt.getHeatTemperature()));
                mTvCool.setText(isInvalidCool ? defaultValue
                        : String.format(Locale.US, "%.0f",
                                mThermostatCt.getCoolTemperature()));

                break;
            // Any other mode leaves panel visibility and texts as they were and only logs.
            default:
                Log.d(TAG, "Invalid CT thermostat mode");
        }
    }

    /**
     * Rebuilds the mode adapter each render, selects the model's mode without animation and
     * colours the shown item. The mode value is used directly as the list position, so position n
     * in R.array.modes_ct stands for mode n.
     */
    private void setModeSpinnerListener()
    {
        mIsModeSpinnerTouched = false;
        mModeSpinner.setAdapter(ArrayAdapter.createFromResource(mContext, R.array.modes_ct,
                R.layout.item_spinner_3));
        mModeSpinner.setSelection(mThermostatCt.getMode(), false);
        setModeItemColor(mModeSpinner.getSelectedItemPosition(),
                (TextView) mModeSpinner.getSelectedView());
        // Returning false lets the spinner still handle the touch and open its list; the lambda
        // only records that a touch happened.
        mModeSpinner.setOnTouchListener((v, event) ->
        {
            mIsModeSpinnerTouched = true;
            v.performClick();
            return false;
        });
        mModeSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id)
            {
                // Drops selection events that came before any touch, so rendering the row never
                // sends a mode change.
                if (!mIsModeSpinnerTouched) return;
                setModeItemColor(position, (TextView) view);
                // Reselecting the current mode only recolours it; a different mode updates the
                // model, redraws the panels and then sends the new mode.
                if (mThermostatCt.getMode() != position)
                {
                    mThermostatCt.setMode(position);
                    setModeView();
                    mModeListener.onModeChanged(
                        mThermostatCt.getEmail(), mThermostatCt.getPassword(),
                        mThermostatCt.getId(), mThermostatCt.getDeviceType(),
                        mThermostatCt.getMode()
                    );
                }
            }
        });
    }

    /**
     * Enables the fan spinner only when both mode and fan mode are known, and selects fan mode n
     * as position n for 0 to 6 without animation. With -1 the selection is left as it is; any
     * other value is only logged.
     */
    private void setFanView()
    {
        mFanSpinner.setEnabled(mThermostatCt.getMode() != -1 && mThermostatCt.getFanMode() != -1);
        switch (mThermostatCt.getFanMode())
        {
            case -1:
                break;
            case 0:
                mFanSpinner.setSelection(0, false);
                break;
            case 1:
                mFanSpinner.setSelection(1, false);
                break;
            case 2:
                mFanSpinner.setSelection(2, false);
                break;
            case 3:
                mFanSpinner.setSelection(3, false);
                break;
            case 4:
                mFanSpinner.setSelection(4, false);
                break;
            case 5:
                mFanSpinner.setSelection(5, false);
                break;
            case 6:
                mFanSpinner.setSelection(6, false);
                break;
            default:
                Log.d(TAG, "Invalid thermostat fan mode");
        }
    }

    /**
     * Attaches the fan list and the same touch-gated selection handling as the mode spinner. It
     * selects no item itself; setFanView does that right after.
     */
    private void setFanSpinnerListener()
    {
        mIsFanSpinnerTouched = false;
        mFanSpinner.setAdapter(ArrayAdapter.createFromResource(
                mContext, R.array.fans_ct, R.layout.item_spinner_3));
        mFanSpinner.setOnTouchListener((v, event) ->
        {
            mIsFanSpinnerTouched = true;
            v.performClick();
            return false;
        });
        mFanSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id)
            {
                if (!mIsFanSpinnerTouched)
                {
                    return;
                }
                // A selection equal to the stored fan mode is ignored; positions 0 to 6 are stored
                // as the same fan mode value before the listener is called.
                if (mThermostatCt.getFanMode() != position)
                {
                    switch (position)
                    {
                        case 0:
                            mThermostatCt.setFanMode(0);
                            break;
                        case 1:
                            mThermostatCt.setFanMode(1);
                            break;
                        case 2:
                            mThermostatCt.setFanMode(2);
                            break;
                        case 3:
                            mThermostatCt.setFanMode(3);
                            break;
                        case 4:
                            mThermostatCt.setFanMode(4);
                            break;
                        case 5:
                            mThermostatCt.setFanMode(5);
                            break;
                        case 6:
                            mThermostatCt.setFanMode(6);
                            break;
                    }
                    // The argument order here is id, device type, fan mode, email, password,
                    // unlike the mode and setpoint listeners, which take email and password first.
                    mFanModeListener.onFanModeChanged(mThermostatCt.getId(),
                            mThermostatCt.getDeviceType(),
                            mThermostatCt.getFanMode(),
                            mThermostatCt.getEmail(),
                            mThermostatCt.getPassword()
                    );
                }
            }
        });
    }

    /**
     * State 0 shows off with the energized icon, 1 heating with a red top-right arrow, 2 cooling
     * with a colorPrimary bottom-right arrow; other values keep the previous text and icon and
     * only log.
     */
    private void setStateView()
    {
        switch (mThermostatCt.getState())
        {
            case 0:
                mTvOperationalState.setText(mContext.getString(R.string.off_2));
                mIvOperationalState.setImageDrawable(mEnergizedIcon);
                // SRC_IN with a transparent colour draws the icon fully transparent.
                mIvOperationalState.setColorFilter(ContextCompat
                        .getColor(mContext, android.R.color.transparent), PorterDuff.Mode.SRC_IN);
                break;
            case 1:
                mTvOperationalState.setText(mContext.getString(R.string.heating));
                mIvOperationalState.setImageDrawable(mArrowTopRight);
                mIvOperationalState.setColorFilter(ContextCompat
                        .getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);
                break;
            case 2:
                mTvOperationalState.setText(mContext.getString(R.string.cooling));
                mIvOperationalState.setImageDrawable(mArrowBottomRight);
                mIvOperationalState.setColorFilter(ContextCompat
                        .getColor(mContext, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                break;
            default:
                Log.d(TAG, "bind: Invalid Ct thermostat state");
        }
    }

    /**
     * Builds one OnPlusMinusListener for the cool setpoint and routes click, long-click and touch
     * on both cool buttons to it with MINUS or PLUS. increment and decrement change the model and
     * text at once, while notifyDataChanged sends both setpoints; when it is called is decided by
     * OnPlusMinusListener.
     */
    private void setCoolView()
    {
        OnPlusMinusListener listener = new OnPlusMinusListener()
        {
            @Override
            public void increment()
            {
                // Raises by one only below 95 and not on the -1 or -32768 markers; 32768 fails the
                // below-95 test. E.g. 94 becomes 95, and further presses do nothing.
                if (mThermostatCt.getCoolTemperature() < 95
                        && mThermostatCt.getCoolTemperature() != -1
                        && mThermostatCt.getCoolTemperature() != -32768)
                {
                    float n = mThermostatCt.getCoolTemperature() + 1;
                    mThermostatCt.setCoolTemperature(n);
                    mTvCool.setText(String.format(Locale.US, "%.0f", n));
                }
            }

            @Override
            public void decrement()
            {
                // Lowers by one only above 35, which also rules out -1 and -32768; 36 goes to 35
                // and stops there.
                if (mThermostatCt.getCoolTemperature() > 35)
                {
                    float n = mThermostatCt.getCoolTemperature() - 1;
                    mThermostatCt.setCoolTemperature(n);
                    mTvCool.setText(String.format(Locale.US, "%.0f", n));
                }
            }

            @Override
            public void notifyDataChanged()
            {
                setSetpointParams();
            }
        };
        mMinusCoolBtn.setOnClickListener(v -> listener.onClick(ButtonFuncType.MINUS));
        mMinusCoolBtn.setOnLongClickListener(v -> listener.onLongClick(ButtonFuncType.MINUS));
        mMinusCoolBtn
                .setOnTouchListener((v, event) -> listener.onTouch(event, ButtonFuncType.MINUS));
        mPlusCoolBtn.setOnClickListener(v -> listener.onClick(ButtonFuncType.PLUS));
        mPlusCoolBtn.setOnLongClickListener(v -> listener.onLongClick(ButtonFuncType.PLUS));
        mPlusCoolBtn.setOnTouchListener((v, event) -> listener.onTouch(event, ButtonFuncType.PLUS));
    }

    /**
     * Same stepping rules and 35 to 95 range as setCoolView, applied to the heat setpoint, its
     * text view and its two buttons, reporting through the same setSetpointParams.
     */
    private void setHeatView()
    {
        OnPlusMinusListener listener = new OnPlusMinusListener()
        {
            @Override
            public void increment()
            {
                if (mThermostatCt.getHeatTemperature() < 95
                        && mThermostatCt.getHeatTemperature() != -1
                        && mThermostatCt.getHeatTemperature() != -32768)
                {
                    float n = mThermostatCt.getHeatTemperature() + 1;
                    mThermostatCt.setHeatTemperature(n);
                    mTvHeat.setText(String.format(Locale.US, "%.0f", n));
                }
            }

            @Override
            public void decrement()
            {

                if (mThermostatCt.getHeatTemperature() > 35)
                {
                    float n = mThermostatCt.getHeatTemperature() - 1;
                    mThermostatCt.setHeatTemperature(n);
                    mTvHeat.setText(String.format(Locale.US, "%.0f", n));
                }
            }

            @Override
            public void notifyDataChanged()
            {
                setSetpointParams();
            }
        };
        mMinusHeatBtn.setOnClickListener(v -> listener.onClick(ButtonFuncType.MINUS));
        mMinusHeatBtn.setOnLongClickListener(v -> listener.onLongClick(ButtonFuncType.MINUS));
        mMinusHeatBtn
                .setOnTouchListener((v, event) -> listener.onTouch(event, ButtonFuncType.MINUS));
        mPlusHeatBtn.setOnClickListener(v -> listener.onClick(ButtonFuncType.PLUS));
        mPlusHeatBtn.setOnLongClickListener(v -> listener.onLongClick(ButtonFuncType.PLUS));
        mPlusHeatBtn.setOnTouchListener((v, event) -> listener.onTouch(event, ButtonFuncType.PLUS));
    }

    /**
     * Colours the selected mode text to match setStateView: position 1 red, 2 colorPrimary, 3
     * grey, and anything else, including 0, black.
     */
    private void setModeItemColor(int position, TextView view)
    {
        switch (position)
        {
            case 1:
                view.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            case 2:
                view.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                break;
            case 3:
                view.setTextColor(ContextCompat.getColor(mContext, R.color.grey_th_mode));
                break;
            default:
                view.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        }

    }

    /**
     * Sends both setpoints together whichever one changed, plus the model's state and setpoint
     * type and the fixed unit string "F".
     */
    private void setSetpointParams()
    {
        mOnSetpointChangedListener.onSetpointChanged(
            mThermostatCt.getEmail(), mThermostatCt.getPassword(),
            mThermostatCt.getId(), mThermostatCt.getDeviceType(), mThermostatCt.getState(),
            mThermostatCt.getSetPointType(), mThermostatCt.getHeatTemperature(),
            mThermostatCt.getCoolTemperature(), "F"
        );
    }

    /**
     * Layout inflated for this row; it has to contain every id bound in ThCtListItem_ViewBinding.
     */
    @Override
    public int getViewId()
    {
        return R.layout.item_th_ct_list;
    }
}
