/*
 * Binds FanModeView's spinner field to the fan_spinner view in the source view, which by default
 * is the target itself. unbind nulls the field and throws if it is called a second time.
 */
package com.jalraren.android.ui.view.thermostat;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class FanModeView_ViewBinding implements Unbinder {
    private FanModeView target;

    public FanModeView_ViewBinding(FanModeView target) {
        this(target, target);
    }

    public FanModeView_ViewBinding(FanModeView target, View source) {
        this.target = target;

        target.mFanSpinner = Utils.findRequiredViewAsType(source, R.id.fan_spinner, "field 'mFanSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        FanModeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind fails the check above.
        this.target = null;

        target.mFanSpinner = null;
    }
}
