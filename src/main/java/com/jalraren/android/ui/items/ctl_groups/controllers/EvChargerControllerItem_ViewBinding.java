/*
 * Binds EvChargerControllerItem's four views by id on top of the base class bindings. The
 * superclass constructor runs first, while unbind nulls this class's fields before calling
 * super.unbind, so the teardown runs in the reverse order.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.ctl_groups.controllers.base.BaseControllerItem_ViewBinding;

public class EvChargerControllerItem_ViewBinding extends BaseControllerItem_ViewBinding {
    private EvChargerControllerItem target;

    public EvChargerControllerItem_ViewBinding(EvChargerControllerItem target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the quoted
        // field in the error.
        target.mSwitchUserOverride = Utils.findRequiredViewAsType(source, R.id.switch_user_override, "field 'mSwitchUserOverride'", Switch.class);
        target.mSwitchOnOff = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'mSwitchOnOff'", Switch.class);
        target.mPowerLevelSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_power_level, "field 'mPowerLevelSpinner'", Spinner.class);
        target.mIvPowerLevelArrow = Utils.findRequiredViewAsType(source, R.id.include_pl_arrow, "field 'mIvPowerLevelArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        EvChargerControllerItem target = this.target;
        // A repeat call throws here, before super.unbind runs, so the base bindings are cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitchUserOverride = null;
        target.mSwitchOnOff = null;
        target.mPowerLevelSpinner = null;
        target.mIvPowerLevelArrow = null;

        super.unbind();
    }
}
