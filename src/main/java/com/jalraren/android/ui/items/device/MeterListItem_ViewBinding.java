/*
 * Binds the meter row's power text on top of the shared device bindings. The superclass binds its
 * fields first; unbind clears mTvPower, then calls the superclass unbind, and throws if the
 * bindings were already cleared.
 */
package com.jalraren.android.ui.items.device;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.device.base.BaseDeviceListItem_ViewBinding;

public class MeterListItem_ViewBinding extends BaseDeviceListItem_ViewBinding {
    private MeterListItem target;

    public MeterListItem_ViewBinding(MeterListItem target, View source) {
        super(target, source);
        this.target = target;

        target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    }

    @Override
    public void unbind() {
        MeterListItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPower = null;

        super.unbind();
    }
}
