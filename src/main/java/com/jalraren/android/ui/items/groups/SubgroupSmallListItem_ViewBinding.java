/*
 * ButterKnife binding for SubgroupSmallListItem. The constructor looks up each annotated view by
 * id in the row view and assigns it to the item's field, and unbind clears those fields again.
 */
package com.jalraren.android.ui.items.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class SubgroupSmallListItem_ViewBinding implements Unbinder {
  private SubgroupSmallListItem target;

  public SubgroupSmallListItem_ViewBinding(SubgroupSmallListItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into the message.
    target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.view_group_list_item, "field 'mClickLayout'", ConstraintLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvSubgroups = Utils.findRequiredViewAsType(source, R.id.subgroups, "field 'mTvSubgroups'", TextView.class);
    target.mIvGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'mIvGroup'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubgroupSmallListItem target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickLayout = null;
    target.mTvName = null;
    target.mTvSubgroups = null;
    target.mIvGroup = null;
  }
}
