package com.jalraren.android.extension

import com.jalraren.android.util.C
import com.jalraren.android.util.UiUtils

/**
 * dp to px with the screen density.
 */
fun Int.getPx(): Int = UiUtils.dpToPx(this)

fun String.isCelsius(): Boolean = this == C.Unit.CELSIUS

fun Float.toFahrenheit(): Float = this * 9f / 5f + 32f
