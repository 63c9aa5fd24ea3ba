/*
 * Reads and sets a controller's heat and cool values as ints.
 */
package com.jalraren.android.ui.listener.ctl_group;

public interface OnControllerTemperature {
    int getHeat();
    int getCool();

    void setHeat(int heat);
    void setCool(int cool);
}
