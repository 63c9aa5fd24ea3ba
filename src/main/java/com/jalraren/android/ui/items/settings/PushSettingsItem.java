/*
 * Renders the push-notification settings row with a switch. The title is fixed to receive_push,
 * the switch shows the state given to the constructor, and a tap on the row sends that same state
 * to the listener.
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

public class PushSettingsItem extends BaseSettingsItem {

    private final OnEntityClickListener<Boolean> mSwitchClickListener;
    /**
     * Set only in the constructor; nothing in this class changes it on a tap.
     */
    private boolean mStateSwitch;

    @BindView(R.id.item_push_click_layout)
    ConstraintLayout mClickLayout;
    @BindView(R.id.switch_push)
    Switch mSwitchPush;

    public PushSettingsItem(boolean isReceivePush, OnEntityClickListener<Boolean> switchClickListener) {
        super(new SettingsEntity(R.string.receive_push));
        mStateSwitch = isReceivePush;
        mSwitchClickListener = switchClickListener;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        // The listener gets the stored state, not a toggled one: an item built with true sends
        // true on every tap.
        mClickLayout.setOnClickListener(v -> mSwitchClickListener.onClick(mStateSwitch));
        mSwitchPush.setChecked(mStateSwitch);
    }

    @Override
    public int getViewId() {
        return R.layout.item_push_settings;
    }
}
