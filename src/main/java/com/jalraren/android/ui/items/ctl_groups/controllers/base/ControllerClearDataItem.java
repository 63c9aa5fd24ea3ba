/*
 * List row holding a single clear-data button. Each render sets the close icon, tints it with the
 * checkbox background color and attaches the owner's listener, and getViewId ties the row to the
 * item_controller_clear_data layout.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers.base;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.ControllerEntity;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.util.DrawableUtils;

public class ControllerClearDataItem extends ButterKnifeListItem {

    @BindView(R.id.btn_clear_data)
    protected ImageButton mBtnClearData;

    private final View.OnClickListener mOnClickBtnClearData;

    public ControllerClearDataItem(View.OnClickListener onClickBtnClearData) {
        mOnClickBtnClearData = onClickBtnClearData;
    }

    @Override
    public void renderView(final View view, final int position) {
        super.renderView(view, position);

        mBtnClearData.setImageDrawable(DrawableUtils.getSupportCircleClose(mContext));
        // SRC_IN keeps only the icon's shape and paints it entirely in the tint color.
        mBtnClearData.setColorFilter(ContextCompat.getColor(mContext, R.color.checkbox_color_bg)
                , PorterDuff.Mode.SRC_IN);
        mBtnClearData.setOnClickListener(mOnClickBtnClearData);
    }

    @Override
    public BaseItem getItem() {
        // As with the controller rows, the entity carries only the layout id from getViewId.
        return new ControllerEntity(getViewId());
    }

    @Override
    public int getViewId() {
        return R.layout.item_controller_clear_data;
    }
}
