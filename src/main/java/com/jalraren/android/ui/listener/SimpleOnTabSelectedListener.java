package com.jalraren.android.ui.listener;

import com.google.android.material.tabs.TabLayout;

/**
 * Empty adapter, so callers override only the tab callbacks they need.
 */
public class SimpleOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
