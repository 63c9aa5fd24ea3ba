package com.jalraren.android.ui.listener.device;

/**
 * Carries both the device id and its type for removal.
 */
public interface OnDeleteDeviceListener {

    void onDeleteDevice(int id, int type);
}
