/*
 * Callback carrying a device's fan values and its mode and speed strings.
 */
package com.jalraren.android.ui.listener.device;

public interface OnFanModeChangedListener {

    void onFanModeChanged(int fanOnly, int fanAuto, int deviceId, String fMode, String fSpeed);

}
