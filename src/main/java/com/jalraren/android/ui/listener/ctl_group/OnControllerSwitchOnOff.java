/*
 * Reads a controller's on/off state and changes it, as ints.
 */
package com.jalraren.android.ui.listener.ctl_group;

public interface OnControllerSwitchOnOff {
    int getState();
    void changeState(int state);
}
