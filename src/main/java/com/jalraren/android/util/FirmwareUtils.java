package com.jalraren.android.util;

import android.text.TextUtils;

public final class FirmwareUtils {

    private static final int VERSION_WITHOUT_HOLD_BUTTON = 22;
    private static final int START_POS = 15;

    private FirmwareUtils() {

    }

    public static boolean isHoldAvailableForFirmware(final String firmwareVersion) {
        // Everything from index 15 on must parse as an int, or parseInt throws. An empty or
        // version with nothing from index 15 on gives false.
        return !TextUtils.isEmpty(firmwareVersion) && (firmwareVersion.length() > START_POS)
                && (Integer.parseInt(firmwareVersion.substring(START_POS)) != VERSION_WITHOUT_HOLD_BUTTON);
    }

}
