/*
 * Renders a settings row whose label text and colour depend on an integer mode. The base settings
 * item receives a SettingsEntity with a fixed string resource. renderView wires taps to report the
 * row position, and the switch on mType picks what the label shows.
 */
package com.jalraren.android.ui.items.settings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.SettingsEntity;
import com.jalraren.android.ui.items.settings.base.BaseSettingsItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;

public class EmersonSettingsItem extends BaseSettingsItem {

    private final OnEntityClickListener<Integer> mOnSettingsClickListener;
    private int mType;

    @BindView(R.id.item_settings_click_layout)
    ConstraintLayout mClickLayout;
    @BindView(R.id.tv_emerson_setting)
    TextView mTvEmersonSetting;

    public EmersonSettingsItem(int type, OnEntityClickListener<Integer> onSettingsClickListener) {
        // The title resource is fixed here, and the type argument affects only the label set in
        // renderView.
        super(new SettingsEntity(R.string.emerson_default_settings));
        mType = type;
        mOnSettingsClickListener = onSettingsClickListener;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        // The captured position is what the listener receives on a tap.
        mClickLayout.setOnClickListener(v -> mOnSettingsClickListener.onClick(position));

        // Type 1 shows the heat string in red, and type 2 the cool string in colorPrimary. Any
        // other value sets nothing, so the label keeps whatever it already held.
        switch (mType) {
            case 1:
                mTvEmersonSetting.setText(mContext.getString(R.string.heat));
                mTvEmersonSetting.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            case 2:
                mTvEmersonSetting.setText(mContext.getString(R.string.cool));
                mTvEmersonSetting.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.item_emerson_settings;
    }
}
