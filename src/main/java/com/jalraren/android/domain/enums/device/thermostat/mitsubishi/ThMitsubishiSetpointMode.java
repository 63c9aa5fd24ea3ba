/*
 * Setpoint codes heat 1 and cool 2, matching those codes in ThMitsubishiMode, with no off, auto or
 * unsupported value.
 */
package com.jalraren.android.domain.enums.device.thermostat.mitsubishi;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ThMitsubishiSetpointMode.HEAT, ThMitsubishiSetpointMode.COOL})
@Retention(RetentionPolicy.SOURCE)
public @interface ThMitsubishiSetpointMode {
    int HEAT = 1;
    int COOL = 2;
}
