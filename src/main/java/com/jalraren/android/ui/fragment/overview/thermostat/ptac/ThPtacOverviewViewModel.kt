/*
 * Contract for the PTAC thermostat overview view-model. The fragment forwards mode, fan mode,
 * hold, user override and both setpoints as direct calls, and no LiveData is declared beyond
 * BaseOverviewViewModel's.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.ptac

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModel

interface ThPtacOverviewViewModel : BaseOverviewViewModel {

    fun setMode(mode: Int)

    fun setFanMode(fanMode: Int)

    fun setHold(isChecked: Boolean)

    fun updateUserOverride(isChecked: Boolean)

    fun setSetPoint(heatTemperature: Float, coolTemperature: Float)

    interface Factory : ViewModelProvider.Factory

}
