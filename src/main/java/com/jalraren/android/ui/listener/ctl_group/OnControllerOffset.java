/*
 * Reads and sets a controller's offset value as an int.
 */
package com.jalraren.android.ui.listener.ctl_group;

public interface OnControllerOffset {

    int getOffset();
    void setOffset(int offset);
}
