/*
 * Int constants 1 to 4 for commodity kinds, with IntDef so lint flags other values passed where
 * this annotation is used.
 */
package com.jalraren.android.domain.enums

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(CommodityType.THERMOSTAT, CommodityType.WATER_HEATER, CommodityType.EV_CHARGER, CommodityType.POOL_PUMP)
annotation class CommodityType {
    companion object {
        const val THERMOSTAT = 1
        const val WATER_HEATER = 2
        const val EV_CHARGER = 3
        const val POOL_PUMP = 4
    }
}
