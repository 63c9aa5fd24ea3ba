/*
 * Attaches and detaches the clear button of a ControllerClearDataItem: the constructor finds
 * btn_clear_data in the root view and stores it in the item's field, failing if it is missing or
 * not an ImageButton, and unbind clears it, throwing if called twice.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers.base;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class ControllerClearDataItem_ViewBinding implements Unbinder {
    private ControllerClearDataItem target;

    public ControllerClearDataItem_ViewBinding(ControllerClearDataItem target, View source) {
        this.target = target;

        target.mBtnClearData = Utils.findRequiredViewAsType(source, R.id.btn_clear_data, "field 'mBtnClearData'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ControllerClearDataItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnClearData = null;
    }
}
