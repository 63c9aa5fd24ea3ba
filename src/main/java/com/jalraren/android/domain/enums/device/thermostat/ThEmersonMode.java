/*
 * Mode codes in which HEAT 1 and COOL 2 equal ThermostatState's values, and -1 marks a mode that
 * is not supported.
 */
package com.jalraren.android.domain.enums.device.thermostat;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ThEmersonMode.NOT_SUPPORTED, ThEmersonMode.HEAT, ThEmersonMode.COOL})
@Retention(RetentionPolicy.SOURCE)
public @interface ThEmersonMode {
    int NOT_SUPPORTED = -1;
    int HEAT = 1;
    int COOL = 2;
}
