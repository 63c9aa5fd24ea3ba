/*
 * Attaches and detaches the three row views of ThMitsubishiSmallListItem. The constructor runs the
 * base binding first, then finds each view by id in the row view. A missing view or a wrong view
 * type fails with the field's name. unbind nulls the fields and then the base's own, and it may
 * run only once because a second call throws.
 */
package com.jalraren.android.ui.items.small_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem_ViewBinding;

public class ThMitsubishiSmallListItem_ViewBinding extends BaseSmallListItem_ViewBinding {
  private ThMitsubishiSmallListItem target;

  public ThMitsubishiSmallListItem_ViewBinding(ThMitsubishiSmallListItem target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemperature'", TextView.class);
    target.mTvSetpoint = Utils.findRequiredViewAsType(source, R.id.tv_setpoint, "field 'mTvSetpoint'", TextView.class);
    target.mIvOperationalState = Utils.findRequiredViewAsType(source, R.id.iv_operational_state, "field 'mIvOperationalState'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThMitsubishiSmallListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.mTvTemperature = null;
    target.mTvSetpoint = null;
    target.mIvOperationalState = null;

    super.unbind();
  }
}
