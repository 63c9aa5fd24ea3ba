/*
 * Reads and sets a controller's mode value as an int.
 */
package com.jalraren.android.ui.listener.ctl_group;

public interface OnControllerMode {

    int getMode();
    void setMode(int mode);
}
