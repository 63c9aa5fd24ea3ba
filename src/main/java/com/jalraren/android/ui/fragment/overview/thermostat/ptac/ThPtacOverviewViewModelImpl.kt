/*
 * Backs the overview screen of a PTAC thermostat: it loads the device from the local database and
 * applies user changes to mode, fan mode, hold, user override and setpoints. Each setter changes
 * the in-memory ThermostatPtac held in device, resets the cache timer, then in a coroutine sends
 * the value through its API use case and, once that returns, writes it to the database with the
 * name of its modification field. isLoading stays true for the whole call and is cleared in
 * finally, and an SCNException message goes to errorMessage. The setters act only when device
 * holds a ThermostatPtac, which updateData stores.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.ptac

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModelImpl
import kotlinx.coroutines.launch

class ThPtacOverviewViewModelImpl(eventReceiver: EventReceiver,
                                  private val thermostatModeUseCase: ThermostatModeUseCase,
                                  private val fanModeUseCase: FanModeUseCase,
                                  private val setpointUseCase: SetpointUseCase,
                                  private val sendThermostatHoldUseCase: SendThermostatHoldUseCase,
                                  private val setUserOverrideUseCase: SetOverrideUseCase,
                                  private val dbThermostatUseCase: DBThermostatUseCase)
  : BaseOverviewViewModelImpl(eventReceiver),
    ThPtacOverviewViewModel {

  override fun updateData() {
    launch {
      isLoading.value = true
      try {
        // deviceId must already be set; device keeps the same object that deviceData publishes, so
        // the setters below change what the screen holds.
        device = dbThermostatUseCase.getThermostatPtac(deviceId).await()
        deviceData.value = device
      } catch (exception: SCNException) {
        errorMessage.value = exception.message
      } finally {
        isLoading.value = false
      }
    }
  }

  override fun setMode(mode: Int) {
    (device as? ThermostatPtac)?.let { ptac ->
      ptac.mode = mode
      // The in-memory field is changed before the server call, so if the call throws, device keeps
      // the new value while the database keeps the old one.
      resetCacheTimer()
      launch {
        isLoading.value = true
        try {
          thermostatModeUseCase.thermostatMode(
            arrayOf(ptac.email), arrayOf(ptac.password), intArrayOf(ptac.id), ptac.mode)
            .await()
          // Reached only when await returns without an exception, so the stored mode changes only
          // after the server call succeeds.
          dbThermostatUseCase.updateThermostatPtacIntFields(intArrayOf(ptac.id), "mode", ptac.mode, "lastModificationMode")
        } catch (exception: SCNException) {
          errorMessage.value = exception.message
        } finally {
          isLoading.value = false
        }
      }
    }
  }

  override fun setFanMode(fanMode: Int) {
    (device as? ThermostatPtac)?.let { ptac ->
      ptac.fanMode = fanMode
      resetCacheTimer()
      launch {
        isLoading.value = true
        try {
          fanModeUseCase.fanMode(
            arrayOf(ptac.email), arrayOf(ptac.password), intArrayOf(ptac.id), ptac.fanMode)
            .await()
          // The database write also carries the name of the modification field for the fan, in the
          // same form as the mode setter.
          dbThermostatUseCase.updateThermostatPtacIntFields(intArrayOf(ptac.id), "fanMode", ptac.fanMode, "lastModificationFan")
        } catch (exception: SCNException) {
          errorMessage.value = exception.message
        } finally {
          isLoading.value = false
        }
      }
    }
  }

  override fun setHold(isChecked: Boolean) {
    (device as? ThermostatPtac)?.let { ptac ->
      ptac.hold = if (isChecked) 0 else 1
      resetCacheTimer()
      launch {
        isLoading.value = true
        try {
          sendThermostatHoldUseCase.sendThermostatHold(
            arrayOf(ptac.email), arrayOf(ptac.password), intArrayOf(ptac.id), ptac.hold)
            .await()
          dbThermostatUseCase.updateThermostatPtacIntFields(intArrayOf(ptac.id), "holdMode", ptac.hold, "lastModificationHold")
        } catch (exception: SCNException) {
          errorMessage.value = exception.message
        } finally {
          isLoading.value = false
        }
      }
    }
  }

  override fun updateUserOverride(isChecked: Boolean) {
    (device as? ThermostatPtac)?.let { ptac ->
      if (ptac.userOverride != if (isChecked) 1 else 0) {
        resetCacheTimer()
        ptac.userOverride = if (isChecked) 1 else 0
        launch {
          isLoading.value = true
          try {
            // Unlike the other setters, this call passes no email or password, only the device id
            // and the new value.
            setUserOverrideUseCase.setUserOverride(
              intArrayOf(ptac.id), ptac.userOverride)
              .await()
            dbThermostatUseCase.updateThermostatPtacIntFields(intArrayOf(ptac.id), "userOverride", ptac.userOverride, "lastModificationUserOverride")
          } catch (exception: SCNException) {
            errorMessage.value = exception.message
          } finally {
            isLoading.value = false
          }
        }
      }
    }
  }

  override fun setSetPoint(heatTemperature: Float, coolTemperature: Float) {
    (device as? ThermostatPtac)?.let { ptac ->
      resetCacheTimer()
      launch {
        isLoading.value = true
        try {
          // Both temperatures go to the API in Fahrenheit with the device's setPointType, even
          // when one of them is -1.
          setpointUseCase.setPoint(
            arrayOf(ptac.email), arrayOf(ptac.password), intArrayOf(ptac.id), intArrayOf(ptac.setPointType), floatArrayOf(heatTemperature), floatArrayOf(coolTemperature), "F")
            .await()
          // a temperature of -1 is not stored locally
          if (heatTemperature != -1f)
            // With heat 68 and cool -1, only heatTemperature and its modification field are
            // written.
            dbThermostatUseCase.updateThermostatPtacFloatFields(intArrayOf(ptac.id), "heatTemperature", heatTemperature, "lastModificationHeat")
          if (coolTemperature != -1f)
            dbThermostatUseCase.updateThermostatPtacFloatFields(intArrayOf(ptac.id), "coolTemperature", coolTemperature, "lastModificationCool")
        } catch (exception: SCNException) {
          errorMessage.value = exception.message
        } finally {
          isLoading.value = false
        }
      }
    }
  }

  /**
   * Wraps an already built view model instance and passes it to ViewModelProviderFactory for the
   * ThPtacOverviewViewModel type.
   */
  class FactoryImpl(viewModel: ThPtacOverviewViewModelImpl)
    : ThPtacOverviewViewModel.Factory, ViewModelProviderFactory<ThPtacOverviewViewModel>(viewModel)
}
