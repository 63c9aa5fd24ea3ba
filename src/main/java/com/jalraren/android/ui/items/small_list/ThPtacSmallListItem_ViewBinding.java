/*
 * Attaches and detaches the three row views of ThPtacSmallListItem. The constructor runs the base
 * binding, then finds each view by id in the row view and fails with the field's name if one is
 * missing or of another type. unbind clears these fields before the base unbind, and it throws if
 * called twice.
 */
package com.jalraren.android.ui.items.small_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem_ViewBinding;

public class ThPtacSmallListItem_ViewBinding extends BaseSmallListItem_ViewBinding {
  private ThPtacSmallListItem target;

  public ThPtacSmallListItem_ViewBinding(ThPtacSmallListItem target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemperature'", TextView.class);
    target.mTvSetpoint = Utils.findRequiredViewAsType(source, R.id.tv_setpoint, "field 'mTvSetpoint'", TextView.class);
    target.mIvOperationalState = Utils.findRequiredViewAsType(source, R.id.iv_operational_state, "field 'mIvOperationalState'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThPtacSmallListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means a second unbind hits the guard.
    this.target = null;

    target.mTvTemperature = null;
    target.mTvSetpoint = null;
    target.mIvOperationalState = null;

    super.unbind();
  }
}
