package com.jalraren.android.domain.entity.device.base

import com.jalraren.android.domain.enums.device.DeviceType

const val RFA_Z109_EAGLE = "RFA-Z109 EAGLE"

const val RAINFOREST_AUTOMATION_INC = "Rainforest Automation, Inc."

/**
 * Meter is sensor that is used to get information about current energy consumption.
 * @property power current energy consumption
 * @property total energy consumed in all
 * @property mdl model information data
 * @property mfg manufacturer data
 * @property url address of server to communicate with meter
 */
abstract class Meter(id: Int,
                     @DeviceType deviceType: Int,
                     parent: Int): Device(id, deviceType, parent) {

  /**
   * This is current consumption, unlike the target power held by WaterHeater.
   */
  var power = 0F

  var total = 0F

  var mdl = ""

  var mfg = ""

  var url = ""
}
