/*
 * Shows an EV charger controller row with a user-override switch, an on/off switch and a
 * power-level spinner. initChildView reads the current values from three callback objects and
 * draws them. It then attaches listeners that write each user change back to those same objects
 * and turn on the apply button. The base class receives the apply click handler and supplies the
 * arrow drawable, the button and the helpers for button state and spinner text color.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.ctl_groups.controllers.base.BaseControllerItem;
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener;
import com.jalraren.android.ui.listener.ctl_group.OnControllerPowerLevel;
import com.jalraren.android.ui.listener.ctl_group.OnControllerSwitchOnOff;
import com.jalraren.android.ui.listener.ctl_group.OnControllerSwitchUserOverride;
import com.jalraren.android.util.SpinnerUtils;

public class EvChargerControllerItem extends BaseControllerItem {


    @BindView(R.id.switch_user_override)
    Switch mSwitchUserOverride;
    @BindView(R.id.switch_on_off)
    Switch mSwitchOnOff;
    @BindView(R.id.spinner_power_level)
    Spinner mPowerLevelSpinner;
    @BindView(R.id.include_pl_arrow)
    ImageView mIvPowerLevelArrow;

    /**
     * These objects hold the controller state: initChildView reads from them and the listeners
     * write to them, with switch states of 1, 0 or -1.
     */
    private final OnControllerSwitchUserOverride mOnControllerSwitchUserOverride;
    private final OnControllerSwitchOnOff mOnControllerSwitchOnOff;
    private final OnControllerPowerLevel mOnControllerPowerLevel;

    public EvChargerControllerItem(OnControllerSwitchUserOverride onControllerSwitchUserOverride,
                                   OnControllerSwitchOnOff onControllerSwitchOnOff,
                                   OnControllerPowerLevel onControllerPowerLevel,
                                   View.OnClickListener onClickBtnApplyData) {
        super(onClickBtnApplyData);

        mOnControllerSwitchUserOverride = onControllerSwitchUserOverride;
        mOnControllerSwitchOnOff = onControllerSwitchOnOff;
        mOnControllerPowerLevel = onControllerPowerLevel;
    }

    @Override
    protected void initChildView() {
        // Level -1 means no level. The spinner shows level n at position n + 1 because position 0
        // is the default entry, so -1 maps to position 0 and level 2 to position 3.
        int powerLevel = mOnControllerPowerLevel.getPowerLevel();

        mIvPowerLevelArrow.setImageDrawable(drawableMenuArrow);

        // Only state 1 shows a switch as checked; 0 and -1 leave it unchecked. The listeners are
        // detached while the switches are set, so rendering sends nothing.
        mSwitchUserOverride.setOnCheckedChangeListener(null);
        mSwitchUserOverride.setChecked(mOnControllerSwitchUserOverride.getState() == 1);
        mSwitchOnOff.setOnCheckedChangeListener(null);
        mSwitchOnOff.setChecked(mOnControllerSwitchOnOff.getState() == 1);

        // A user toggle sends only 1 or 0, never -1, and always enables apply.
        mSwitchUserOverride.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mOnControllerSwitchUserOverride.changeState(isChecked ? 1 : 0);
            changeStateBtnApply(true);
        });

        mSwitchOnOff.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mOnControllerSwitchOnOff.changeState(isChecked ? 1 : 0);
            changeStateBtnApply(true);
        });

        mPowerLevelSpinner.setAdapter(SpinnerUtils.getAdapterWithDefaultValue(
                R.string.default_spinner_value, R.array.power_level_list));
        mPowerLevelSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                setNAColor((TextView) view, position);

                // Choosing the default entry never enables apply, and a real level enables it only
                // while it is still off.
                if(position > 0 && !mBtnApplyData.isEnabled()) {
                    changeStateBtnApply(true);
                }

                // Writes the level back with the offset removed, so position 0 writes -1. The
                // listener is attached before the setSelection below, so the initial selection may
                // also arrive here.
                mOnControllerPowerLevel.changePowerLevel(position - 1);
            }
        });
        mPowerLevelSpinner.setSelection(powerLevel + 1, true);
        // Colors the restored selection directly instead of waiting for the listener.
        setNAColor((TextView) mPowerLevelSpinner.getSelectedView(), mPowerLevelSpinner.getSelectedItemPosition());

        boolean isEnabled;

        // Apply stays disabled only when both the on/off state and the level are -1. State -1 with
        // level 2 enables it, and so does state 0 with level -1.
        boolean isDefaultControllerValues = mOnControllerSwitchOnOff.getState() == -1;

        isEnabled = !isDefaultControllerValues || powerLevel != -1;
        changeStateBtnApply(isEnabled);
    }

    @Override
    public int getViewId() {
        return R.layout.item_ev_charger_controller;
    }
}
