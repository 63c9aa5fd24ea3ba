/*
 * Mode codes with the same numbers as ThCtMode, 0 off through 3 auto and -1 for no support,
 * declared as a separate annotation type.
 */
package com.jalraren.android.domain.enums.device.thermostat.mitsubishi;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ThMitsubishiMode.NOT_SUPPORTED, ThMitsubishiMode.OFF, ThMitsubishiMode.HEAT, ThMitsubishiMode.COOL, ThMitsubishiMode.AUTO})
@Retention(RetentionPolicy.SOURCE)
public @interface ThMitsubishiMode {
    int NOT_SUPPORTED = -1;
    int OFF = 0;
    int HEAT = 1;
    int COOL = 2;
    int AUTO = 3;
}
