/*
 * Looks up the step number and step title text views of a ProvisionStepView by id and assigns them
 * to its fields; unbind sets them back to null. A second unbind throws, because the first one
 * already cleared the stored target.
 */
package com.jalraren.android.ui.view.provision;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class ProvisionStepView_ViewBinding implements Unbinder {
    private ProvisionStepView target;

    @UiThread
    public ProvisionStepView_ViewBinding(ProvisionStepView target) {
        this(target, target);
    }

    @UiThread
    public ProvisionStepView_ViewBinding(ProvisionStepView target, View source) {
        this.target = target;

        // Fails here if either id is absent from the source or is not a TextView.
        target.mTvStepNumber = Utils.findRequiredViewAsType(source, R.id.vps_step_number, "field 'mTvStepNumber'", TextView.class);
        target.mTvStepTitle = Utils.findRequiredViewAsType(source, R.id.vps_step_title, "field 'mTvStepTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ProvisionStepView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStepNumber = null;
        target.mTvStepTitle = null;
    }
}
