/*
 * Shows one adjustable heat value as a list row with a text label, plus and minus buttons and a
 * seek bar, all backed by one HeatDetailsEntity. The buttons go through an OnPlusMinusListener
 * whose increment and decrement step the entity within its minimum and maximum and copy the new
 * value to the label and bar. The seek bar uses an offset range starting at zero. Values leave the
 * row only through mOnProgressSeekBarListener, from notifyDataChanged or when a drag ends.
 */
package com.jalraren.android.ui.items.device_details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.HeatDetailsEntity;
import com.jalraren.android.domain.enums.ButtonFuncType;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.ui.listener.SimpleSeekBarChangeListener;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.ui.listener.device.OnPlusMinusListener;
import com.jalraren.android.util.DrawableUtils;

import java.util.Locale;

public class HeatDetailsItem extends ButterKnifeListItem{

    public static final String TAG = "HeatDetailsItem";

    /**
     * Holds the current, minimum and maximum heat values; both the buttons and the seek bar write
     * into it, so the label and bar are redrawn from it.
     */
    private HeatDetailsEntity mEntity;
    /**
     * Receives the heat value, cast to int, each time a change is committed.
     */
    private final OnEntityClickListener<Integer> mOnProgressSeekBarListener;
    private final OnPlusMinusListener mPlusMinusHeatListener;

    @BindView(R.id.ith_heat_value)
    TextView mTvHeat;
    @BindView(R.id.ith_heat_minus)
    ImageButton mBtnHeatMinus;
    @BindView(R.id.ith_heat_plus)
    ImageButton mBtnHeatPlus;
    @BindView(R.id.ith_seek_bar_heat)
    SeekBarCompat mHeatSeekBar;

    
    public HeatDetailsItem(HeatDetailsEntity entity, OnEntityClickListener<Integer> onProgressSeekBarListener) {
        mEntity = entity;
        mOnProgressSeekBarListener = onProgressSeekBarListener;

        // These callbacks use mTvHeat and mHeatSeekBar, so they work only after renderView has
        // bound the views; the buttons that trigger them are wired up there as well.
        mPlusMinusHeatListener = new OnPlusMinusListener() {
            @Override
            public void increment() {
                // Steps only while the value is below the maximum, then redraws the label and bar
                // from the entity.
                if (mEntity.getHeat() < mEntity.getMaxHeat()) {
                    mEntity.increment();
                    mTvHeat.setText(String.format(Locale.US, "%.0f", mEntity.getHeat()));
                    // The bar position is the value minus the minimum, truncated to int; e.g. min
                    // 5 and heat 22 give progress 17.
                    mHeatSeekBar.setProgress((int) (mEntity.getHeat() - mEntity.getMinHeat()));
                }
            }

            @Override
            public void decrement() {
                // Steps only while the value is above the minimum, mirroring increment.
                if (mEntity.getHeat() > mEntity.getMinHeat()) {
                    mEntity.decrement();
                    mTvHeat.setText(String.format(Locale.US, "%.0f", mEntity.getHeat()));
                    mHeatSeekBar.setProgress((int) (mEntity.getHeat() - mEntity.getMinHeat()));
                }
            }

            @Override
            public void notifyDataChanged() {
                // The cast drops any fraction; e.g. 22.0 is sent as 22.
                mOnProgressSeekBarListener.onClick((int) mEntity.getHeat());
            }
        };
    }


    @Override
    public int getViewId() {
        return R.layout.item_details_heat;
    }


    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        mBtnHeatMinus.setImageDrawable(DrawableUtils.getSupportMinus(mContext));
        mBtnHeatPlus.setImageDrawable(DrawableUtils.getSupportPlus(mContext));

        mBtnHeatPlus.setOnClickListener(v -> mPlusMinusHeatListener.onClick(ButtonFuncType.PLUS));
        mBtnHeatPlus.setOnLongClickListener(v -> mPlusMinusHeatListener.onLongClick(ButtonFuncType.PLUS));
        mBtnHeatPlus.setOnTouchListener((v, event) -> mPlusMinusHeatListener.onTouch(event, ButtonFuncType.PLUS));

        mBtnHeatMinus.setOnClickListener(v -> mPlusMinusHeatListener.onClick(ButtonFuncType.MINUS));
        mBtnHeatMinus.setOnLongClickListener(v -> mPlusMinusHeatListener.onLongClick(ButtonFuncType.MINUS));
        mBtnHeatMinus.setOnTouchListener((v, event) -> mPlusMinusHeatListener.onTouch(event, ButtonFuncType.MINUS));

        // SeekBar progress starts at 0, so the bar spans max minus min; e.g. a 5 to 30 range gives
        // a max of 25.
        mHeatSeekBar.setMax(mEntity.getMaxHeat() - mEntity.getMinHeat());

        mHeatSeekBar.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags rewrite the label; programmatic setProgress calls from the
                // buttons keep the label they formatted.
                if (fromUser) {
                    mTvHeat.setText(String.valueOf(progress + mEntity.getMinHeat()));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is mapped back by adding the minimum, then saved and reported once per
                // drag, on release; e.g. progress 10 with min 5 stores and sends 15.
                mEntity.setHeat(seekBar.getProgress() + mEntity.getMinHeat());
                mOnProgressSeekBarListener.onClick((int) mEntity.getHeat());
            }
        });

        // Comes after setMax so the starting progress is not clamped to the bar's default maximum;
        // the listener sees fromUser false and leaves the label untouched.
        mTvHeat.setText(String.valueOf((int) mEntity.getHeat()));
        mHeatSeekBar.setProgress((int) mEntity.getHeat() - mEntity.getMinHeat());
    }
    

    @Override
    public BaseItem getItem() {
        return mEntity;
    }


}
