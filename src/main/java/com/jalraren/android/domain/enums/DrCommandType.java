/*
 * Maps numeric demand response command codes to string resource titles and to list positions. The
 * codes skip 3, 6, 7 and 8, so from CRITICAL_PEAK_EVENT onward a code no longer equals its
 * ordinal.
 */
package com.jalraren.android.domain.enums;

import android.content.Context;

import com.jalraren.android.R;

public enum DrCommandType {
    END_SHED_EVENT(0, R.string.end_shed_event),
    LOAD_UP(1, R.string.load_up),
    SHED(2, R.string.shed),
    CRITICAL_PEAK_EVENT(4, R.string.critical_peak_event),
    GRID_EMERGENCY(5, R.string.grid_emergency),
    PL_10(9, R.string.power_level_10),
    PL_20(10, R.string.power_level_20),
    PL_30(11, R.string.power_level_30),
    PL_40(12, R.string.power_level_40),
    PL_50(13, R.string.power_level_50),
    PL_60(14, R.string.power_level_60),
    PL_70(15, R.string.power_level_70),
    PL_80(16, R.string.power_level_80),
    PL_90(17, R.string.power_level_90);

    // region Properties

    public final int value;
    public final int titleRes;

    // endregion

    // region Constructors

    DrCommandType(int value, int titleRes) {
        this.value = value;
        this.titleRes = titleRes;
    }

    // endregion

    // region Public Methods

    public static int getTitleRes(int value) {

        for (DrCommandType drCommandType : DrCommandType.values()) {
            if (drCommandType.value == value)
                return drCommandType.titleRes;
        }

        return -1;
    }

    /**
     * Title strings are built in declaration order, so index i here matches the position that
     * getPosition returns for the same command.
     */
    public static String[] getTitleArray(Context context) {

        int len = DrCommandType.values().length;
        String[] arr = new String [len];

        for (int i = 0; i < len; i++) {
            arr[i] = context.getString(DrCommandType.values()[i].titleRes);
        }

        return arr;
    }

    /**
     * Converts a code to its declaration index for selecting an item in a list built from
     * getTitleArray. For example, code 9 (PL_10) gives 5, and an unknown code gives -1.
     */
    public static int getPosition(int value) {

        DrCommandType[] values = DrCommandType.values();

        for (int i = 0; i < values.length; i++) {

            if (values[i].value == value) {
                return i;
            }
        }
        return -1;
    }

    // endregion
}
