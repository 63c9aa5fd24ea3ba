/*
 * Assigns and clears the pool pump item's three views around the base binding. The base binds
 * first on construction and unbinds last on unbind.
 */
package com.jalraren.android.ui.items.small_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem_ViewBinding;

public class PoolPumpSmallListItem_ViewBinding extends BaseSmallListItem_ViewBinding {

    private PoolPumpSmallListItem target;

    public PoolPumpSmallListItem_ViewBinding(PoolPumpSmallListItem target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the layout lacks the id or holds a different view type there, so
        // the layout needs all three.
        target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
        target.mTvRelay = Utils.findRequiredViewAsType(source, R.id.tv_relay, "field 'mTvRelay'", TextView.class);
        target.mIvOperationalState = Utils.findRequiredViewAsType(source, R.id.iv_operational_state, "field 'mIvOperationalState'", ImageView.class);
    }

    @Override
    public void unbind() {
        final PoolPumpSmallListItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target first makes a repeated unbind throw, and nulling the fields drops the
        // item's references to the views.
        this.target = null;

        target.mTvPower = null;
        target.mTvRelay = null;
        target.mIvOperationalState = null;

        super.unbind();
    }
}
