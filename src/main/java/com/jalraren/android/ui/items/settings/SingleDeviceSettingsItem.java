/*
 * Renders the single-device settings row with a switch. The title is fixed to one_device_settings,
 * the switch shows the flag given to the constructor, and a tap on the row sends that same flag to
 * the listener.
 */
package com.jalraren.android.ui.items.settings;

import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.SettingsEntity;
import com.jalraren.android.ui.items.settings.base.BaseSettingsItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;

public class SingleDeviceSettingsItem extends BaseSettingsItem {

    private final OnEntityClickListener<Boolean> mSwitchClickListener;
    /**
     * Assigned only in the constructor; taps here never update it.
     */
    private boolean mStateSwitch;

    @BindView(R.id.item_single_device_click_layout)
    ConstraintLayout mClickLayout;
    @BindView(R.id.switch_settings)
    Switch mSwitchSettings;

    public SingleDeviceSettingsItem(boolean isAllowed, OnEntityClickListener<Boolean> switchClickListener) {
        super(new SettingsEntity(R.string.one_device_settings));
        mStateSwitch = isAllowed;
        mSwitchClickListener = switchClickListener;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        // The stored flag is sent as it is: an item built with false reports false on every tap.
        mClickLayout.setOnClickListener(v -> mSwitchClickListener.onClick(mStateSwitch));
        mSwitchSettings.setChecked(mStateSwitch);
    }

    @Override
    public int getViewId() {
        return R.layout.item_single_device_settings;
    }
}
