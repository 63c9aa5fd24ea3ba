/*
 * Callback signalled once a device has been added successfully.
 */
package com.jalraren.android.ui.listener.device;

public interface OnDeviceAddedListener {

    void onDeviceAdded();

}
