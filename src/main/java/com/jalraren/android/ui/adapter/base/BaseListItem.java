/*
 * Describes a list row that names its own layout and draws itself into a view.
 */
package com.jalraren.android.ui.adapter.base;

import android.view.View;

public interface BaseListItem {

    void renderView(View view, int position);

    int getViewId();

    BaseItem getItem();
}
