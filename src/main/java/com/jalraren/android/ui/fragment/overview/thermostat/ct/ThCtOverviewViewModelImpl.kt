/*
 * Backs a thermostat overview screen: it loads one thermostat from the local database, edits its
 * heat and cool setpoints, mode and hold in memory, and pushes changes to the remote API before
 * copying them into the database. Every write path works on the shared `device` object and acts
 * only when it is a `ThermostatCt`. The increment, decrement and seek bar methods change only that
 * object and publish the new value to `heatData` or `coolData`, so `sendSetPoints` must be called
 * afterwards to send them. Each remote call runs in a launched coroutine that sets `isLoading` to
 * true and clears it in `finally`, and sends any `SCNException` message to `errorMessage`.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.ct

import androidx.lifecycle.MutableLiveData
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModelImpl
import kotlinx.coroutines.launch

/**
 * The use cases are injected and the event receiver is passed to the base view model; the setpoint
 * range of 35 to 95 is enforced only by the private `can*` checks below.
 */
class ThCtOverviewViewModelImpl(
    eventReceiver: EventReceiver,
    private val thermostatModeUseCase: ThermostatModeUseCase,
    private val setpointUseCase: SetpointUseCase,
    private val sendThermostatHoldUseCase: SendThermostatHoldUseCase,
    private val dbThermostatUseCase: DBThermostatUseCase
) : BaseOverviewViewModelImpl(eventReceiver), ThCtOverviewViewModel {

    /**
     * Wraps an already built view model instance, so the provider hands back that same object
     * instead of constructing a new one.
     */
    class FactoryImpl(viewModel: ThCtOverviewViewModelImpl) : ViewModelProviderFactory<ThCtOverviewViewModel>(viewModel), ThCtOverviewViewModel.Factory

    /**
     * Created lazily and written only by the heat adjusters; `updateData` publishes the whole
     * device through `deviceData` and never sets this.
     */
    override val heatData: MutableLiveData<Float> by lazy { MutableLiveData<Float>() }
    override val coolData: MutableLiveData<Float> by lazy { MutableLiveData<Float>() }

    /**
     * Reloads the thermostat for `deviceId` from the database. Only `SCNException` is caught, so
     * any other failure is not turned into an error message.
     */
    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                // `device` is assigned before `deviceData` is published, so observers that react
                // to the new value and read `device` see the reloaded object.
                device = dbThermostatUseCase.getThermostatCt(deviceId).await()
                deviceData.value = device
            } catch (e: SCNException) {
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Sends both current setpoints together as one-element arrays with the unit "F". Because
     * `await` throws on failure, the database is updated only after the API call succeeds.
     */
    override fun sendSetPoints() {
        device?.let { d ->
            when (d) {
                is ThermostatCt -> {
                    resetCacheTimer()
                    launch {
                        isLoading.value = true
                        try {
                            setpointUseCase.setPoint(
                                arrayOf(d.email),
                                arrayOf(d.password),
                                intArrayOf(d.id),
                                intArrayOf(d.setPointType),
                                floatArrayOf(d.heatTemperature),
                                floatArrayOf(d.coolTemperature),
                                "F"
                            ).await()

                            // Each database update pairs the value column with a second column
                            // name; cool is written first, then heat.
                            dbThermostatUseCase.updateThermostatCtFloatFields(
                                intArrayOf(d.id),
                                "coolTemperature",
                                d.coolTemperature,
                                "lastModificationCool"
                            )

                            dbThermostatUseCase.updateThermostatCtFloatFields(
                                intArrayOf(d.id),
                                "heatTemperature",
                                d.heatTemperature,
                                "lastModificationHeat"
                            )
                        } catch (e: SCNException) {
                            errorMessage.value = e.message
                        } finally {
                            isLoading.value = false
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Uses the selected list `position` directly as the mode value and does nothing when it
     * already equals the current mode, so no request is sent again for the same choice.
     */
    override fun thermostatModeSelected(position: Int) {
        device?.let { d ->
            when (d) {
                is ThermostatCt -> {
                    if (d.mode != position) {
                        resetCacheTimer()
                        launch {
                            // The old mode is captured before it is overwritten, so an
                            // `SCNException` from the API or database step can restore it and keep
                            // the in-memory mode matching the last value that went through.
                            val previousMode = d.mode
                            isLoading.value = true
                            try {
                                d.mode = position
                                thermostatModeUseCase.thermostatMode(
                                    arrayOf(d.email),
                                    arrayOf(d.password),
                                    intArrayOf(d.id),
                                    d.mode
                                ).await()

                                // Reached only after the API call succeeds, which keeps the
                                // database from recording a mode the thermostat never received.
                                dbThermostatUseCase.updateThermostatCtIntFields(
                                    intArrayOf(d.id),
                                    "mode",
                                    d.mode,
                                    "lastModificationMode"
                                )
                            } catch (e: SCNException) {
                                // Rolls back the optimistic change made before the request.
                                d.mode = previousMode
                                errorMessage.value = e.message
                            } finally {
                                isLoading.value = false
                            }
                        }
                    }
                }
            }
        }
    }

    override fun sendHold(isChecked: Boolean) {
        device?.let { d ->
            when (d) {
                is ThermostatCt -> {
                    // Maps the switch state inversely: unchecked gives hold 1 and checked gives
                    // hold 0. The value is set on the device before the coroutine starts.
                    d.hold = if (isChecked.not()) 1 else 0
                    resetCacheTimer()
                    launch {
                        isLoading.value = true
                        try {
                            sendThermostatHoldUseCase.sendThermostatHold(
                                arrayOf(d.email),
                                arrayOf(d.password),
                                intArrayOf(d.id),
                                d.hold
                            ).await()

                            dbThermostatUseCase.updateThermostatCtIntFields(
                                intArrayOf(d.id),
                                "hold",
                                d.hold,
                                "lastModificationHold"
                            )
                        } catch (e: SCNException) {
                            errorMessage.value = e.message
                        } finally {
                            isLoading.value = false
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Raises heat by one degree while it is below 95: at 94 it becomes 95, and at 95 the check
     * fails and nothing changes.
     */
    override fun incrementHeat() {
        device?.let { d ->
            when (d) {
                is ThermostatCt -> {
                    if (canIncrementHeat()) {
                        d.heatTemperature += 1f
                        heatData.value = d.heatTemperature
                    }
                }
            }
        }
    }

    /**
     * Lowers heat by one degree while it is above 35: at 36 it becomes 35, and at 35 it stays
     * unchanged.
     */
    override fun decrementHeat() {
        device?.let { d ->
            when (d) {
                is ThermostatCt -> {
                    if (canDecrementHeat()) {
                        d.heatTemperature -= 1f
                        heatData.value = d.heatTemperature
                    }
                }
            }
        }
    }

    /**
     * Same one-degree step as heat, with the same 95 upper limit checked against the cool
     * setpoint.
     */
    override fun incrementCool() {
        device?.let { d ->
            when (d) {
                is ThermostatCt -> {
                    if (canIncrementCool()) {
                        d.coolTemperature += 1f
                        coolData.value = d.coolTemperature
                    }
                }
            }
        }
    }

    /**
     * Lowers cool by one degree down to 35; nothing is sent until `sendSetPoints`.
     */
    override fun decrementCool() {
        device?.let { d ->
            when (d) {
                is ThermostatCt -> {
                    if (canDecrementCool()) {
                        d.coolTemperature -= 1f
                        coolData.value = d.coolTemperature
                    }
                }
            }
        }
    }

    /**
     * Progress 0 gives 35 and progress 60 gives 95. This method does not clamp, so the bar's own
     * maximum sets the upper bound.
     */
    override fun updateHeatBySeekBar(progress: Int) {
        device?.let { d ->
            when (d) {
                is ThermostatCt -> {
                    // Seek bar progress is offset from the minimum setpoint of 35
                    d.heatTemperature = (progress + 35).toFloat()
                    heatData.value = d.heatTemperature
                }
            }
        }
    }

    override fun updateCoolBySeekBar(progress: Int) {
        device?.let { d ->
            when (d) {
                is ThermostatCt -> {
                    // Seek bar progress is offset from the minimum setpoint of 35
                    d.coolTemperature = (progress + 35).toFloat()
                    coolData.value = d.coolTemperature
                }
            }
        }
    }

    /**
     * Returns false for any device that is not a `ThermostatCt`, which also makes the callers skip
     * non-thermostat devices.
     */
    private fun canIncrementHeat(): Boolean {
        val d = device
        return if (d is ThermostatCt) {
            d.heatTemperature < 95
        } else {
            false
        }
    }

    /**
     * The lower bound is strict, so a value of exactly 35 cannot go lower.
     */
    private fun canDecrementHeat(): Boolean {
        val d = device
        return if (d is ThermostatCt) {
            d.heatTemperature > 35
        } else {
            false
        }
    }

    /**
     * Mirrors the heat lower-bound check for the cool setpoint.
     */
    private fun canDecrementCool(): Boolean {
        val d = device
        return if (d is ThermostatCt) {
            d.coolTemperature > 35
        } else {
            false
        }
    }

    /**
     * Mirrors the heat upper-bound check, so cool steps stop at 95.
     */
    private fun canIncrementCool(): Boolean {
        val d = device
        return if (d is ThermostatCt) {
            d.coolTemperature < 95
        } else {
            false
        }
    }
}
