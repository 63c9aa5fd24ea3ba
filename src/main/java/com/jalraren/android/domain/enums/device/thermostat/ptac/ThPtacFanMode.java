/*
 * Fan codes 0, 3 and 5 for auto, low and high, with gaps between them so they are not consecutive
 * indexes; -1 means unsupported.
 */
package com.jalraren.android.domain.enums.device.thermostat.ptac;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ThPtacFanMode.NOT_SUPPORTED, ThPtacFanMode.AUTO, ThPtacFanMode.LOW, ThPtacFanMode.HIGH})
@Retention(RetentionPolicy.SOURCE)
public @interface ThPtacFanMode {
    int NOT_SUPPORTED = -1;
    int AUTO = 0;
    int LOW = 3;
    int HIGH = 5;
}
