/*
 * Nested row for a child group, built by the base class for each child. It keeps the base
 * behaviour, so a subgroup can expand in turn, and only picks the subgroup layout.
 */
package com.jalraren.android.ui.items.groups;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.Group;
import com.jalraren.android.ui.items.groups.base.BaseExpandableGroupItem;
import com.jalraren.android.ui.listener.groups.OnGroupClickListener;

public class ExpandableSubgroupItem extends BaseExpandableGroupItem {
  public ExpandableSubgroupItem(Group group, String filter, OnGroupClickListener listener) {
    super(group, filter, listener);
  }

  @Override
  public int getViewId() {
    return R.layout.item_expandable_subgroup;
  }
}
