/*
 * Reads and sets a controller's hold value as an int.
 */
package com.jalraren.android.ui.listener.ctl_group;

public interface OnControllerHold {

    int getHold();
    void setHold(int hold);
}
