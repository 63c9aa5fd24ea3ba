/*
 * Int constants in an annotation type identifying controller kinds, numbered 0 through 6 with no
 * gaps.
 */
package com.jalraren.android.domain.enums;

public @interface ControllerType {
    int THERMOSTAT_CT = 0;
    int THERMOSTAT_PTAC = 1;
    int THERMOSTAT_MITSUBISHI = 2;
    int THERMOSTAT_EMERSON = 3;
    int WATER_HEATER = 4;
    int EV_CHARGER = 5;
    int POOL_PUMP = 6;
}
