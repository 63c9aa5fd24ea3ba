package com.jalraren.android.ui.listener.device;

/**
 * Carries both the device id and its list position for removal.
 */
public interface OnDeleteDeviceListener {

    void onDeleteDevice(int id, int position);
}
