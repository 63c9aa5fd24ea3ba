/*
 * A list row for a HeaderEntity that sets the title text and shows, hides and tints the icon. Each
 * of these is driven by a resource id, where -1 means the entity gave none.
 */
package com.jalraren.android.ui.items;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.HeaderEntity;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.util.DrawableUtils;

public class HeaderItem extends ButterKnifeListItem {

  private final HeaderEntity mHeaderEntity;

  @BindView(R.id.tv_header)
  TextView mHeader;
  @BindView(R.id.iv_list_icon)
  ImageView mIcon;

  public HeaderItem(HeaderEntity headerEntity) {
    mHeaderEntity = headerEntity;
  }

  @Override
  public void renderView(@NonNull View view, int position) {
    super.renderView(view, position);

    final int titleRes = mHeaderEntity.getTitleRes();
    final int iconRes = mHeaderEntity.getIconRes();
    final int iconColorRes = mHeaderEntity.getIconColorRes();

    // -1 marks an unset resource
    mHeader.setText(titleRes == -1 ? mHeaderEntity.getTitle() : mContext.getString(titleRes));

    // Without an icon the image view is GONE, so it takes no space instead of leaving a blank gap.
    // The else branch makes it visible again when an id is set.
    if (iconRes == -1) {
      mIcon.setVisibility(View.GONE);
    } else {
      mIcon.setVisibility(View.VISIBLE);
      mIcon.setImageDrawable(DrawableUtils.getSupportDrawable(mContext, iconRes));
    }

    if (iconColorRes != -1) {
      // SRC_IN keeps the icon's shape and replaces its colour with the resolved colour. With no
      // colour id, no filter is set here.
      mIcon.setColorFilter(ContextCompat.getColor(mContext, iconColorRes), PorterDuff.Mode.SRC_IN);
    }
  }

  @Override
  public BaseItem getItem() {
    return mHeaderEntity;
  }

  @Override
  public int getViewId() {
    return R.layout.item_header;
  }
}
