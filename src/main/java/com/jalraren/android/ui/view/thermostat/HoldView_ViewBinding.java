/*
 * Binds HoldView's holdSwitch field to the hold_switch view in the source, by default the target
 * itself, as a SwitchCompat. unbind nulls the field, and a second unbind throws.
 */
package com.jalraren.android.ui.view.thermostat;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class HoldView_ViewBinding implements Unbinder {
    private HoldView target;

    public HoldView_ViewBinding(HoldView target) {
        this(target, target);
    }

    public HoldView_ViewBinding(HoldView target, View source) {
        this.target = target;

        target.holdSwitch = Utils.findRequiredViewAsType(source, R.id.hold_switch, "field 'holdSwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        HoldView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind fails the check above.
        this.target = null;

        target.holdSwitch = null;
    }
}
