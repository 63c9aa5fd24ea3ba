/*
 * Renders a settings row titled app_version that shows the version string given to the
 * constructor, with no click handling.
 */
package com.jalraren.android.ui.items.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.SettingsEntity;
import com.jalraren.android.ui.items.settings.base.BaseSettingsItem;

public class VersionInfoItem extends BaseSettingsItem {

    private final String mVersion;

    @BindView(R.id.tv_app_version)
    TextView mAppVersion;

    public VersionInfoItem(String version) {
        // The title is fixed, and only the version text varies between items.
        super(new SettingsEntity(R.string.app_version));
        mVersion = version;
    }

    @Override
    public void renderView(View view, int position) {
        super.renderView(view, position);
        // The string is shown exactly as passed in.
        mAppVersion.setText(mVersion);
    }

    @Override
    public int getViewId() {
        return R.layout.item_version_info;
    }
}
