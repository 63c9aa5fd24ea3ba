package com.jalraren.android.ui.listener.device;

public interface OnSetpointModeChangedListener {

    /**
     * Mode, fan and hold values are reported together after a mode change.
     */
    void onSetpointModeChanged(int mode, int fan, int hold);
}
