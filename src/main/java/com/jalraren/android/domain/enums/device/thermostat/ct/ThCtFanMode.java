/*
 * Fan mode codes numbered 0 through 6 without gaps, with -1 set aside for no support.
 */
package com.jalraren.android.domain.enums.device.thermostat.ct;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ThCtFanMode.NOT_SUPPORTED, ThCtFanMode.AUTO, ThCtFanMode.AUTO_CIRCULATE, ThCtFanMode.ON_MANUAL, ThCtFanMode.AUTO_SPEED_2, ThCtFanMode.ON_MANUAL_SPEED_2, ThCtFanMode.AUTO_SPEED_3, ThCtFanMode.ON_MANUAL_SPEED_3})
@Retention(RetentionPolicy.SOURCE)
public @interface ThCtFanMode {
    int NOT_SUPPORTED = -1;
    int AUTO = 0;
    int AUTO_CIRCULATE = 1;
    int ON_MANUAL = 2;
    // After the first three codes the speed variants pair up: 3 and 5 are auto at speeds 2 and 3,
    // and 4 and 6 are manual at those speeds.
    int AUTO_SPEED_2 = 3;
    int ON_MANUAL_SPEED_2 = 4;
    int AUTO_SPEED_3 = 5;
    int ON_MANUAL_SPEED_3 = 6;
}
