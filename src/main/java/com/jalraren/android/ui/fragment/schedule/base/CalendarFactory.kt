/*
 * Returns a new Calendar for the default time zone and locale on every call.
 */
package com.jalraren.android.ui.fragment.schedule.base

import java.util.Calendar

internal object CalendarFactory : () -> Calendar {
    override fun invoke(): Calendar = Calendar.getInstance()
}
