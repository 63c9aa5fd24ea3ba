/*
 * Contract for the CT thermostat overview view-model. Heat and cool setpoints are published as
 * LiveData and changed by step buttons or seek-bar progress, with a separate sendSetPoints call
 * alongside hold and mode actions.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.ct

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModel

interface ThCtOverviewViewModel : BaseOverviewViewModel {

    val heatData: LiveData<Float>

    val coolData: LiveData<Float>

    fun sendHold(heldOn: Boolean)

    fun thermostatModeSelected(mode: Int)

    fun incrementHeat()

    fun decrementHeat()

    fun updateHeatBySeekBar(progress: Int)

    fun incrementCool()

    fun decrementCool()

    fun updateCoolBySeekBar(progress: Int)

    fun sendSetPoints()

    interface Factory : ViewModelProvider.Factory

}
