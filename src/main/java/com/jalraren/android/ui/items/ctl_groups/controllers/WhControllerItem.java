/*
 * Renders a controller card with a single user-override switch. initChildView shows the state read
 * from the override callback and sends each toggle back as 1 or 0, which also enables the apply
 * button.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers;

import android.view.View;
import android.widget.Switch;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.ctl_groups.controllers.base.BaseControllerItem;
import com.jalraren.android.ui.listener.ctl_group.OnControllerSwitchOnOff;
import com.jalraren.android.ui.listener.ctl_group.OnControllerSwitchUserOverride;

public class WhControllerItem extends BaseControllerItem {

    @BindView(R.id.switch_user_override)
    Switch mSwitchUserOverride;


    private final OnControllerSwitchUserOverride mOnControllerSwitchUserOverride;
    private final OnControllerSwitchOnOff mOnControllerSwitchOnOff;

    /**
     * The click listener goes to the base item, and the callbacks are kept for the item's
     * lifetime.
     */
    public WhControllerItem(OnControllerSwitchUserOverride onControllerSwitchUserOverride,
                            OnControllerSwitchOnOff onControllerSwitchOnOff,
                            View.OnClickListener listener) {
        super(listener);
        mOnControllerSwitchUserOverride = onControllerSwitchUserOverride;
        mOnControllerSwitchOnOff = onControllerSwitchOnOff;
    }

    @Override
    public int getViewId() {
        // The binding looks up switch_user_override in this layout.
        return R.layout.item_wh_controller;
    }

    @Override
    protected void initChildView() {
        // Only state 1 shows the switch as checked; 0 and -1 leave it unchecked.
        boolean isOverrideOn = mOnControllerSwitchUserOverride.getState() == 1;
        // The listener is detached while the switch is set, so rendering sends nothing.
        mSwitchUserOverride.setOnCheckedChangeListener(null);
        mSwitchUserOverride.setChecked(isOverrideOn);

        // Attached only after the initial setChecked. Each user toggle writes 1 or 0 and enables
        // apply, so a -1 state can be shown but never written back from the switch.
        mSwitchUserOverride.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOnControllerSwitchUserOverride.changeState(isChecked ? 1 : 0);
            changeStateBtnApply(true);
        });

    }
}
