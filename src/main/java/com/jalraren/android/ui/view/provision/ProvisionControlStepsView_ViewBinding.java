/*
 * Fills the Next button, Back button and dot-container fields of a ProvisionControlStepsView by id
 * lookup, and clears them on unbind. The first view that is missing or of the wrong type makes the
 * whole bind fail. unbind works once: it drops its own target before nulling the fields, so a
 * repeated call throws IllegalStateException.
 */
package com.jalraren.android.ui.view.provision;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class ProvisionControlStepsView_ViewBinding implements Unbinder {
    private ProvisionControlStepsView target;

    @UiThread
    public ProvisionControlStepsView_ViewBinding(ProvisionControlStepsView target) {
        // Using the view as its own source searches its inflated children.
        this(target, target);
    }

    @UiThread
    public ProvisionControlStepsView_ViewBinding(ProvisionControlStepsView target, View source) {
        this.target = target;

        target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.vpcs_next_btn, "field 'mNextBtn'", Button.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.vpcs_back_btn, "field 'mBackBtn'", Button.class);
        target.mDotsLayout = Utils.findRequiredViewAsType(source, R.id.vpcs_dots_layout, "field 'mDotsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProvisionControlStepsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNextBtn = null;
        target.mBackBtn = null;
        target.mDotsLayout = null;
    }
}
