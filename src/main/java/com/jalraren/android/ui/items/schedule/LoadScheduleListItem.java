/*
 * Renders one schedule choice as a radio-style row from a LoadScheduleEntity. renderView delegates
 * to initView, which wires the tap, shows the schedule name, and draws a checked or unchecked
 * radio icon tinted by the entity's selected flag. Taps report the schedule name, not the row
 * position.
 */
package com.jalraren.android.ui.items.schedule;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.LoadScheduleEntity;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DrawableUtils;

public class LoadScheduleListItem extends ButterKnifeListItem {

    private final LoadScheduleEntity mLoadScheduleEntity;
    /**
     * Receives the schedule name of the tapped row.
     */
    private final OnEntityClickListener<String> mClickListener;

    @BindView(R.id.item_schedule_click_layout)
    ConstraintLayout mClickLayout;
    @BindView(R.id.tv_schedule_name)
    TextView mTvScheduleName;
    @BindView(R.id.radio_button)
    ImageView mRadioButton;

    public LoadScheduleListItem(LoadScheduleEntity entity, OnEntityClickListener<String> clickListener) {
        mLoadScheduleEntity = entity;
        mClickListener = clickListener;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        initView();
    }

    @Override
    public BaseItem getItem() {
        return mLoadScheduleEntity;
    }

    /**
     * Reads the name straight from the entity each time, so the label and the click report always
     * match it.
     */
    public String getScheduleName() {
        return mLoadScheduleEntity.getScheduleName();
    }

    private void initView() {
        // The name is fetched again when the tap happens, not when the row is rendered.
        mClickLayout.setOnClickListener(v -> mClickListener.onClick(getScheduleName()));
        mTvScheduleName.setText(getScheduleName());
        // A selected entity gets the checked drawable tinted colorPrimary, and an unselected one
        // the unchecked drawable tinted gray. SRC_IN keeps the drawable's shape and paints it in
        // the tint colour.
        mRadioButton.setImageDrawable(mLoadScheduleEntity.isSelected() ? DrawableUtils.getSupportRadioChecked(mContext) : DrawableUtils.getSupportRadioUnchecked(mContext));
        mRadioButton.setColorFilter(ContextCompat.getColor(mContext, mLoadScheduleEntity.isSelected() ? R.color.colorPrimary : R.color.gray), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getViewId() {
        return R.layout.item_schedule;
    }

}
