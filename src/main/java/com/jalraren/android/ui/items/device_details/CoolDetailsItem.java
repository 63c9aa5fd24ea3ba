/*
 * Shows one adjustable cool value as a list row with a text label, plus and minus buttons and a
 * seek bar, all backed by one CoolDetailsEntity. The buttons go through an OnPlusMinusListener
 * whose increment and decrement step the entity within its minimum and maximum and copy the new
 * value to the label and bar. The seek bar works on an offset range that starts at zero. Values
 * leave the row only through mOnProgressSeekBarListener, from notifyDataChanged or when a drag
 * ends.
 */
package com.jalraren.android.ui.items.device_details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.CoolDetailsEntity;
import com.jalraren.android.domain.enums.ButtonFuncType;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.ui.listener.SimpleSeekBarChangeListener;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.ui.listener.device.OnPlusMinusListener;
import com.jalraren.android.util.DrawableUtils;

import java.util.Locale;

public class CoolDetailsItem extends ButterKnifeListItem {

    public static final String TAG = "CoolDetailsItem";

    /**
     * Holds the current, minimum and maximum cool values; both the buttons and the seek bar write
     * into it, so the label and bar are always redrawn from it.
     */
    private final CoolDetailsEntity mEntity;
    /**
     * Receives the cool value, cast to int, each time a change is committed.
     */
    private final OnEntityClickListener<Integer> mOnProgressSeekBarListener;
    private final OnPlusMinusListener mPlusMinusCoolListener;

    @BindView(R.id.itc_cool_value)
    TextView mTvCool;
    @BindView(R.id.itc_cool_minus)
    ImageButton mBtnCoolMinus;
    @BindView(R.id.itc_cool_plus)
    ImageButton mBtnCoolPlus;
    @BindView(R.id.itc_seek_bar_cool)
    SeekBarCompat mCoolSeekBar;


    public CoolDetailsItem(CoolDetailsEntity entity, OnEntityClickListener<Integer> onProgressSeekBarListener) {
        mEntity = entity;
        mOnProgressSeekBarListener = onProgressSeekBarListener;

        // These callbacks read mTvCool and mCoolSeekBar, so they are only usable once renderView
        // has bound the views; the buttons that trigger them are wired up there too.
        mPlusMinusCoolListener = new OnPlusMinusListener() {
            @Override
            public void increment() {
                // Steps only while the value is below the maximum, and then redraws both the label
                // and the bar from the entity.
                if (mEntity.getCool() < mEntity.getMaxCool()) {
                    mEntity.increment();
                    mTvCool.setText(String.format(Locale.US, "%.0f", mEntity.getCool()));
                    // The bar position is the value minus the minimum, truncated to int; e.g. min
                    // 16 and cool 21 give progress 5.
                    mCoolSeekBar.setProgress((int) (mEntity.getCool() - mEntity.getMinCool()));
                }
            }

            @Override
            public void decrement() {
                // Steps only while the value is above the minimum, mirroring increment.
                if (mEntity.getCool() > mEntity.getMinCool()) {
                    mEntity.decrement();
                    mTvCool.setText(String.format(Locale.US, "%.0f", mEntity.getCool()));
                    mCoolSeekBar.setProgress((int) (mEntity.getCool() - mEntity.getMinCool()));
                }
            }

            @Override
            public void notifyDataChanged() {
                // The cast drops any fraction; e.g. 21.0 is sent as 21.
                mOnProgressSeekBarListener.onClick((int) mEntity.getCool());
            }
        };
    }

    @Override
    public int getViewId() {
        return R.layout.item_details_cool;
    }


    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        mBtnCoolMinus.setImageDrawable(DrawableUtils.getSupportMinus(mContext));
        mBtnCoolPlus.setImageDrawable(DrawableUtils.getSupportPlus(mContext));

        mBtnCoolPlus.setOnClickListener(v -> mPlusMinusCoolListener.onClick(ButtonFuncType.PLUS));
        mBtnCoolPlus.setOnLongClickListener(v -> mPlusMinusCoolListener.onLongClick(ButtonFuncType.PLUS));
        mBtnCoolPlus.setOnTouchListener((v, event) -> mPlusMinusCoolListener.onTouch(event, ButtonFuncType.PLUS));

        mBtnCoolMinus.setOnClickListener(v -> mPlusMinusCoolListener.onClick(ButtonFuncType.MINUS));
        mBtnCoolMinus.setOnLongClickListener(v -> mPlusMinusCoolListener.onLongClick(ButtonFuncType.MINUS));
        mBtnCoolMinus.setOnTouchListener((v, event) -> mPlusMinusCoolListener.onTouch(event, ButtonFuncType.MINUS));

        // SeekBar progress starts at 0, so the bar spans max minus min; e.g. a 16 to 30 range
        // gives a max of 14.
        mCoolSeekBar.setMax(mEntity.getMaxCool() - mEntity.getMinCool());

        mCoolSeekBar.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user rewrite the label; setProgress calls from increment and
                // decrement leave the label they already formatted.
                if (fromUser) {
                    mTvCool.setText(String.valueOf(progress + mEntity.getMinCool()));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is mapped back by adding the minimum, then stored and reported once per
                // drag, on release; e.g. progress 7 with min 16 stores and sends 23.
                mEntity.setCool(seekBar.getProgress() + mEntity.getMinCool());
                mOnProgressSeekBarListener.onClick((int) mEntity.getCool());
            }
        });

        // Runs after setMax, so the initial progress is not clamped to the bar's default maximum;
        // the listener sees fromUser false here and leaves the label alone.
        mTvCool.setText(String.valueOf((int) mEntity.getCool()));
        mCoolSeekBar.setProgress((int) mEntity.getCool() - mEntity.getMinCool());
    }


    @Override
    public BaseItem getItem() {
        return mEntity;
    }

}
