/*
 * Shows a device's fan settings as a list row: a spinner of fan modes loaded from a string-array
 * resource, and a read-only fan-state label. The spinner position is both the value read from
 * FanDetailsEntity and the integer passed to mOnFanModeListener, so mode codes correspond to
 * positions in that array. Nothing in the row writes back to the entity; changes leave only
 * through the listener.
 */
package com.jalraren.android.ui.items.device_details;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.FanDetailsEntity;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DrawableUtils;

public class FanDetailsItem extends ButterKnifeListItem {

    private final FanDetailsEntity mFanDetailsEntity;
    /**
     * Called with the selected spinner position whenever an item is selected.
     */
    private OnEntityClickListener<Integer> mOnFanModeListener;

    @BindView(R.id.idf_fan_spinner)
    Spinner mFanModeSpinner;
    @BindView(R.id.idf_fan_bottom_arrow)
    ImageView mIvFanArrow;
    @BindView(R.id.idf_fan_state)
    TextView mTvFanState;


    public FanDetailsItem(FanDetailsEntity entity, OnEntityClickListener<Integer> onFanModeListener) {
        mFanDetailsEntity = entity;
        mOnFanModeListener = onFanModeListener;
    }


    @Override
    public int getViewId() {
        return R.layout.item_details_fan;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);

        mFanModeSpinner.setAdapter(ArrayAdapter.createFromResource(mContext, R.array.fans_ct, R.layout.item_spinner_3));

        // Attached before setSelection, so the selection restored from the entity may itself be
        // reported to the listener, not only the user's choices.
        mFanModeSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mOnFanModeListener.onClick(position);
            }
        });
        // The entity's mode is used directly as the spinner position.
        mFanModeSpinner.setSelection(mFanDetailsEntity.getFanMode());

        mIvFanArrow.setImageDrawable(DrawableUtils.getSupportMenuArrow(mContext));

        // A state of -1 shows a dash; any other value indexes the fan_states array and must lie
        // inside it, or an ArrayIndexOutOfBoundsException is thrown.
        mTvFanState.setText((mFanDetailsEntity.getFanState() == -1) ? "-" :
                mContext.getResources().getStringArray(R.array.fan_states)[mFanDetailsEntity.getFanState()]);
    }


    @Override
    public BaseItem getItem() {
        return mFanDetailsEntity;
    }

}
