/*
 * Two Int constants telling whether a timer runs with or without delay, checked by lint through
 * IntDef.
 */
package com.jalraren.android.domain.enums

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(TimerType.DELAY, TimerType.WITHOUT_DELAY)
annotation class TimerType {
    companion object {
        const val DELAY = 1
        const val WITHOUT_DELAY = 2
    }
}
