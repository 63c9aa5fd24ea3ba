/*
 * A list row that adds vertical space: its frame spans the full width and is as tall as the
 * entity's indent.
 */
package com.jalraren.android.ui.items;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.IndentEntity;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;

public class IndentItem extends ButterKnifeListItem {

  private final IndentEntity mIndentEntity;

  @BindView(R.id.item_indent_frame)
  FrameLayout mIndentFrame;

  public IndentItem(IndentEntity indentEntity) {
    mIndentEntity = indentEntity;
  }

  @Override
  public void renderView(@NonNull View view, int position) {
    super.renderView(view, position);

    // LayoutParams sizes are in pixels, so an indent of 24 gives a frame 24 px tall and as wide as
    // its parent. The new params replace any set in the layout.
    mIndentFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mIndentEntity.getIndent()));
  }

  @Override
  public BaseItem getItem() {
    return mIndentEntity;
  }

  @Override
  public int getViewId() {
    return R.layout.item_indent;
  }
}
