/*
 * Gives access to the activity toolbar and lets callers replace it.
 */
package com.jalraren.android.ui.listener;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarProvider {

    Toolbar getActivityToolbar();

    void setToolbar(Toolbar toolbar);
}
