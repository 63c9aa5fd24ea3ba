/*
 * Mode codes 0, 3, 4 and 8 with gaps; cool is 3 and heat is 4 here, so these values do not carry
 * over to ThermostatState without translation.
 */
package com.jalraren.android.domain.enums.device.thermostat.ptac;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ThPtacMode.NOT_SUPPORTED, ThPtacMode.PTAC_OFF, ThPtacMode.PTAC_COOL, ThPtacMode.PTAC_HEAT, ThPtacMode.PTAC_FAN})
@Retention(RetentionPolicy.SOURCE)
public @interface ThPtacMode {
    int NOT_SUPPORTED = -1;
    int PTAC_OFF = 0;
    int PTAC_COOL = 3;
    int PTAC_HEAT = 4;
    int PTAC_FAN = 8;
}
