/*
 * Contract for the Emerson thermostat overview view-model. Heat and cool setpoints and their
 * on/off states are published as LiveData, and setpoints change by step buttons or seek-bar
 * progress. A separate sendSetPoints call sits alongside hold, mode and user-override actions.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.emerson

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModel

interface ThEmersonOverviewViewModel : BaseOverviewViewModel {

    val heatData: LiveData<Float>

    val coolData: LiveData<Float>

    val heatStateData: LiveData<Boolean>

    val coolStateData: LiveData<Boolean>

    fun sendHold(heldOn: Boolean)

    fun thermostatModeSelected(mode: Int)

    fun incrementHeat()

    fun decrementHeat()

    fun updateHeatBySeekBar(progress: Int)

    fun incrementCool()

    fun decrementCool()

    fun updateCoolBySeekBar(progress: Int)

    fun sendSetPoints()

    fun updateUserOverride(isChecked: Boolean)

    interface Factory : ViewModelProvider.Factory

}
