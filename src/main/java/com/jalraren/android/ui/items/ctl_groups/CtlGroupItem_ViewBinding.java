/*
 * Fills CtlGroupItem's three view fields by id from an inflated row and nulls them again on
 * unbind. It writes the package-private fields directly, so it has to stay in the same package as
 * the item.
 */
package com.jalraren.android.ui.items.ctl_groups;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class CtlGroupItem_ViewBinding implements Unbinder {
    private CtlGroupItem target;

    public CtlGroupItem_ViewBinding(CtlGroupItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name goes into that error message.
        target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.item_ctl_group_click_layout, "field 'mClickLayout'", ConstraintLayout.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", TextView.class);
        target.mDevices = Utils.findRequiredViewAsType(source, R.id.devices, "field 'mDevices'", TextView.class);
    }

    @Override
    public void unbind() {
        CtlGroupItem target = this.target;
        // A second unbind fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClickLayout = null;
        target.mHeader = null;
        target.mDevices = null;
    }
}
