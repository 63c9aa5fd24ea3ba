/*
 * A list row showing a grey separator, with no entity stored and no renderView override.
 */
package com.jalraren.android.ui.items;

import android.view.View;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.SeparatorEntity;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;

public class SeparatorItem extends ButterKnifeListItem {

  @BindView(R.id.view_grey_separator)
  View mVwSeparator;

  @Override
  public BaseItem getItem() {
    // A fresh entity is built from the layout id on every call, so each call returns a new object.
    return new SeparatorEntity(this.getViewId());
  }

  @Override
  public int getViewId() {
    return R.layout.item_separator;
  }
}
