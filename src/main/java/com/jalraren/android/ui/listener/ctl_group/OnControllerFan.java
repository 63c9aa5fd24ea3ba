/*
 * Reads and sets a controller's fan value as an int.
 */
package com.jalraren.android.ui.listener.ctl_group;

public interface OnControllerFan {

    int getFan();
    void setFan(int fan);
}
