/*
 * Renders one control group as a list row. The header text comes from a string resource id held by
 * the group, and the second line is a pluralized device count. A tap on the row layout hands the
 * group to the listener.
 */
package com.jalraren.android.ui.items.ctl_groups;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.CtlGroup;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;

public class CtlGroupItem extends ButterKnifeListItem {

    @BindView(R.id.item_ctl_group_click_layout)
    ConstraintLayout mClickLayout;
    @BindView(R.id.header)
    TextView mHeader;
    @BindView(R.id.devices)
    TextView mDevices;

    private final CtlGroup mCtlGroup;
    private final OnEntityClickListener<CtlGroup> mOnCtlGroupClickListener;

    public CtlGroupItem(CtlGroup ctlGroup, OnEntityClickListener<CtlGroup> listener){
        mCtlGroup = ctlGroup;
        mOnCtlGroupClickListener = listener;
    }

    @Override
    public void renderView(View view, int position){
        // Runs before anything else because the lines below read mContext and the bound views, and
        // this class sets neither of them.
        super.renderView(view, position);

        mClickLayout.setOnClickListener(view1 -> mOnCtlGroupClickListener.onClick(mCtlGroup));
        mHeader.setText(mContext.getString(mCtlGroup.getHeader()));
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so a count of 1 picks the singular entry and prints 1.
        mDevices.setText(mContext.getResources().getQuantityString(
                R.plurals.devices, mCtlGroup.getDevicesCount(), mCtlGroup.getDevicesCount()));
    }

    @Override
    public BaseItem getItem(){
        // Returns the group itself, so the adapter works with the CtlGroup entity rather than with
        // this row wrapper.
        return mCtlGroup;
    }

    @Override
    public int getViewId(){
        return R.layout.item_ctl_groups;
    }
}
