/*
 * Compact, non-expandable list row for one group. On each render it wires a row click that hands
 * the group to the listener, tints a groups icon with the primary colour, and writes the name plus
 * a subgroup and device summary. The bound view fields are filled through the matching view
 * binding, and getItem exposes the group as the row's entity.
 */
package com.jalraren.android.ui.items.groups;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.Group;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DrawableUtils;

public class SubgroupSmallListItem extends ButterKnifeListItem {
  private final Group mGroup;
  private final OnEntityClickListener<Group> mOnSubgroupClickListener;

  @BindView(R.id.view_group_list_item) ConstraintLayout mClickLayout;
  @BindView(R.id.name) TextView mTvName;
  @BindView(R.id.subgroups) TextView mTvSubgroups;
  @BindView(R.id.iv_group) ImageView mIvGroup;

  public SubgroupSmallListItem(Group group, OnEntityClickListener<Group> listener) {
    mGroup = group;
    mOnSubgroupClickListener = listener;
  }

  @Override
  public void renderView(View view, int position) {
    super.renderView(view, position);
    initView();
  }

  public Group getGroup() {
    return mGroup;
  }

  private void initView() {
    mClickLayout.setOnClickListener(e -> mOnSubgroupClickListener.onClick(mGroup));

    Drawable drawable = DrawableUtils.getSupportGroups(mContext);
    mIvGroup.setImageDrawable(drawable);
    mIvGroup.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

    mTvName.setText(mGroup.getName());
    // Cleared first because a reused row would otherwise keep its old text, since the lines below
    // only append.
    mTvSubgroups.setText("");

    // With children, for example 2 subgroups and 5 devices, the text reads like "2 subgroups, 5
    // devices". Without children only the device part appears.
    if (!mGroup.getChildren().isEmpty()) {
      mTvSubgroups.setText(mContext.getResources().getQuantityString(R.plurals.subgroups, mGroup.getSubgroupsCount(), mGroup.getSubgroupsCount()));
      mTvSubgroups.append(", ");
    }
    // Zero devices skips the plural lookup and shows "0 " followed by the plain devices string.
    // Otherwise the count is both the plural quantity and the format argument.
    mTvSubgroups.append(mGroup.getDevicesCount() == 0
        ? String.format("0 %s", mContext.getString(R.string.devices))
        : mContext.getResources().getQuantityString(R.plurals.devices, mGroup.getDevicesCount(), mGroup.getDevicesCount()));
  }

  @Override
  public BaseItem getItem() {
    return mGroup;
  }

  @Override
  public int getViewId() {
    return R.layout.item_small_subgroup;
  }
}
