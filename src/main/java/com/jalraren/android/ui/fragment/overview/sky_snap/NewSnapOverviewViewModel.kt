/*
 * Contract for the new-snap overview view-model. Dimmer and sensor state flow out as LiveData for
 * the view to observe, and relay, dimmer and sensor actions flow in as plain calls.
 */
package com.jalraren.android.ui.fragment.overview.sky_snap

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.domain.enums.device.new_snap.DimmerType
import com.jalraren.android.domain.enums.device.new_snap.RelayType
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModel

import kotlin.Pair

interface NewSnapOverviewViewModel : BaseOverviewViewModel {

    /**
     * Each emission carries the dimmer type together with its integer value, so one stream can
     * serve several dimmers.
     */
    val dimmerData: LiveData<Pair<DimmerType, Int>>

    /**
     * Pairs a sensor reading with its units text.
     */
    val sensorData: LiveData<Pair<Float, String>>

    fun onViewCreated()

    fun sendRelay(relayType: RelayType, position: Int)

    fun sendDimmer(dimmerType: DimmerType)

    fun updateDimmer(dimmerType: DimmerType, progress: Int)

    fun incrementDimmer(dimmerType: DimmerType)

    fun decrementDimmer(dimmerType: DimmerType)

    fun sensorSelected(position: Int)

    interface Factory : ViewModelProvider.Factory

}
