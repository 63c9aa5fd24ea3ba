/*
 * Callback with load-shed enabled flag, start-disabled choice, start and end.
 */
package com.jalraren.android.ui.listener.device;

public interface OnLoadShedListener {

    void onLoadShed(int enabled, boolean shouldStartDisabled, String start, String end);
}
