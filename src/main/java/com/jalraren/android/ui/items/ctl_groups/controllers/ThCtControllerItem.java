/*
 * Shows a fan selector, a mode selector, a hold switch, and cool and heat seek bars, each bar with
 * minus and plus buttons, all inside one list item. initChildView reads the starting fan, mode,
 * hold, cool and heat values from the four callbacks given to the constructor and puts them on the
 * views. It then wires listeners that send each user edit back through the same callbacks and turn
 * the apply button on with changeStateBtnApply. Stored values are offsets: a selector value is its
 * position minus one, and a temperature is the bar's progress, shown with 35 added.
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
import com.jalraren.android.ui.listener.ctl_group.OnControllerTemperature;
import com.jalraren.android.ui.listener.device.OnPlusMinusListener;
import com.jalraren.android.util.SpinnerUtils;

/**
 * One item holds both temperature controls, so a single apply button covers fan, mode, hold, cool
 * and heat together.
 */
public class ThCtControllerItem extends BaseControllerItem {

    @BindView(R.id.include_mode_arrow)
    ImageView mIvModeArrow;
    @BindView(R.id.include_fan_arrow)
    ImageView mIvFanArrow;

    @BindView(R.id.sp_fan)
    Spinner mFanSpinner;
    @BindView(R.id.sp_mode)
    Spinner mModeSpinner;
    @BindView(R.id.sw_hold)
    Switch mSwitchHold;

    @BindView(R.id.tv_cool)
    TextView mTvCool;
    @BindView(R.id.seek_bar_cool)
    SeekBarCompat mSeekBarCool;
    @BindView(R.id.btn_minus_cool)
    ImageButton mBtnMinusCool;
    @BindView(R.id.btn_plus_cool)
    ImageButton mBtnPlusCool;

    @BindView(R.id.tv_heat)
    TextView mTvHeat;
    @BindView(R.id.seek_bar_heat)
    SeekBarCompat mSeekBarHeat;
    @BindView(R.id.btn_minus_heat)
    ImageButton mBtnMinusHeat;
    @BindView(R.id.btn_plus_heat)
    ImageButton mBtnPlusHeat;

    /**
     * Each of the four callbacks is both the source of a starting value and the place where edits
     * to that value are written.
     */
    private final OnControllerFan mOnControllerFan;
    private final OnControllerMode mOnControllerMode;
    private final OnControllerHold mOnControllerHold;
    private final OnControllerTemperature mOnControllerTemperature;

    public ThCtControllerItem(OnControllerFan onControllerFan,
                              OnControllerMode onControllerMode,
                              OnControllerHold onControllerHold,
                              OnControllerTemperature onControllerTemperature,
                              View.OnClickListener onClickListener) {
        super(onClickListener);
        this.mOnControllerFan = onControllerFan;
        this.mOnControllerMode = onControllerMode;
        this.mOnControllerHold = onControllerHold;
        this.mOnControllerTemperature = onControllerTemperature;
    }

    @Override
    public int getViewId() {
        // Layout that the bound fields below are looked up in.
        return R.layout.item_th_ct_controller;
    }

    @Override
    protected void initChildView() {

        /* Read current states */
        final int cool = mOnControllerTemperature.getCool();
        // For all four values, -1 means unset; it picks the placeholder text and decides the apply
        // button's starting state at the end.
        final int heat = mOnControllerTemperature.getHeat();
        final int mode = mOnControllerMode.getMode();
        final int fan = mOnControllerFan.getFan();

        /* Fill arrows */
        mIvFanArrow.setImageDrawable(drawableMenuArrow);
        mIvModeArrow.setImageDrawable(drawableMenuArrow);

        /* Set spinner adapters */
        mFanSpinner.setAdapter(
                SpinnerUtils.getAdapterWithDefaultValue(R.string.default_spinner_value, R.array.fans_ct)
        );
        mFanSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                setNAColor((TextView) view, position);
                // Position 0 is the default entry, so choosing it does not turn on apply; the
                // isEnabled check skips a repeat call.
                if (position > 0 && !mBtnApplyData.isEnabled()) {
                    changeStateBtnApply(true);
                }
                // Position 0 maps to -1, so choosing the default entry writes the unset value
                // back.
                mOnControllerFan.setFan(position - 1);
            }
        });
        // Maps the stored value to a position: fan -1 selects the default entry at 0, fan 2
        // selects position 3. The listener is attached first, so any selection it reports goes
        // back through setFan.
        mFanSpinner.setSelection(fan + 1, true);
        // Colors the selected view at once from the restored position instead of waiting for the
        // listener.
        setNAColor((TextView) mFanSpinner.getSelectedView(),
                mFanSpinner.getSelectedItemPosition());

        mModeSpinner.setAdapter(
                SpinnerUtils.getAdapterWithDefaultValue(R.string.default_spinner_value, R.array.modes_ct)
        );
        mModeSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Same offset as the fan selector: position p stores mode p - 1.
                setModeColor(0, (TextView) view, position);
                if (position > 0 && !mBtnApplyData.isEnabled()) {
                    changeStateBtnApply(true);
                }
                mOnControllerMode.setMode(position - 1);
            }
        });
        // Mode -1 selects the default entry at position 0.
        mModeSpinner.setSelection(mode + 1, true);
        setModeColor(0, (TextView) mModeSpinner.getSelectedView(),
                mModeSpinner.getSelectedItemPosition());

        /* Set hold switch listener */
        mSwitchHold.setOnCheckedChangeListener(null);
        // The listener was removed just before this, so restoring the state does not call setHold
        // or turn on apply; the switch is on when hold is 0.
        mSwitchHold.setChecked(mOnControllerHold.getHold() == 0);
        mSwitchHold.setOnCheckedChangeListener((compoundButton, b) -> {
            // The mapping is inverted: on stores 0 and off stores 1.
            mOnControllerHold.setHold(b ? 0 : 1);
            changeStateBtnApply(true);
        });

        // Progress runs from 0 to 60 and the label adds 35, so it shows 35 to 95; for example,
        // progress 37 shows 72.
        mSeekBarCool.setMax(60);
        mSeekBarCool.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs when code calls setProgress, including from the minus and plus
                // buttons, so those update the label and apply state here.
                mTvCool.setText(String.valueOf(progress+35));
                mTvCool.setTextColor(mColorPrimary);
                changeStateBtnApply(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release writes the value, once per drag, and it writes the raw
                // progress, not the number shown.
                mOnControllerTemperature.setCool(seekBar.getProgress());
            }
        });
        // -1 starts the bar at 0, and other values are kept within 0 to 60 by the seek bar. The
        // onProgressChanged this triggers writes a number into the label, which is why the labels
        // are set again near the end.
        mSeekBarCool.setProgress(cool == -1 ? 0 : cool);

        // Same scheme as cool, but the label is red.
        mSeekBarHeat.setMax(60);
        mSeekBarHeat.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvHeat.setText(String.valueOf(progress+35));
                mTvHeat.setTextColor(mColorRed);
                changeStateBtnApply(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writes raw heat progress on release only.
                mOnControllerTemperature.setHeat(seekBar.getProgress());
            }
        });
        // -1 starts the bar at 0, like cool.
        mSeekBarHeat.setProgress(heat == -1 ? 0 : heat);

        // Buttons step the cool bar by one within 0 to 60, and notifyDataChanged writes the result
        // to the callback.
        final OnPlusMinusListener onPlusMinusListenerCool = new OnPlusMinusListener() {
            @Override
            public void increment() {
                int currentValue = mSeekBarCool.getProgress();
                if (currentValue < 60) {
                    // flag is true while the label shows the placeholder. The first press then
                    // shows 35, which matches progress 0, without moving the bar. Because the
                    // progress does not change, onProgressChanged does not run, so the label and
                    // apply state are set directly here.
                    boolean flag = mTvCool.getText().equals(defaultSpinnerValue);
                    mSeekBarCool.setProgress(currentValue + (flag ? 0 : 1));
                    if (flag) {
                        mTvCool.setText(String.valueOf(35));
                        mTvCool.setTextColor(mColorPrimary);
                        changeStateBtnApply(true);
                    }
                }
            }

            @Override
            public void decrement() {
                int currentValue = mSeekBarCool.getProgress();
                // Stops at 0; the new progress reaches the label through onProgressChanged.
                if (currentValue > 0) {
                    mSeekBarCool.setProgress(currentValue - 1);
                }
            }

            @Override
            public void notifyDataChanged() {
                // Skips the write while the placeholder is shown, so an untouched unset value
                // stays unset.
                if (!mTvCool.getText().toString().equals(defaultSpinnerValue)) {
                    mOnControllerTemperature.setCool(mSeekBarCool.getProgress());
                }
            }
        };
        mBtnMinusCool.setImageDrawable(drawableMinus);
        // Each button passes click, long-click and touch events to the shared listener, along with
        // its direction.
        mBtnMinusCool.setOnClickListener((view)
                -> onPlusMinusListenerCool.onClick(ButtonFuncType.MINUS));
        mBtnMinusCool.setOnLongClickListener((view)
                -> onPlusMinusListenerCool.onLongClick(ButtonFuncType.MINUS));
        mBtnMinusCool.setOnTouchListener((view, motionEvent)
                -> onPlusMinusListenerCool.onTouch(motionEvent, ButtonFuncType.MINUS));
        mBtnPlusCool.setImageDrawable(drawablePlus);
        mBtnPlusCool.setOnClickListener((view)
                -> onPlusMinusListenerCool.onClick(ButtonFuncType.PLUS));
        mBtnPlusCool.setOnLongClickListener((view)
                -> onPlusMinusListenerCool.onLongClick(ButtonFuncType.PLUS));
        mBtnPlusCool.setOnTouchListener((view, motionEvent)
                -> onPlusMinusListenerCool.onTouch(motionEvent, ButtonFuncType.PLUS));

        // Behaves like the cool listener, but acts on the heat bar and its red label.
        final OnPlusMinusListener onPlusMinusListenerHeat = new OnPlusMinusListener() {
            @Override
            public void increment() {
                int currentValue = mSeekBarHeat.getProgress();
                if (currentValue < 60) {
                    boolean flag = mTvHeat.getText().equals(defaultSpinnerValue);
                    mSeekBarHeat.setProgress(currentValue + (flag ? 0 : 1));
                    if (flag) {
                        mTvHeat.setText(String.valueOf(35));
                        mTvHeat.setTextColor(mColorRed);
                        changeStateBtnApply(true);
                    }
                }
            }

            @Override
            public void decrement() {
                int currentValue = mSeekBarHeat.getProgress();
                if (currentValue > 0) {
                    mSeekBarHeat.setProgress(currentValue - 1);
                }
            }

            @Override
            public void notifyDataChanged() {
                if (!mTvHeat.getText().toString().equals(defaultSpinnerValue)) {
                    mOnControllerTemperature.setHeat(mSeekBarHeat.getProgress());
                }
            }
        };
        // Heat buttons are wired the same way as the cool buttons.
        mBtnMinusHeat.setImageDrawable(drawableMinus);
        mBtnMinusHeat.setOnClickListener((view)
                -> onPlusMinusListenerHeat.onClick(ButtonFuncType.MINUS));
        mBtnMinusHeat.setOnLongClickListener((view)
                -> onPlusMinusListenerHeat.onLongClick(ButtonFuncType.MINUS));
        mBtnMinusHeat.setOnTouchListener((view, motionEvent)
                -> onPlusMinusListenerHeat.onTouch(motionEvent, ButtonFuncType.MINUS));
        mBtnPlusHeat.setImageDrawable(drawablePlus);
        mBtnPlusHeat.setOnClickListener((view)
                -> onPlusMinusListenerHeat.onClick(ButtonFuncType.PLUS));
        mBtnPlusHeat.setOnLongClickListener((view)
                -> onPlusMinusListenerHeat.onLongClick(ButtonFuncType.PLUS));
        mBtnPlusHeat.setOnTouchListener((view, motionEvent)
                -> onPlusMinusListenerHeat.onTouch(motionEvent, ButtonFuncType.PLUS));

        /* -1, -32768 and 32768 mark an unset value */
        mTvCool.setText(
                cool == -1 ||
                cool == -32768 ||
                cool == 32768
                        ? defaultSpinnerValue : String.valueOf(cool + 35)
        );
        // Only -1 gets the muted color; the other two markers show the placeholder in the primary
        // color.
        mTvCool.setTextColor(cool == -1 ? mColorCheckBoxBG : mColorPrimary);

        mTvHeat.setText(
                heat == -1 ||
                heat == -32768 ||
                heat == 32768
                        ? defaultSpinnerValue : String.valueOf(heat + 35)
        );
        // Same color rule as cool, with red for a set value.
        mTvHeat.setTextColor(heat == -1 ? mColorCheckBoxBG : mColorRed);

        // Apply starts enabled unless all four values are -1. This also overrides any true that
        // the progress listeners set during setup.
        changeStateBtnApply(!(fan == -1 && mode == -1 &&
                cool == -1 && heat == -1));
    }
}
