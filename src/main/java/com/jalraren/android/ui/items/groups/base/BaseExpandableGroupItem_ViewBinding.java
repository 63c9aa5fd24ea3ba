/*
 * ButterKnife binding for BaseExpandableGroupItem. The constructor resolves the five annotated
 * views in the row and stores them in the item's protected fields, and unbind releases them
 * together with the target.
 */
package com.jalraren.android.ui.items.groups.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalraren.android.R;

public class BaseExpandableGroupItem_ViewBinding implements Unbinder {
  private BaseExpandableGroupItem target;

  public BaseExpandableGroupItem_ViewBinding(BaseExpandableGroupItem target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvSubgroups = Utils.findRequiredViewAsType(source, R.id.subgroups, "field 'mTvSubgroups'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.ieg_constraint_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
    // Each id must exist in the row view with the stated type, or the lookup throws an exception
    // naming the field.
    target.mIbExpandable = Utils.findRequiredViewAsType(source, R.id.btn_open_close_subgroups, "field 'mIbExpandable'", ImageButton.class);
    target.mExpandableRecycler = Utils.findRequiredViewAsType(source, R.id.ig_subgroup_recycler, "field 'mExpandableRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseExpandableGroupItem target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.mTvName = null;
    target.mTvSubgroups = null;
    target.mConstraintLayout = null;
    target.mIbExpandable = null;
    target.mExpandableRecycler = null;
  }
}
