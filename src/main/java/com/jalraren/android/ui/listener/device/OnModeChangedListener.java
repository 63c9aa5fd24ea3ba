/*
 * Callback reporting a device's mode change with its name and pill values.
 */
package com.jalraren.android.ui.listener.device;

public interface OnModeChangedListener {

    void onModeChanged(String deviceId, String nameMode, int mode, int pillValue, int pillValueIsOnline);
}
