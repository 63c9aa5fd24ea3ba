/*
 * Renders a plain settings row whose title comes from the string resource passed in. Taps on the
 * row report its adapter position to the listener.
 */
package com.jalraren.android.ui.items.settings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.SettingsEntity;
import com.jalraren.android.ui.items.settings.base.BaseSettingsItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;

public class SettingsItem extends BaseSettingsItem {

    private final OnEntityClickListener<Integer> mOnSettingsClickListener;

    @BindView(R.id.item_settings_click_layout)
    ConstraintLayout mClickLayout;

    public SettingsItem(int titleResId, OnEntityClickListener<Integer> onSettingsClickListener) {
        // The title resource id is wrapped in the SettingsEntity that the base settings item
        // holds.
        super(new SettingsEntity(titleResId));
        mOnSettingsClickListener = onSettingsClickListener;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        // The lambda captures this call's position, so a tap reports where the row was last
        // rendered.
        mClickLayout.setOnClickListener(v -> mOnSettingsClickListener.onClick(position));
    }

    @Override
    public int getViewId() {
        return R.layout.item_settings;
    }
}
