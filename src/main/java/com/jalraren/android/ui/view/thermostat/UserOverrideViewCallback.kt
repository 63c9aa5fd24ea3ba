/*
 * Receives the new checked state when the user-override switch is toggled.
 */
package com.jalraren.android.ui.view.thermostat

interface UserOverrideViewCallback {
    fun onUserOverrideChanged(isChecked: Boolean)
}
