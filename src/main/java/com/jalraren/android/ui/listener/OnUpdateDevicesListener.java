/*
 * Callback asking for devices of one type to be updated.
 */
package com.jalraren.android.ui.listener;

import com.jalraren.android.domain.enums.device.DevicesType;

public interface OnUpdateDevicesListener {
    void onUpdateDevices(DevicesType groupType);
}
