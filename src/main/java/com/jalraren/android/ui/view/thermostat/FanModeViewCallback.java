package com.jalraren.android.ui.view.thermostat;

/**
 * Receives the fan mode code for the position the user picked.
 */
public interface FanModeViewCallback {
    /**
     * @param mode May be one of 0, 3 or 5
     */
    void onFanModeSelected(int mode);
}
