package com.jalraren.android.ui.listener.device;

public interface OnSetpointChangedListener {

    /**
     * delta and maximumRange are floats, while the setpoints, mode and fan are ints.
     */
    void onSetpointChanged(String deviceName, String tempUnits, int heat, int cool, int mode, int fan, float delta, float maximumRange, String nameMode);
}
