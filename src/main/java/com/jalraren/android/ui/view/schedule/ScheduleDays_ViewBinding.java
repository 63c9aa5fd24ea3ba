/*
 * ButterKnife binder for ScheduleDays: it looks up the name text, the menu view and the days
 * layout by id in a source view, stores them in the target's public fields, and clears them on
 * unbind.
 */
package com.jalraren.android.ui.view.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class ScheduleDays_ViewBinding implements Unbinder {

    private ScheduleDays target;

    public ScheduleDays_ViewBinding(ScheduleDays target) {
        this(target, target);
    }

    /**
     * The one-argument constructor passes the layout itself as the source; each required lookup
     * throws if the id is missing or the view has the wrong type.
     */
    public ScheduleDays_ViewBinding(ScheduleDays target, View source) {
        this.target = target;
        target.mTvScheduleName = Utils.findRequiredViewAsType(source, R.id.vsd_schedule_name, "field 'mTvScheduleName'", TextView.class);
        target.mBtnMenu = Utils.findRequiredView(source, R.id.vsd_menu, "field 'mBtnMenu'");
        target.mDaysLayout = Utils.findRequiredViewAsType(source, R.id.vsd_days_layout, "field 'mDaysLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        final ScheduleDays target = this.target;
        // Unbinding works only once, because target is nulled and a second call throws.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.mTvScheduleName = null;
        target.mBtnMenu = null;
        target.mDaysLayout = null;
    }

}
