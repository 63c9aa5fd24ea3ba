/*
 * Renders the navigation drawer header row from a DrawerHeaderEntity. renderView fills the name
 * and email text views, getItem hands back that same entity, and getViewId names the layout the
 * two views come from.
 */
package com.jalraren.android.ui.items.navigation_drawer;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.DrawerHeaderEntity;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;

public class DrawerHeaderItem extends ButterKnifeListItem {

    private final DrawerHeaderEntity mDrawerHeaderEntity;

    @BindView(R.id.tv_user_name)
    TextView mTvName;
    @BindView(R.id.tv_user_email)
    TextView mTvEmail;

    /**
     * The entity is kept for the item's lifetime and read on every renderView call.
     */
    public DrawerHeaderItem(DrawerHeaderEntity entity) {
        mDrawerHeaderEntity = entity;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        // Joins first and last name with one space: "Ann" and "Lee" give "Ann Lee". A null part is
        // printed as the text null.
        mTvName.setText(String.format("%s %s", mDrawerHeaderEntity.getFirstName(), mDrawerHeaderEntity.getLastName()));

        mTvEmail.setText(mDrawerHeaderEntity.getEmail());
    }

    @Override
    public BaseItem getItem() {
        return mDrawerHeaderEntity;
    }

    @Override
    public int getViewId() {
        return R.layout.item_drawer_header_item;
    }
}
