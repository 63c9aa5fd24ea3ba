/*
 * Contract reporting whether a schedule has been modified.
 */
package com.jalraren.android.ui.listener.device_details

interface ScheduleState {
    fun isModified(): Boolean
}
