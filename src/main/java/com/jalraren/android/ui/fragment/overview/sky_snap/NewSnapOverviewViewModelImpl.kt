/*
 * Backs a device overview screen that loads a NewSkySnap from the local store and keeps two dimmer
 * levels and two relay positions in memory. Dimmer commands, relay commands and sensor choices go
 * out through the injected use cases. updateData, sensorSelected, sendDimmer and sendRelay each
 * run in a coroutine from the base class's launch. Each sets isLoading, turns an SCNException into
 * errorMessage and clears isLoading in finally. Dimmer edits from the UI are bounded to 0..100 and
 * published on dimmerData, but only sendDimmer sends a level to the device; sensorSelected,
 * sendDimmer and sendRelay call resetCacheTimer before launching.
 */
package com.jalraren.android.ui.fragment.overview.sky_snap

import androidx.lifecycle.MutableLiveData
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import com.jalraren.android.domain.enums.device.new_snap.DimmerType
import com.jalraren.android.domain.enums.device.new_snap.RelayType
import com.jalraren.android.domain.interactor.api.device_dimmer.DeviceDimmerUseCase
import com.jalraren.android.domain.interactor.api.device_relay.DeviceRelayUseCase
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModelImpl
import kotlinx.coroutines.launch

class NewSnapOverviewViewModelImpl(
    eventReceiver: EventReceiver,
    private val deviceDimmerUseCase: DeviceDimmerUseCase,
    private val deviceRelayUseCase: DeviceRelayUseCase,
    private val dbSnapUseCase: DBSkySnapUseCase

) : BaseOverviewViewModelImpl(eventReceiver), NewSnapOverviewViewModel {
//------------------------------------------------------------------------------------------------
// region NewSnapOverviewViewModel Interface
//------------------------------------------------------------------------------------------------

    override val dimmerData: MutableLiveData<Pair<DimmerType, Int>> by lazy { MutableLiveData<Pair<DimmerType, Int>>() }
    /**
     * Holds the selected sensor's reading and units, and is written only when sensorSelected picks
     * a different index.
     */
    override val sensorData: MutableLiveData<Pair<Float, String>> by lazy { MutableLiveData<Pair<Float, String>>() }

    /**
     * Replaces the base class's device with the stored NewSkySnap for deviceId and republishes it
     * on deviceData; if the lookup throws SCNException, the previous device stays in place.
     */
    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                device = dbSnapUseCase.getNewSkySnap(deviceId).await()
                deviceData.value = device
            } catch (exception: SCNException) {
                errorMessage.value = exception.message

            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * LiveData keeps only its latest value, so an observer that starts observing after this call
     * receives only the DIMMER_2 pair.
     */
    override fun onViewCreated() {
        dimmerData.value = Pair(DimmerType.DIMMER_1, dimmer1)
        dimmerData.value = Pair(DimmerType.DIMMER_2, dimmer2)
    }

    override fun sensorSelected(position: Int) {
        // Does nothing, not even toggling isLoading, unless the current device is a NewSkySnap.
        val device = this.device as? NewSkySnap
            ?: return

        resetCacheTimer()
        launch {
            isLoading.value = true
            try {
                // Choosing the current index only toggles isLoading; position must be a valid
                // index into sensors, and only SCNException is caught here.
                if (device.currentSensor != position) {
                    device.currentSensor = position
                    val sensor = device.sensors[position]
                    sensorData.value = Pair(sensor.data, sensor.units)
                    // The in-memory index is changed before this write, so if the write throws,
                    // device.currentSensor and the store disagree.
                    dbSnapUseCase.updateNewSkySnapIntField(device.id, "currentSensor", device.currentSensor)
                }
            } catch (exception: SCNException) {
                errorMessage.value = exception.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Arrow taps move a level by one step, and updateDimmer sets it directly; none of these three
     * methods contacts the device.
     */
    override fun incrementDimmer(dimmer: DimmerType) {
        when(dimmer) {
            DimmerType.DIMMER_1 -> incrementDimmer1()
            DimmerType.DIMMER_2 -> incrementDimmer2()
        }
    }

    override fun decrementDimmer(dimmer: DimmerType) {
        when(dimmer) {
            DimmerType.DIMMER_1 -> decrementDimmer1()
            DimmerType.DIMMER_2 -> decrementDimmer2()
        }
    }

    override fun sendDimmer(dimmer: DimmerType) {
        // Reads the field when it is called inside the coroutine, so the level sent is the one
        // current at send time.
        fun getDimmerValue() =
            if (dimmer == DimmerType.DIMMER_1) dimmer1 else dimmer2

        resetCacheTimer()
        launch {
            isLoading.value = true
            try {
                // This check runs inside the coroutine, so a device that is not a NewSkySnap still
                // sets isLoading and then clears it in finally.
                val device = this@NewSnapOverviewViewModelImpl.device as? NewSkySnap
                    ?: return@launch
                val response = deviceDimmerUseCase.sendDeviceDimmer(device.id, dimmer.id, getDimmerValue()).await()

            } catch (exception: SCNException) {
                errorMessage.value = exception.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun sendRelay(relayType: RelayType, position: Int) {
        val device = this.device as? NewSkySnap
            ?: return

        // Position 0 is the initial stored value, and no positive position can equal it, so the
        // first valid choice for each relay always sends.
        if (position <= 0) {
            return
        }

        resetCacheTimer()
        launch {
            isLoading.value = true

            try {
                // A position equal to the stored one for that relay ends the coroutine without a
                // request. The new position is stored once the request has completed.
                when(relayType) {
                    RelayType.RELAY_1 ->
                        if (position == relay1Position) {
                            return@launch
                        }
                    RelayType.RELAY_2 ->
                        if (position == relay2Position) {
                            return@launch
                        }
                }

                // Only the parity of the position is sent: position 1 sends 1, position 2 sends 0
                // and position 3 sends 1.
                val response = deviceRelayUseCase
                    .sendDeviceRelay(device.id, relayType.id, position % 2).await()

                // The position is stored only after the request completes, so after a failed
                // request the same position can be sent again.
                when(relayType) {
                    RelayType.RELAY_1 -> relay1Position = position
                    RelayType.RELAY_2 -> relay2Position = position
                }

            } catch (exception: SCNException) {
                errorMessage.value = exception.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun updateDimmer(dimmerType: DimmerType, progress: Int) {
        when(dimmerType) {
            DimmerType.DIMMER_1 -> updateDimmer1(progress)
            DimmerType.DIMMER_2 -> updateDimmer2(progress)
        }
    }

//------------------------------------------------------------------------------------------------
// endregion
//------------------------------------------------------------------------------------------------



//------------------------------------------------------------------------------------------------
// region Class Property
//------------------------------------------------------------------------------------------------
    companion object {
        private const val DIMMER_1 = "dimmer1"
        private const val DIMMER_2 = "dimmer2"
        private const val RELAY_1 = "relay1"
        private const val RELAY_2 = "relay2"

        /**
         * These are inclusive bounds for both levels, and every increment, decrement and progress
         * update keeps within them.
         */
        private const val MAX_DIMMER_VALUE = 100
        private const val MIN_DIMMER_VALUE = 0
    }

    /**
     * Dimmer levels start at 0 and live only in this view model; nothing here reads them from the
     * device.
     */
    private var dimmer1 = 0
    private var dimmer2 = 0
    private var relay1Position = 0
    private var relay2Position = 0


//------------------------------------------------------------------------------------------------
// endregion
//------------------------------------------------------------------------------------------------



//------------------------------------------------------------------------------------------------
// region Private Methods
//------------------------------------------------------------------------------------------------

    private fun incrementDimmer1() =
        with(dimmer1) {
            // Here this is the value of dimmer1 at the moment of the call: at 100 the check 101 <=
            // 100 fails, so the level and the LiveData stay unchanged.
            if (this + 1 <= MAX_DIMMER_VALUE) {
                dimmer1++
                dimmerData.value = Pair(DimmerType.DIMMER_1, dimmer1)
            }
        }

    private fun incrementDimmer2() =
        with(dimmer2) {
            // Same bound as DIMMER_1, applied to dimmer2.
            if (this + 1 <= MAX_DIMMER_VALUE) {
                dimmer2++
                dimmerData.value = Pair(DimmerType.DIMMER_2, dimmer2)
            }
        }

    private fun decrementDimmer1() =
        with(dimmer1) {
            // At 0 the check -1 >= 0 fails, so the level cannot go below MIN_DIMMER_VALUE.
            if (this - 1 >= MIN_DIMMER_VALUE) {
                dimmer1--
                dimmerData.value = Pair(DimmerType.DIMMER_1, dimmer1)
            }
        }

    private fun decrementDimmer2() =
        with(dimmer2) {
            // Same lower bound as DIMMER_1, applied to dimmer2.
            if (this - 1 >= MIN_DIMMER_VALUE) {
                dimmer2--
                dimmerData.value = Pair(DimmerType.DIMMER_2, dimmer2)
            }
        }

    private fun updateDimmer1(progress: Int) {
        // Out-of-range progress is ignored, not clamped: 150 or -5 leaves dimmer1 and dimmerData
        // as they were.
        if (progress in MIN_DIMMER_VALUE..MAX_DIMMER_VALUE) {
            dimmer1 = progress
            dimmerData.value = Pair(DimmerType.DIMMER_1, dimmer1)
        }
    }

    /**
     * Same range rule as updateDimmer1, applied to dimmer2.
     */
    private fun updateDimmer2(progress: Int) {
        if (progress in MIN_DIMMER_VALUE..MAX_DIMMER_VALUE) {
            dimmer2 = progress
            dimmerData.value = Pair(DimmerType.DIMMER_2, dimmer2)
        }
    }

//------------------------------------------------------------------------------------------------
// endregion
//------------------------------------------------------------------------------------------------



//------------------------------------------------------------------------------------------------
// region Factory Implementation
//------------------------------------------------------------------------------------------------

    class FactoryImpl(viewModel: NewSnapOverviewViewModelImpl)
        : ViewModelProviderFactory<NewSnapOverviewViewModel>(viewModel), NewSnapOverviewViewModel.Factory

//------------------------------------------------------------------------------------------------
// endregion
//------------------------------------------------------------------------------------------------

}
