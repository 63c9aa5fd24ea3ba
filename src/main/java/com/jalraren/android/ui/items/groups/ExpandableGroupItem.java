/*
 * Top-level expandable group row. All rendering, subgroup nesting and click handling come from the
 * shared base class; this type only supplies the top-level group layout.
 */
package com.jalraren.android.ui.items.groups;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.Group;
import com.jalraren.android.ui.items.groups.base.BaseExpandableGroupItem;
import com.jalraren.android.ui.listener.groups.OnGroupClickListener;

public class ExpandableGroupItem extends BaseExpandableGroupItem {
  public ExpandableGroupItem(Group mGroup, String mFilterText, OnGroupClickListener mOnGroupClickListener) {
    super(mGroup, mFilterText, mOnGroupClickListener);
  }

  @Override
  public int getViewId() {
    return R.layout.item_expandable_group;
  }
}
