/*
 * Renders one controller card with fan and mode spinners, user-override and hold switches, an
 * offset stepper, and a setpoint seek bar with plus/minus buttons. The constructor keeps six
 * callback objects. initChildView reads the current fan, mode, offset, heat setpoint, hold and
 * override values from them and fills the widgets. It then writes each user change back through
 * the same callbacks and enables the apply button. A value of -1 from any getter means no data and
 * is shown as the default text or spinner entry. Spinner positions sit one above the stored index,
 * and the setpoint is stored as seek-bar progress 0 to 30 but shown as 60 to 90.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.enums.ButtonFuncType;
import com.jalraren.android.ui.items.ctl_groups.controllers.base.BaseControllerItem;
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener;
import com.jalraren.android.ui.listener.SimpleSeekBarChangeListener;
import com.jalraren.android.ui.listener.ctl_group.OnControllerFan;
import com.jalraren.android.ui.listener.ctl_group.OnControllerHold;
import com.jalraren.android.ui.listener.ctl_group.OnControllerMode;
import com.jalraren.android.ui.listener.ctl_group.OnControllerOffset;
import com.jalraren.android.ui.listener.ctl_group.OnControllerSwitchUserOverride;
import com.jalraren.android.ui.listener.ctl_group.OnControllerTemperature;
import com.jalraren.android.ui.listener.device.OnPlusMinusListener;
import com.jalraren.android.util.SpinnerUtils;

/**
 * Each instance uses the item_th_ptac_controller layout. The click listener goes to the base item,
 * and the other callbacks both supply and receive the controller values.
 */
public class ThPtacControllerItem extends BaseControllerItem {

    public static final String TAG = "ThPtacControllerItem";


    @BindView(R.id.spinner_fan)
    Spinner mFanSpinner;
    @BindView(R.id.spinner_mode)
    Spinner mModeSpinner;

    @BindView(R.id.switch_user_override)
    Switch mSwitchUserOverride;
    @BindView(R.id.switch_hold)
    Switch mSwitchHold;

    @BindView(R.id.tv_offset)
    TextView mTvOffset;
    @BindView(R.id.btn_minus_offset)
    ImageButton mBtnMinusOffset;
    @BindView(R.id.btn_plus_offset)
    ImageButton mBtnPlusOffset;

    @BindView(R.id.tv_setpoint)
    TextView mTvSetpoint;
    @BindView(R.id.btn_minus_setpoint)
    ImageButton mBtnMinusSetpoint;
    @BindView(R.id.btn_plus_setpoint)
    ImageButton mBtnPlusSetpoint;
    @BindView(R.id.seekbar_setpoint)
    SeekBarCompat mSeekBarSetpoint;

    @BindView(R.id.include_mode_arrow)
    ImageView mIvModeArrow;
    @BindView(R.id.include_fan_arrow)
    ImageView mIvFanArrow;


    private final OnControllerOffset mOnControllerOffset;
    private final OnControllerSwitchUserOverride mOnControllerSwitchUserOverride;
    private final OnControllerFan mOnControllerFan;
    private final OnControllerMode mOnControllerMode;
    private final OnControllerHold mOnControllerHold;
    private final OnControllerTemperature mOnControllerTemperature;

    public ThPtacControllerItem(OnControllerOffset onControllerOffset,
                                OnControllerSwitchUserOverride onControllerSwitchUserOverride,
                                OnControllerMode onControllerMode,
                                OnControllerFan onControllerFan,
                                OnControllerHold onControllerHold,
                                OnControllerTemperature onControllerTemperature,
                                View.OnClickListener listener) {
        super(listener);
        mOnControllerOffset = onControllerOffset;
        mOnControllerSwitchUserOverride = onControllerSwitchUserOverride;
        mOnControllerFan = onControllerFan;
        mOnControllerMode = onControllerMode;
        mOnControllerHold = onControllerHold;
        mOnControllerTemperature = onControllerTemperature;
    }

    @Override
    public int getViewId() {
        return R.layout.item_th_ptac_controller;
    }

    @Override
    protected void initChildView() {

        // All four values are read before any listener is attached, so callbacks fired during
        // setup cannot change what the initial display and the apply check at the end use.
        final int offset = mOnControllerOffset.getOffset();
        final int setpoint = mOnControllerTemperature.getHeat();
        final int mode = mOnControllerMode.getMode();
        final int fan = mOnControllerFan.getFan();

        mIvFanArrow.setImageDrawable(drawableMenuArrow);
        mIvModeArrow.setImageDrawable(drawableMenuArrow);


        // Position 0 is the default entry, so fan index i sits at position i + 1. The listener and
        // setSelection below convert with minus and plus one.
        mFanSpinner.setAdapter(SpinnerUtils.getAdapterWithDefaultValue(
                R.string.default_spinner_value, R.array.fans_ptac));
        mFanSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setNAColor((TextView) view, position);
                // Choosing a real entry enables apply, while returning to position 0 leaves the
                // button as it was.
                if (position > 0 && !mBtnApplyData.isEnabled()) {
                    changeStateBtnApply(true);
                }
                // Position 0 stores -1 (no data); for example, position 3 stores fan 2.
                mOnControllerFan.setFan(position - 1);
            }
        });
        // A stored fan of -1 selects position 0, the default entry.
        mFanSpinner.setSelection(fan + 1, true);
        // Colors the initial selection directly with the same rule the listener uses.
        setNAColor((TextView) mFanSpinner.getSelectedView(), mFanSpinner.getSelectedItemPosition());

        mModeSpinner.setAdapter(SpinnerUtils.getAdapterWithDefaultValue(
                R.string.default_spinner_value, R.array.modes_ptac));
        mModeSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setModeColor(1, (TextView) view, position);
                if (position > 0 && !mBtnApplyData.isEnabled()) {
                    changeStateBtnApply(true);
                }
                // Uses the same minus-one mapping as the fan, so position 0 writes -1.
                mOnControllerMode.setMode(position - 1);
            }
        });
        mModeSpinner.setSelection(mode + 1, true);
        setModeColor(1,
                (TextView) mModeSpinner.getSelectedView(), mModeSpinner.getSelectedItemPosition());


        // Detaching both listeners before setChecked keeps the initial state from calling the
        // callbacks or enabling apply.
        mSwitchUserOverride.setOnCheckedChangeListener(null);
        mSwitchUserOverride.setChecked(mOnControllerSwitchUserOverride.getState() == 1);
        mSwitchHold.setOnCheckedChangeListener(null);
        // Hold is inverted: the switch is checked only for hold 0, so hold 1 and hold -1 both show
        // unchecked.
        mSwitchHold.setChecked(mOnControllerHold.getHold() == 0);
        mSwitchUserOverride.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOnControllerSwitchUserOverride.changeState(isChecked ? 1 : 0);
            changeStateBtnApply(true);
        });

        mSwitchHold.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Writes the inverse of the display rule above: checked stores 0 and unchecked stores
            // 1.
            mOnControllerHold.setHold(!isChecked ? 1 : 0);
            changeStateBtnApply(true);
        });


        // The offset stepper edits only the text of mTvOffset, within 0 to 10. The offset callback
        // receives the number only in notifyDataChanged, and never while the text is the default
        // value.
        OnPlusMinusListener listenerOffset = new OnPlusMinusListener() {
            @Override
            public void increment() {
                String strValue = mTvOffset.getText().toString();
                // From the default text, the first press shows 0 in black and enables apply rather
                // than adding one.
                if (strValue.equals(defaultSpinnerValue)) {
                    mTvOffset.setTextColor(mColorBlack);
                    mTvOffset.setText("0");
                    changeStateBtnApply(true);
                } else {
                    int value = Integer.parseInt(strValue);
                    // The upper bound is 10, so a press at 10 changes nothing.
                    if (value < 10) {
                        mTvOffset.setText(String.valueOf(value + 1));
                    }
                }
            }

            @Override
            public void decrement() {
                String strValue = mTvOffset.getText().toString();
                // From the default text decrement does nothing, so the offset cannot leave the
                // no-data state by going down. The floor is 0.
                if (!strValue.equals(defaultSpinnerValue)) {
                    int value = Integer.parseInt(strValue);
                    if (value > 0) {
                        mTvOffset.setText(String.valueOf(value - 1));
                    }
                }
            }

            @Override
            public void notifyDataChanged() {
                String strValue = mTvOffset.getText().toString();
                if (!strValue.equals(defaultSpinnerValue)) {
                    mOnControllerOffset.setOffset(Integer.parseInt(strValue));
                }
            }
        };

        mBtnMinusOffset.setImageDrawable(drawableMinus);
        // Click, long click and touch on each button all go to the same listener with the
        // direction, and the touch lambda returns that listener's result to the view.
        mBtnMinusOffset.setOnClickListener(v -> listenerOffset.onClick(ButtonFuncType.MINUS));
        mBtnMinusOffset.setOnLongClickListener(v -> listenerOffset.onLongClick(ButtonFuncType.MINUS));
        mBtnMinusOffset.setOnTouchListener((v, event) ->
                listenerOffset.onTouch(event, ButtonFuncType.MINUS));

        mBtnPlusOffset.setImageDrawable(drawablePlus);
        mBtnPlusOffset.setOnClickListener(v -> listenerOffset.onClick(ButtonFuncType.PLUS));
        mBtnPlusOffset.setOnLongClickListener(v -> listenerOffset.onLongClick(ButtonFuncType.PLUS));
        mBtnPlusOffset.setOnTouchListener((v, event) ->
                listenerOffset.onTouch(event, ButtonFuncType.PLUS));


        // Progress runs from 0 to 30 and is shown as 60 to 90 in the text view.
        mSeekBarSetpoint.setMax(30);
        mSeekBarSetpoint.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic setProgress too, since fromUser is not checked, so
                // plus/minus steps also update the text and enable apply. For example, progress 12
                // shows 72.
                mTvSetpoint.setText(String.valueOf(progress + 60));
                mTvSetpoint.setTextColor(mColorBlack);
                changeStateBtnApply(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stores the raw progress, not the shown degrees: 72 on screen stores 12. Dragging
                // saves on release, while the buttons save through notifyDataChanged.
                mOnControllerTemperature.setHeat(seekBar.getProgress());
            }
        });
        // With no data the bar starts at 0. The text is set again further down, after any change
        // callback this causes.
        mSeekBarSetpoint.setProgress(setpoint == -1 ? 0 : setpoint);


        OnPlusMinusListener listenerSetpoint = new OnPlusMinusListener() {
            @Override
            public void increment() {
                int progress = mSeekBarSetpoint.getProgress();
                // A press at 30 does nothing.
                if (progress < 30) {
                    // From N/A the first press only shows the minimum value
                    boolean isNAText = mTvSetpoint.getText().equals(defaultSpinnerValue);
                    // When progress stays the same the seek bar listener does not run, so the
                    // text, color and apply state are set here by hand.
                    mSeekBarSetpoint.setProgress(progress + (isNAText ? 0 : 1));
                    if (isNAText) {
                        mTvSetpoint.setText(String.valueOf(60));
                        mTvSetpoint.setTextColor(mColorBlack);
                        changeStateBtnApply(true);
                    }
                }
            }

            @Override
            public void decrement() {
                int progress = mSeekBarSetpoint.getProgress();
                // The floor is 0, so from the default text at progress 0 a press leaves the
                // no-data display unchanged.
                if (progress > 0) {
                    mSeekBarSetpoint.setProgress(progress - 1);
                }
            }

            @Override
            public void notifyDataChanged() {
                String strValue = mTvSetpoint.getText().toString();
                // Nothing is stored while the text shows no data.
                if (!strValue.equals(defaultSpinnerValue)) {
                    mOnControllerTemperature.setHeat(mSeekBarSetpoint.getProgress());
                }
            }
        };

        mBtnMinusSetpoint.setImageDrawable(drawableMinus);
        mBtnMinusSetpoint.setOnClickListener(v -> listenerSetpoint.onClick(ButtonFuncType.MINUS));
        mBtnMinusSetpoint.setOnLongClickListener(v -> listenerSetpoint.onLongClick(ButtonFuncType.MINUS));
        mBtnMinusSetpoint.setOnTouchListener((v, event) ->
                listenerSetpoint.onTouch(event, ButtonFuncType.MINUS));

        mBtnPlusSetpoint.setImageDrawable(drawablePlus);
        mBtnPlusSetpoint.setOnClickListener(v -> listenerSetpoint.onClick(ButtonFuncType.PLUS));
        mBtnPlusSetpoint.setOnLongClickListener(v -> listenerSetpoint.onLongClick(ButtonFuncType.PLUS));
        mBtnPlusSetpoint.setOnTouchListener((v, event) ->
                listenerSetpoint.onTouch(event, ButtonFuncType.PLUS));


        // These lines run after the seek bar and its listeners are set up, so they replace any
        // text and color written by callbacks fired during setup. A value of -1 shows the default
        // text in the mColorCheckBoxBG color.
        mTvOffset.setText(offset == -1 ? defaultSpinnerValue : String.valueOf(offset));
        mTvOffset.setTextColor(offset == -1 ? mColorCheckBoxBG : mColorBlack);

        // For example, setpoint 15 shows 75.
        mTvSetpoint.setText(setpoint == -1 ? defaultSpinnerValue : String.valueOf(setpoint + 60));
        mTvSetpoint.setTextColor(setpoint == -1 ? mColorCheckBoxBG : mColorBlack);


        // Apply starts disabled only when fan, mode, hold, offset and setpoint are all -1. The
        // user-override state is not checked, and one known value is enough to enable the button.
        boolean isCTLHasNAData = fan == -1 && mode == -1 && mOnControllerHold.getHold() == -1
                && offset == -1 && setpoint == -1;

        changeStateBtnApply(!isCTLHasNAData);
    }
}
