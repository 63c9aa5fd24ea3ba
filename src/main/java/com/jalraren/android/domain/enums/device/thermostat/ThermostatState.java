/*
 * Operating-state codes running 0 off, 1 heat, 2 cool, with no value for an unsupported state.
 */
package com.jalraren.android.domain.enums.device.thermostat;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ThermostatState.OFF, ThermostatState.HEAT, ThermostatState.COOL})
@Retention(RetentionPolicy.SOURCE)
public @interface ThermostatState {
    int OFF = 0;
    int HEAT = 1;
    int COOL = 2;
}
