/*
 * Int constants 1 to 3 selecting which text a settings screen shows, checked by lint through
 * IntDef where annotated.
 */
package com.jalraren.android.domain.enums

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(TextSettingsActivityType.POLICY, TextSettingsActivityType.TERMS, TextSettingsActivityType.LIBRARIES)
annotation class TextSettingsActivityType {
    companion object {
        const val POLICY = 1
        const val TERMS = 2
        const val LIBRARIES = 3
    }
}
