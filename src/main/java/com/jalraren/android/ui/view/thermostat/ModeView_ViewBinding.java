/*
 * Binds ModeView's mModeSpinner field to the spinner_mode view in the source, by default the
 * target itself. unbind nulls the field, and a second unbind throws.
 */
package com.jalraren.android.ui.view.thermostat;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class ModeView_ViewBinding implements Unbinder {
    private ModeView target;

    public ModeView_ViewBinding(ModeView target) {
        this(target, target);
    }

    public ModeView_ViewBinding(ModeView target, View source) {
        this.target = target;

        target.mModeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_mode, "field 'mModeSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        ModeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind fails the check above.
        this.target = null;

        target.mModeSpinner = null;
    }
}
