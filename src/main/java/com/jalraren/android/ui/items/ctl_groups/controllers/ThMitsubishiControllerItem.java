/*
 * Drives one controller panel in a list: an offset stepper, user-override and hold switches, and
 * cool and heat setpoints that each have a seek bar and plus/minus buttons. initChildView reads
 * the current values from the four callback objects and attaches listeners. It then writes the
 * initial texts last, and decides from the loaded values whether the apply button starts enabled.
 * Edited values live in the text views and seek bars until a notify or stop-tracking step pushes
 * them back through the callbacks. A value of -1 means "no value" and is shown as
 * defaultSpinnerValue in the placeholder color.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.enums.ButtonFuncType;
import com.jalraren.android.ui.items.ctl_groups.controllers.base.BaseControllerItem;
import com.jalraren.android.ui.listener.SimpleSeekBarChangeListener;
import com.jalraren.android.ui.listener.ctl_group.OnControllerHold;
import com.jalraren.android.ui.listener.ctl_group.OnControllerOffset;
import com.jalraren.android.ui.listener.ctl_group.OnControllerSwitchUserOverride;
import com.jalraren.android.ui.listener.ctl_group.OnControllerTemperature;
import com.jalraren.android.ui.listener.device.OnPlusMinusListener;

public class ThMitsubishiControllerItem extends BaseControllerItem {

    @BindView(R.id.tv_offset)
    TextView mTvOffset;

    @BindView(R.id.btn_minus_offset)
    ImageButton mBtnMinusOffset;

    @BindView(R.id.btn_plus_offset)
    ImageButton mBtnPlusOffset;

    @BindView(R.id.switch_user_override)
    Switch mSwitchUserOverride;

    @BindView(R.id.switch_hold)
    Switch mSwitchHold;

    @BindView(R.id.tv_cool)
    TextView mTvCool;

    @BindView(R.id.btn_minus_cool)
    ImageButton mBtnMinusCool;

    @BindView(R.id.btn_plus_cool)
    ImageButton mBtnPlusCool;

    @BindView(R.id.seek_bar_cool)
    SeekBarCompat mSeekBarCool;

    @BindView(R.id.tv_heat)
    TextView mTvHeat;

    @BindView(R.id.btn_minus_heat)
    ImageButton mBtnMinusHeat;

    @BindView(R.id.btn_plus_heat)
    ImageButton mBtnPlusHeat;

    @BindView(R.id.seek_bar_heat)
    SeekBarCompat mSeekBarHeat;

    /**
     * Callbacks that both supply the starting values and receive the user's edits; the panel keeps
     * no copy of its own.
     */
    private final OnControllerOffset mOnControllerOffset;
    private final OnControllerSwitchUserOverride mOnControllerSwitchUserOverride;
    private final OnControllerHold mOnControllerHold;
    private final OnControllerTemperature mOnControllerTemperature;

    /**
     * The click listener goes to the base item; the four callbacks must be non-null because
     * initChildView calls each of them straight away.
     */
    public ThMitsubishiControllerItem(OnControllerOffset onControllerOffset,
                                      OnControllerSwitchUserOverride onControllerSwitchUserOverride,
                                      OnControllerHold onControllerHold,
                                      OnControllerTemperature onControllerTemperature,
                                      View.OnClickListener onClickListener) {
        super(onClickListener);
        mOnControllerOffset = onControllerOffset;
        mOnControllerSwitchUserOverride = onControllerSwitchUserOverride;
        mOnControllerHold = onControllerHold;
        mOnControllerTemperature = onControllerTemperature;
    }

    @Override
    protected void initChildView() {
        // Read once per bind; the same locals seed the widgets and decide the apply button state
        // at the end.
        final int offset = mOnControllerOffset.getOffset();
        final int cool = mOnControllerTemperature.getCool();
        final int heat = mOnControllerTemperature.getHeat();

        // OFFSET
        OnPlusMinusListener offsetListener = new OnPlusMinusListener() {

            @Override
            public void increment() {
                final String offsetStr = mTvOffset.getText().toString();
                // The first press from the placeholder only turns it into a real "0" and enables
                // apply, without stepping, so there is no number to parse yet.
                if (offsetStr.equals(defaultSpinnerValue)) {
                    mTvOffset.setTextColor(mColorBlack);
                    mTvOffset.setText("0");
                    changeStateBtnApply(true);
                } else {
                    // Offset steps stay within 0..10; e.g. "10" stays "10" on plus, while "3"
                    // becomes "4".
                    int offsetVal = Integer.parseInt(offsetStr);
                    if (offsetVal < 10)
                        mTvOffset.setText(String.valueOf(offsetVal + 1));
                }
            }

            @Override
            public void decrement() {
                final String offsetStr = mTvOffset.getText().toString();
                // Minus does nothing on the placeholder, because there is nothing to step down
                // from.
                if (!offsetStr.equals(defaultSpinnerValue)) {
                    int offsetVal = Integer.parseInt(offsetStr);
                    if (offsetVal > 0)
                        mTvOffset.setText(String.valueOf(offsetVal - 1));
                }
            }

            @Override
            public void notifyDataChanged() {
                final String offsetStr = mTvOffset.getText().toString();
                // Only a real number is pushed to the callback, so an untouched placeholder never
                // sends an offset.
                if (!offsetStr.equals(defaultSpinnerValue))
                    mOnControllerOffset.setOffset(Integer.parseInt(offsetStr));
            }
        };

        mBtnMinusOffset.setImageDrawable(drawableMinus);
        // Each button forwards click, long click and raw touch to the shared offset listener,
        // tagged with its direction.
        mBtnMinusOffset.setOnClickListener((View v) -> offsetListener.onClick(ButtonFuncType.MINUS ));
        mBtnMinusOffset.setOnLongClickListener((View v) -> offsetListener.onLongClick(ButtonFuncType.MINUS ));
        mBtnMinusOffset.setOnTouchListener((v, event) -> offsetListener.onTouch(event, ButtonFuncType.MINUS ));

        mBtnPlusOffset.setImageDrawable(drawablePlus);
        mBtnPlusOffset.setOnClickListener((View v) -> offsetListener.onClick(ButtonFuncType.PLUS ));
        mBtnPlusOffset.setOnLongClickListener((View v) -> offsetListener.onLongClick(ButtonFuncType.PLUS ));
        mBtnPlusOffset.setOnTouchListener((v, event) -> offsetListener.onTouch( event, ButtonFuncType.PLUS ));

        // HOLD / USER_OVERRIDE
        mSwitchUserOverride.setOnCheckedChangeListener(null);
        mSwitchUserOverride.setChecked(mOnControllerSwitchUserOverride.getState() == 1);
        mSwitchHold.setOnCheckedChangeListener(null);
        // The hold switch is inverted: it shows checked when hold is 0, and unchecking writes 1
        // back.
        mSwitchHold.setChecked(mOnControllerHold.getHold() == 0);
        mSwitchUserOverride.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOnControllerSwitchUserOverride.changeState(isChecked ? 1 : 0);
            changeStateBtnApply(true);
        });
        mSwitchHold.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOnControllerHold.setHold(!isChecked ? 1 : 0);
            changeStateBtnApply(true);
        });

        // COOL
        mSeekBarCool.setMax(30);
        // The bar stores the raw setpoint 0..30 and the label shows it shifted by 60, so progress
        // 12 displays "72".
        mSeekBarCool.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvCool.setText(String.valueOf(progress + 60));
                mTvCool.setTextColor(mColorPrimary);
                changeStateBtnApply(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cool is committed only when a drag ends, as the raw progress rather than the
                // displayed value.
                mOnControllerTemperature.setCool(seekBar.getProgress());
            }
        });
        // This setProgress can fire onProgressChanged, overwriting the label and enabling apply.
        // The label and apply state are therefore set again at the end of initChildView. A missing
        // value (-1) parks the bar at 0.
        mSeekBarCool.setProgress(cool == -1 ? 0 : cool);

        // HEAT
        mSeekBarHeat.setMax(30);
        mSeekBarHeat.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvHeat.setText(String.valueOf(progress + 60));
                mTvHeat.setTextColor(mColorRed);
                changeStateBtnApply(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mOnControllerTemperature.setHeat(seekBar.getProgress());
            }
        });
        // Same as cool: a possible callback here is overridden by the final init block.
        mSeekBarHeat.setProgress(heat == -1 ? 0 : heat);

        // COOL PLUS MINUS
        OnPlusMinusListener coolListener = new OnPlusMinusListener() {

            @Override
            public void increment() {
                int progress = mSeekBarCool.getProgress();
                if (progress < 30) {
                    // If the label still shows the placeholder, the bar stays where it is and only
                    // the label becomes "60", matching progress 0 after a -1 load. Otherwise the
                    // bar steps up and onProgressChanged refreshes the label.
                    boolean isDefaultVal = mTvCool.getText().equals(defaultSpinnerValue);
                    mSeekBarCool.setProgress(progress + (isDefaultVal ? 0 : 1));
                    if (isDefaultVal) {
                        mTvCool.setText(String.valueOf(60));
                        mTvCool.setTextColor(mColorPrimary);
                        changeStateBtnApply(true);
                    }
                }
            }

            @Override
            public void decrement() {
                int progress = mSeekBarCool.getProgress();
                // Stepping the bar down lets onProgressChanged update the label and apply state; 0
                // is the floor.
                if (progress > 0) {
                    mSeekBarCool.setProgress(progress - 1);
                }
            }

            @Override
            public void notifyDataChanged() {
                boolean isDefaultVal = mTvCool.getText().toString().equals(defaultSpinnerValue);
                // While the placeholder is shown, nothing is sent, so an untouched cool value is
                // never committed.
                if (!isDefaultVal)
                    mOnControllerTemperature.setCool(mSeekBarCool.getProgress());
            }
        };

        // Cool buttons are wired the same way as the offset buttons, to the cool listener.
        mBtnMinusCool.setImageDrawable(drawableMinus);
        mBtnMinusCool.setOnClickListener((View v) -> coolListener.onClick(ButtonFuncType.MINUS ));
        mBtnMinusCool.setOnLongClickListener((View v) -> coolListener.onLongClick(ButtonFuncType.MINUS ));
        mBtnMinusCool.setOnTouchListener((v, event) -> coolListener.onTouch(event, ButtonFuncType.MINUS ));

        mBtnPlusCool.setImageDrawable(drawablePlus);
        mBtnPlusCool.setOnClickListener((View v) -> coolListener.onClick(ButtonFuncType.PLUS ));
        mBtnPlusCool.setOnLongClickListener((View v) -> coolListener.onLongClick(ButtonFuncType.PLUS ));
        mBtnPlusCool.setOnTouchListener((v, event) -> coolListener.onTouch(event, ButtonFuncType.PLUS ));

        // HEAT PLUS MINUS
        OnPlusMinusListener heatListener = new OnPlusMinusListener() {

            @Override
            public void increment() {
                int progress = mSeekBarHeat.getProgress();
                if (progress < 30) {
                    // Mirrors the cool logic, using the heat bar, label and red color.
                    boolean isDefaultVal = mTvHeat.getText().equals(defaultSpinnerValue);
                    mSeekBarHeat.setProgress(progress + (isDefaultVal ? 0 : 1));
                    if (isDefaultVal) {
                        mTvHeat.setText(String.valueOf(60));
                        mTvHeat.setTextColor(mColorRed);
                        changeStateBtnApply(true);
                    }
                }
            }

            @Override
            public void decrement() {
                int progress = mSeekBarHeat.getProgress();
                if (progress > 0) {
                    mSeekBarHeat.setProgress(progress - 1);
                }
            }

            @Override
            public void notifyDataChanged() {
                // Heat is pushed only once the label holds a real number.
                boolean isDefaultVal = mTvHeat.getText().toString().equals(defaultSpinnerValue);
                if (!isDefaultVal)
                    mOnControllerTemperature.setHeat(mSeekBarHeat.getProgress());
            }
        };

        // Heat buttons are wired like the cool buttons, to the heat listener.
        mBtnMinusHeat.setImageDrawable(drawableMinus);
        mBtnMinusHeat.setOnClickListener((View v) -> heatListener.onClick(ButtonFuncType.MINUS ));
        mBtnMinusHeat.setOnLongClickListener((View v) -> heatListener.onLongClick(ButtonFuncType.MINUS ));
        mBtnMinusHeat.setOnTouchListener((v, event) -> heatListener.onTouch(event, ButtonFuncType.MINUS ));

        mBtnPlusHeat.setImageDrawable(drawablePlus);
        mBtnPlusHeat.setOnClickListener((View v) -> heatListener.onClick(ButtonFuncType.PLUS ));
        mBtnPlusHeat.setOnLongClickListener((View v) -> heatListener.onLongClick(ButtonFuncType.PLUS ));
        mBtnPlusHeat.setOnTouchListener((v, event) -> heatListener.onTouch(event, ButtonFuncType.PLUS ));

        // INIT VIEW
        mTvOffset.setText(offset == -1 ? defaultSpinnerValue : String.valueOf(offset));
        mTvOffset.setTextColor(offset == -1 ? mColorCheckBoxBG : mColorBlack);

        // -1, -32768 and 32768 all show the placeholder text, but only -1 also gets the
        // placeholder color.
        mTvCool.setText((cool == -1 || cool == -32768 || cool == 32768) ? defaultSpinnerValue : String.valueOf(cool + 60));
        mTvCool.setTextColor(cool == -1 ? mColorCheckBoxBG : mColorPrimary);

        mTvHeat.setText((heat == -1 || heat == -32768 || heat == 32768) ? defaultSpinnerValue : String.valueOf(heat + 60));
        mTvHeat.setTextColor(heat == -1 ? mColorCheckBoxBG : mColorRed);

        // Apply starts enabled if any of offset, cool or heat was loaded; e.g. offset -1, cool 5,
        // heat -1 enables it.
        boolean btnApplyEnabled = offset != -1 || cool != -1 || heat != -1;
        changeStateBtnApply(btnApplyEnabled);
    }

    /**
     * Layout whose ids the generated binding looks up for every bound field.
     */
    @Override
    public int getViewId() {
        return R.layout.item_th_mitsubishi_controller;
    }
}
