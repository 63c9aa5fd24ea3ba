/*
 * Attaches and detaches the apply button of a BaseControllerItem: the constructor finds
 * btn_apply_data in the given root view and stores it in the item's field, failing if it is
 * missing or of another type.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class BaseControllerItem_ViewBinding implements Unbinder {
    private BaseControllerItem target;

    public BaseControllerItem_ViewBinding(BaseControllerItem target, View source) {
        this.target = target;

        target.mBtnApplyData = Utils.findRequiredViewAsType(source, R.id.btn_apply_data, "field 'mBtnApplyData'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        BaseControllerItem target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnApplyData = null;
    }
}
