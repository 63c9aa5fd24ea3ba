/*
 * Binds and clears the Eagle item's power TextView after and before the base binding's own work,
 * in that order.
 */
package com.jalraren.android.ui.items.small_list;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem_ViewBinding;

public class EagleSmallListItem_ViewBinding extends BaseSmallListItem_ViewBinding {

    private EagleSmallListItem target;

    public EagleSmallListItem_ViewBinding(EagleSmallListItem target, View source) {
        super(target, source);
        this.target = target;

        // Throws if tv_power is missing from the view or is not a TextView.
        target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    }

    @Override
    public void unbind() {
        final EagleSmallListItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first turns a repeated unbind into an IllegalStateException.
        this.target = null;

        target.mTvPower = null;

        super.unbind();
    }
}
