/*
 * Hold codes in which ON is 0 and OFF is 1, the reverse of a 1-for-on boolean, with -1 meaning
 * hold is not supported.
 */
package com.jalraren.android.domain.enums.device.thermostat;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ThermostatHold.NOT_SUPPORTED, ThermostatHold.ON, ThermostatHold.OFF})
@Retention(RetentionPolicy.SOURCE)
public @interface ThermostatHold {
    int NOT_SUPPORTED = -1;
    int ON = 0;
    int OFF = 1;
}
