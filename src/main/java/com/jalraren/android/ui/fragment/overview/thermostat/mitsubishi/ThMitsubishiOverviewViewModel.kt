/*
 * Contract for the Mitsubishi thermostat overview view-model. Heat and cool setpoints are
 * published as LiveData and changed by step buttons or seek-bar progress, with a separate
 * sendSetPoints call. It has no mode selection, only hold and user override.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModel

interface ThMitsubishiOverviewViewModel : BaseOverviewViewModel {

    val heatData: LiveData<Float>

    val coolData: LiveData<Float>

    fun updateUserOverride(isChecked: Boolean)

    fun sendHold(heldOn: Boolean)

    fun incrementHeat()

    fun decrementHeat()

    fun updateHeatBySeekBar(progress: Int)

    fun incrementCool()

    fun decrementCool()

    fun updateCoolBySeekBar(progress: Int)

    fun sendSetPoints()

    interface Factory : ViewModelProvider.Factory

}
