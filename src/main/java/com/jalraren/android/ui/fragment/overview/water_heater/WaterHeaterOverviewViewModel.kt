/*
 * Defines the water heater overview view model: a Factory type and two switch-driven calls taking
 * a checked state.
 */
package com.jalraren.android.ui.fragment.overview.water_heater

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModel

interface WaterHeaterOverviewViewModel : BaseOverviewViewModel {

    interface Factory : ViewModelProvider.Factory

    fun updateUserOverride(isChecked: Boolean)

    fun loadShed(isChecked: Boolean)

}
