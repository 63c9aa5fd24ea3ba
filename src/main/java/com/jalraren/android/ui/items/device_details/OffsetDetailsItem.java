/*
 * Shows one offset value with plus and minus buttons and keeps it within the entity's minimum and
 * maximum. The constructor wraps the details listener in an inner OnPlusMinusListener: its
 * increment and decrement check the bound, change the entity, rewrite the text and only then
 * forward the call outward. renderView writes the current value and sends click, long-click and
 * touch events from both buttons to that inner listener, tagged PLUS or MINUS. The inner listener
 * writes to mTvOffset, so the views must be bound before any button event reaches it.
 */
package com.jalraren.android.ui.items.device_details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.OffsetDetailsEntity;
import com.jalraren.android.domain.enums.ButtonFuncType;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.ui.listener.device.OnPlusMinusListener;
import com.jalraren.android.ui.listener.device_details.OnPlusMinusDetailsListener;
import com.jalraren.android.util.DrawableUtils;

import java.util.Locale;

@SuppressWarnings("ALL")
public class OffsetDetailsItem extends ButterKnifeListItem {

    /**
     * Owned by this item and changed in place by the inner listener, so the caller sees every
     * accepted step in its own entity object.
     */
    private final OffsetDetailsEntity mEntity;
    private final OnPlusMinusDetailsListener mOnPlusMinusDetailsListener;
    private final OnPlusMinusListener mOnPlusMinusListener;

    @BindView(R.id.tv_offset)
    TextView mTvOffset;
    @BindView(R.id.btn_minus_offset)
    ImageButton mIvBtnMinusOffset;
    @BindView(R.id.btn_plus_offset)
    ImageButton mIvBtnPlusOffset;

    public OffsetDetailsItem(final OffsetDetailsEntity entity,
                             final OnPlusMinusDetailsListener onPlusMinusDetailsListener) {
        this.mEntity = entity;
        this.mOnPlusMinusDetailsListener = onPlusMinusDetailsListener;
        this.mOnPlusMinusListener = new OnPlusMinusListener() {
            @Override
            public void increment() {
                // At or above the maximum the step is dropped before any change: with offset 5 and
                // max 5, the entity, the text and the outer listener are all left untouched.
                if (mEntity.getOffset() >= mEntity.getMaxOffset()) return;
                mEntity.increment();
                // "%.0f" prints no decimals and rounds, so 2.6 shows as "3". Locale.US keeps the
                // digits and the minus sign in ASCII whatever the device locale is.
                mTvOffset.setText(String.format(Locale.US, "%.0f", mEntity.getOffset()));
                // The outer listener hears of a step only after the entity has accepted it, so it
                // never counts a clamped press.
                mOnPlusMinusDetailsListener.increment();
            }

            @Override
            public void decrement() {
                // Mirrors the maximum check: at or below the minimum, nothing changes and nothing
                // is forwarded.
                if (mEntity.getOffset() <= mEntity.getMinOffset()) return;
                mEntity.decrement();
                mTvOffset.setText(String.format(Locale.US, "%.0f", mEntity.getOffset()));
                mOnPlusMinusDetailsListener.decrement();
            }

            @Override
            public void notifyDataChanged() {
                mOnPlusMinusDetailsListener.notifyDataChanged();
            }
        };
    }

    @Override
    public int getViewId() {
        return R.layout.item_details_offset;
    }

    @Override
    public BaseItem getItem() {
        return mEntity;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        // Rewritten from the entity on each render, so the text matches the entity even after
        // steps taken while the view was shown earlier.
        mTvOffset.setText(String.format(Locale.US, "%.0f", mEntity.getOffset()));
        mIvBtnPlusOffset.setImageDrawable(DrawableUtils.getSupportPlus(mContext));
        // Both buttons go to the same inner listener. The PLUS or MINUS tag is the only thing that
        // tells the direction.
        mIvBtnPlusOffset.setOnClickListener(v -> mOnPlusMinusListener.onClick(ButtonFuncType.PLUS));
        mIvBtnPlusOffset.setOnLongClickListener(v -> mOnPlusMinusListener.onLongClick(ButtonFuncType.PLUS));
        // The touch lambda returns onTouch's result, which tells Android whether the event was
        // consumed.
        mIvBtnPlusOffset.setOnTouchListener((v, event) -> mOnPlusMinusListener.onTouch(event, ButtonFuncType.PLUS));

        mIvBtnMinusOffset.setImageDrawable(DrawableUtils.getSupportMinus(mContext));
        mIvBtnMinusOffset.setOnClickListener(v -> mOnPlusMinusListener.onClick(ButtonFuncType.MINUS));
        mIvBtnMinusOffset.setOnLongClickListener(v -> mOnPlusMinusListener.onLongClick(ButtonFuncType.MINUS));
        mIvBtnMinusOffset.setOnTouchListener((v, event) -> mOnPlusMinusListener.onTouch(event, ButtonFuncType.MINUS));
    }
}
