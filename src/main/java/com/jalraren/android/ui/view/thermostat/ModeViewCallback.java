package com.jalraren.android.ui.view.thermostat;

/**
 * Receives the mode code for the position the user picked.
 */
public interface ModeViewCallback {
    /**
     * @param mode May be one of 0, 3, 4 or 8
     */
    void onModeSelected(int mode);
}
