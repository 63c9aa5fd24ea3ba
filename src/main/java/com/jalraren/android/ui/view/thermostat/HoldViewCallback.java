/*
 * Receives HoldView's new switch state on each change.
 */
package com.jalraren.android.ui.view.thermostat;

public interface HoldViewCallback {
    void onHoldChanged(boolean checked);
}
