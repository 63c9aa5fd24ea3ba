/*
 * Receives heat and cool setpoints; SetpointView sends cool as -1.
 */
package com.jalraren.android.ui.view.thermostat;

public interface SetpointViewCallback {
    void onSetpointChanged(float heat, float cool);
}
