/*
 * Binds the thermostat item's four views after the base binding's views, and on unbind clears them
 * before calling the base unbind.
 */
package com.jalraren.android.ui.items.small_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem_ViewBinding;

public class ThCtSmallListItem_ViewBinding extends BaseSmallListItem_ViewBinding {

    private ThCtSmallListItem target;

    public ThCtSmallListItem_ViewBinding(ThCtSmallListItem target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so the
        // layout must hold all four.
        target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
        target.mTvSetpoint = Utils.findRequiredViewAsType(source, R.id.tv_setpoint, "field 'mTvSetpoint'", TextView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        target.mTvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'mTvAuto'", TextView.class);
    }

    @Override
    public void unbind() {
        final ThCtSmallListItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target before the fields makes a second unbind fail the check above. Clearing
        // the fields leaves the item holding no references to the views.
        this.target = null;

        target.mTvTemperature = null;
        target.mTvSetpoint = null;
        target.mIvArrow = null;
        target.mTvAuto = null;

        super.unbind();
    }
}
