/*
 * Binds the NewSnap item's power TextView after the base binding, and clears it before the base
 * unbind.
 */
package com.jalraren.android.ui.items.small_list;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem_ViewBinding;

public class NewSnapSmallListItem_ViewBinding extends BaseSmallListItem_ViewBinding {

    private NewSnapSmallListItem target;

    public NewSnapSmallListItem_ViewBinding(NewSnapSmallListItem target, View source) {
        super(target, source);
        this.target = target;

        // Throws if tv_power is absent or has the wrong view type.
        target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    }

    @Override
    public void unbind() {
        final NewSnapSmallListItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target before the field makes a second unbind throw instead of running the base
        // unbind again.
        this.target = null;

        target.mTvPower = null;

        super.unbind();
    }
}
