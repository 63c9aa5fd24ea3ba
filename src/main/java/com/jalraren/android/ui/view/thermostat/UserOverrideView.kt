/*
 * Thermostat panel row holding a user-override switch: the layout is inflated at construction, and
 * bind mirrors the thermostat's override flag and forwards user toggles to a callback.
 */
package com.jalraren.android.ui.view.thermostat

import android.annotation.SuppressLint
import android.content.Context

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat

import com.jalraren.android.R
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac

@SuppressLint("ViewConstructor")
class UserOverrideView(context: Context) : LinearLayoutCompat(context),
    PtacThermostatControlView.PtacThermostatBindableView {

    lateinit var userOverrideSwitch: SwitchCompat

    init {
        init(context)
    }

    override fun bind(thermostat: ThermostatPtac?, callback: Any?) {
        // A non-null callback that is not a UserOverrideViewCallback throws ClassCastException
        // here.
        val userOverrideViewCallback: UserOverrideViewCallback? =
            callback as UserOverrideViewCallback?
        userOverrideSwitch.isChecked = thermostat?.userOverride == 1
        userOverrideSwitch.setOnCheckedChangeListener { _, isChecked ->
            userOverrideViewCallback?.onUserOverrideChanged(isChecked)
        }
    }

    private fun init(context: Context) {
        userOverrideSwitch =
            inflate(context, R.layout.view_user_override, this).findViewById(R.id.switch_user_override)
    }
}
