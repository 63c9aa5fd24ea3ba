/*
 * Mode codes running 0 off, 1 heat, 2 cool and 3 auto, with -1 for no support; the first three
 * match ThermostatState.
 */
package com.jalraren.android.domain.enums.device.thermostat.ct;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ThCtMode.NOT_SUPPORTED, ThCtMode.OFF, ThCtMode.HEAT, ThCtMode.COOL, ThCtMode.AUTO})
@Retention(RetentionPolicy.SOURCE)
public @interface ThCtMode {
    int NOT_SUPPORTED = -1;
    int OFF = 0;
    int HEAT = 1;
    int COOL = 2;
    int AUTO = 3;
}
