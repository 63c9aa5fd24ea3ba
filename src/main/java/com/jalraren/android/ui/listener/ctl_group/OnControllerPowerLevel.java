/*
 * Reads a controller's power level and requests a new one.
 */
package com.jalraren.android.ui.listener.ctl_group;

public interface OnControllerPowerLevel {
    int getPowerLevel();
    void changePowerLevel(int level);
}
