/*
 * Shows a title and subtitle from an InfoDetailsEntity as a list row with no user interaction; the
 * title comes from a string resource or from plain text.
 */
package com.jalraren.android.ui.items.device_details;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.InfoDetailsEntity;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;

public class InfoDetailsItem extends ButterKnifeListItem {

    @BindView(R.id.idi_title)
    TextView mTvTitle;
    @BindView(R.id.idi_sub_title)
    TextView mTvSubTitle;

    private InfoDetailsEntity mEntity;

    public InfoDetailsItem(InfoDetailsEntity entity) {
        mEntity = entity;
    }

    @Override
    public int getViewId() {
        return R.layout.item_details_info;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        // A title resource id of -1 means there is no resource, so the entity's literal title is
        // shown; any other id is resolved through mContext.getText.
        final int titleId = mEntity.getTitleRes();
        mTvTitle.setText((titleId == -1) ? mEntity.getTitle() : mContext.getText(titleId));
        mTvSubTitle.setText(mEntity.getSubTitle());
    }

    @Override
    public BaseItem getItem() {
        return mEntity;
    }
}
