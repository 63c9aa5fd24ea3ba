package com.jalraren.android.domain.entity.device.base

import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.domain.enums.device.thermostat.ThermostatHold
import com.jalraren.android.util.FirmwareUtils

/**
 * The offset range runs from 0 to 10 inclusive.
 */
const val BASE_MAX_OFFSET = 10
const val BASE_MIN_OFFSET = 0

/**
 * These 60 and 95 values seed minTemperature and maxTemperature until a device sets its own range.
 */
const val BASE_MAX_TEMPERATURE = 95
const val BASE_MIN_TEMPERATURE = 60

/**
 * 0x8000 is 32768, and the same 16-bit pattern read as signed is -32768, so a reading can carry
 * either form.
 */
const val WRONG_TEMPERATURE = 0x8000
const val NEGATIVE_WRONG_TEMPERATURE = -0x8000

/**
 * Base realisation of the thermostat
 * @property coolTemperature the target temperature on the cool mode
 * @property heatTemperature the target temperature on the heat mode
 * @property lastModificationCool time stamp when cool temperature was changed last time
 * @property lastModificationHeat time stamp when heat temperature was changed last time
 * @property lastModificationHold time stamp when hold was changed last time
 * @property setPointType current mode of the thermostat
 * @property state current state of the thermostat
 * @property maxTemperature maximum temperature that is supported by thermostat for the current mode
 * @property minTemperature minimum temperature that is supported by thermostat for the current mode
 * @property hold hold state of the thermostat, -1 if not available
 * @property firmware firmware version of the device
 */
abstract class Thermostat(id: Int,
                          @DeviceType deviceType: Int,
                          parent: Int): Device(id, deviceType, parent) {
  var coolTemperature = 0F

  var heatTemperature = 0F

  var lastModificationCool = 0L

  var lastModificationHeat = 0L

  var lastModificationHold = 0L

  var setPointType = 0

  var state = 0

  var maxTemperature = BASE_MAX_TEMPERATURE.toFloat()

  var minTemperature = BASE_MIN_TEMPERATURE.toFloat()

  /**
   * -1 means no hold is available, and isHoldSupport depends on it.
   */
  @ThermostatHold
  var hold = -1

  var firmware: String = ""

  /**
   * This is recomputed on each read, so it follows later changes to hold or firmware. Both
   * conditions must hold.
   */
  val isHoldSupport: Boolean
    get() = hold != -1 && FirmwareUtils.isHoldAvailableForFirmware(firmware)
}
