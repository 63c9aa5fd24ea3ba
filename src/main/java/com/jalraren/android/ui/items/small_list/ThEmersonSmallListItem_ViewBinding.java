/*
 * Attaches and detaches the three row views of ThEmersonSmallListItem. The constructor lets the
 * base binding run, then looks up each view by id in the row view. A missing view, or one of
 * another type, makes the lookup fail with the field's name. unbind clears the fields before
 * calling the base unbind, and a second unbind throws.
 */
package com.jalraren.android.ui.items.small_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem_ViewBinding;

public class ThEmersonSmallListItem_ViewBinding extends BaseSmallListItem_ViewBinding {
  private ThEmersonSmallListItem target;

  public ThEmersonSmallListItem_ViewBinding(ThEmersonSmallListItem target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemperature'", TextView.class);
    target.mTvSetpoint = Utils.findRequiredViewAsType(source, R.id.tv_setpoint, "field 'mTvSetpoint'", TextView.class);
    target.mIvOperationalState = Utils.findRequiredViewAsType(source, R.id.iv_operational_state, "field 'mIvOperationalState'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThEmersonSmallListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call hits
    // the guard above.
    this.target = null;

    target.mTvTemperature = null;
    target.mTvSetpoint = null;
    target.mIvOperationalState = null;

    super.unbind();
  }
}
