/*
 * Attaches and detaches the three row views of WHSmallListItem, including the power text under
 * tv_power_value and the relay text under tv_relay. The constructor runs the base binding first,
 * and a missing view or a wrong view type fails with the field's name. unbind clears these fields,
 * then calls the base unbind, and a second call throws.
 */
package com.jalraren.android.ui.items.small_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalraren.android.R;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem_ViewBinding;

public class WHSmallListItem_ViewBinding extends BaseSmallListItem_ViewBinding {
  private WHSmallListItem target;

  public WHSmallListItem_ViewBinding(WHSmallListItem target, View source) {
    super(target, source);

    this.target = target;

    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power_value, "field 'mTvPower'", TextView.class);
    target.mTvRelay = Utils.findRequiredViewAsType(source, R.id.tv_relay, "field 'mTvRelay'", TextView.class);
    target.mIvOperationalState = Utils.findRequiredViewAsType(source, R.id.iv_operational_state, "field 'mIvOperationalState'", ImageView.class);
  }

  @Override
  public void unbind() {
    WHSmallListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a later unbind reaches the exception rather than clearing
    // fields again.
    this.target = null;

    target.mTvPower = null;
    target.mTvRelay = null;
    target.mIvOperationalState = null;

    super.unbind();
  }
}
