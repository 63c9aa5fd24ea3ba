/*
 * Renders one navigation drawer entry from a DrawerEntity and reports taps by list position.
 * renderView wires the click, sets the icon and title, and colours the title and background from
 * the entity's selected flag. getItem and getViewId supply the entity and the layout to the base
 * list item.
 */
package com.jalraren.android.ui.items.navigation_drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.DrawerEntity;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;

public class DrawerItem extends ButterKnifeListItem {

    private final DrawerEntity mDrawerEntity;
    /**
     * Receives the tapped row's adapter position rather than the entity itself.
     */
    private final OnEntityClickListener<Integer> mPosClickListener;

    @BindView(R.id.item_drawer_click_layout)
    ConstraintLayout mClickLayout;
    @BindView(R.id.vw_selected_filter)
    View mVwSelectedFilter;
    @BindView(R.id.iv_drawer_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_drawer_title)
    TextView mTvName;

    public DrawerItem(DrawerEntity entity, OnEntityClickListener<Integer> posClickListener) {
        mDrawerEntity = entity;
        mPosClickListener = posClickListener;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        // The lambda captures the position passed to this call, so a tap reports the index the row
        // was last rendered at.
        mClickLayout.setOnClickListener(v -> mPosClickListener.onClick(position));
        mIvIcon.setImageResource(mDrawerEntity.getIco());
        mTvName.setText(mDrawerEntity.getName());
        // Selected entries get colorPrimary text on a grayF5 backdrop, and others get
        // nd_ItemTextColor on white. mContext is read only after the base renderView call above.
        mTvName.setTextColor(ContextCompat.getColor(mContext, mDrawerEntity.isSelected() ? R.color.colorPrimary : R.color.nd_ItemTextColor));
        mVwSelectedFilter.setBackgroundColor(ContextCompat.getColor(mContext, mDrawerEntity.isSelected() ? R.color.grayF5 : R.color.white));
    }

    @Override
    public BaseItem getItem() {
        return mDrawerEntity;
    }

    @Override
    public int getViewId() {
        return R.layout.item_drawer;
    }
}
