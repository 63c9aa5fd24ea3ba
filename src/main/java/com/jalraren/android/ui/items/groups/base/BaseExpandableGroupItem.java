/*
 * Shared row for a group that can show its child groups in a nested list beneath it. Each render
 * fills the name and a subgroup and device summary. If the group has children, it refills the
 * nested adapter with one ExpandableSubgroupItem per child, so the same logic repeats at each
 * depth. The expanded flag lives on the Group entity itself and is reported to the listener. The
 * listener is also asked for each child's state before the child rows are built, so open branches
 * are restored on rebinding.
 */
package com.jalraren.android.ui.items.groups.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.SCNApplication;
import com.jalraren.android.domain.entity.Group;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.BaseListItem;
import com.jalraren.android.ui.adapter.base.BaseRecyclerAdapter;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.ui.items.groups.ExpandableSubgroupItem;
import com.jalraren.android.ui.listener.groups.OnGroupClickListener;
import com.jalraren.android.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandableGroupItem extends ButterKnifeListItem {
  private final Group mGroup;
  private final OnGroupClickListener mOnGroupClickListener;
  /**
   * Created once per item and reused across renders; each render replaces its contents instead of
   * making a new adapter.
   */
  private final BaseRecyclerAdapter mBaseRecyclerAdapter;
  private String mFilterText;
  private Drawable mChevronUp;
  private Drawable mChevronDown;

  @BindView(R.id.name) protected TextView mTvName;
  @BindView(R.id.subgroups) protected TextView mTvSubgroups;
  @BindView(R.id.ieg_constraint_layout) protected ConstraintLayout mConstraintLayout;
  @BindView(R.id.btn_open_close_subgroups) protected ImageButton mIbExpandable;
  @BindView(R.id.ig_subgroup_recycler) protected RecyclerView mExpandableRecycler;

  protected BaseExpandableGroupItem(Group group, String filterText, OnGroupClickListener listener) {
    mGroup = group;
    mOnGroupClickListener = listener;
    mBaseRecyclerAdapter = new BaseRecyclerAdapter(SCNApplication.getApp());
    mFilterText = filterText;
  }

  @Override
  public void renderView(View view, int position) {
    super.renderView(view, position);
    initView();
  }

  @Override
  public BaseItem getItem() {
    return mGroup;
  }

  private void initView() {
    mChevronUp = DrawableUtils.getSupportChevronUp(mContext);
    mChevronDown = DrawableUtils.getSupportChevronDown(mContext);

    mExpandableRecycler.setAdapter(mBaseRecyclerAdapter);
    // Nested scrolling is off so the inner list does not scroll separately inside the outer list.
    mExpandableRecycler.setNestedScrollingEnabled(false);
    mTvName.setText(mGroup.getName());
    // Reset before the appends below so a rebound row does not keep its previous summary.
    mTvSubgroups.setText("");

    if (!mGroup.getChildren().isEmpty()) {
      mTvSubgroups.setText(mContext.getResources().getQuantityString(R.plurals.subgroups, mGroup.getSubgroupsCount(), mGroup.getSubgroupsCount()));
      mTvSubgroups.append(", ");
      mExpandableRecycler.setVisibility(mGroup.isExpanded() ? View.VISIBLE : View.GONE);
      updateExpandableRecycler();
    }
    mTvSubgroups.append(mGroup.getDevicesCount() == 0
        ? String.format("0 %s", mContext.getString(R.string.devices))
        : mContext.getResources().getQuantityString(R.plurals.devices, mGroup.getDevicesCount(), mGroup.getDevicesCount()));

    // Leaf groups get no toggle button.
    mIbExpandable.setVisibility(mGroup.getChildren().isEmpty() ? View.GONE : View.VISIBLE);

    mIbExpandable.setImageDrawable(mGroup.isExpanded() ? mChevronUp : mChevronDown);
    mIbExpandable.setOnClickListener(view -> {
      // The flag is flipped before notifying so the listener receives the new state. The icon and
      // the nested list are then updated in place, without rendering the row again.
      mGroup.setExpanded(!mGroup.isExpanded());
      mOnGroupClickListener.onExpandable(mGroup.getId(), mGroup.isExpanded());
      mIbExpandable.setImageDrawable(mGroup.isExpanded() ? mChevronUp : mChevronDown);
      mExpandableRecycler.setVisibility(mGroup.isExpanded() ? View.VISIBLE : View.GONE);
    });

    mConstraintLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mOnGroupClickListener.onClick(mGroup.getId(), mGroup.getName());
      }
    });
  }

  private void updateExpandableRecycler() {
    mBaseRecyclerAdapter.replaceElementsWithDiffUtil(getExpandableSubgroupItems(), false);
  }
  private List<BaseListItem> getExpandableSubgroupItems() {
    List<BaseListItem> items = new ArrayList<>();
    for (Group group : mGroup.getChildren()) {
      // Sets each child's expanded flag from the listener before its item is created, because the
      // child row reads isExpanded when it renders.
      group.setExpanded(mOnGroupClickListener.isExpandable(group.getId()));
      items.add(new ExpandableSubgroupItem(group, mFilterText, mOnGroupClickListener));
    }
    return items;
  }
}
