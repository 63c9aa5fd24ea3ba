/*
 * Callback for a device's more action, given the clicked view and device.
 */
package com.jalraren.android.ui.listener.device;

import android.view.View;

import com.jalraren.android.domain.entity.device.base.Device;

public interface OnDeviceMoreClickListener {

    void onDeviceMoreClicked(View view, Device device);

}
