package com.jalraren.android.domain.entity.device

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils

import com.jalraren.android.domain.entity.Commodity
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.ui.adapter.base.BaseItem
import com.jalraren.android.domain.entity.device.base.WRONG_TEMPERATURE

/**
 * Water Heater model
 */
data class WaterHeater(override val id: Int,
                       @DeviceType override val deviceType: Int,
                       override val parent: Int
) : Device(id, deviceType, parent)
{

  /**
   * Date of last modifications settings
   */
  var lastModification: Long = 0

  /**
   * Last schedule sent to server
   */
  var lastSentSchedule: String? = null

  /**
   * Capacity of the water heater.
   */
  var capacity: Float = 0F

  /**
   * Date of last modifications user override
   */
  var lastModificationUserOverride: Long = 0

  /**
   * the heater is heating or not.
   */
  var on: Int = 0

  /**
   * override if need.
   */
  var override: Int = 0

  /**
   * userOverride that was initiated by user.
   */
  var userOverride: Int = 0

  /**
   * the water heater's operation mode.
   * current operation state
   * OS_NORMAL                           =   0   # Normal (no system modes active)
   * OS_HOT_WATER_FW_VERSION_ERROR       =   1   # Hot Water error, FCU firmware is not capable
   * OS_HOT_WATER_COMM_ERROR             =   2   # Hot Water error, no communication
   * OS_HOT_WATER_NO_FLOW                =   3   # Hot Water error, no flow
   * OS_HOT_WATER_WRONG_STATUS           =   4   # Hot Water error, heater returned incorrect status
   * OS_HOT_WATER_COMMAND_TIMEOUT        =   5   # Hot Water error, heater did not complete its command
   * OS_HOT_WATER_TANK_TEMPERATURE_DOWN =   6   # Hot Water error, Tank temperature is down
   * OS_HOT_WATER_TANK_TEMPERATURE_UP   =   7   # Hot Water error, Tank temperature is up
   * OS_HOT_WATER_OVERHEAT_ERROR        =   8   # Hot Water error, water heater temerature is high
   * OS_HOT_WATER_ELEMENT_FAILURE       =   9   # Hot Water error, element may have failed
   * OS_HOT_WATER_SENSOR_FAILURE        =   10  # Hot Water error, sensor is malfunctioning
   * OS_HOT_WATER_TIMER_ERROR           =   11  # Hot Water error, timer error
   * OS_HOT_WATER_UNKNOWN               =   12  # Hot Water (Unknown)
   * OS_OFF                         =   13  # No data has been received from water heater
   */
  var operationalState: Int = 13

  /**
   * sensor1's current temperature.
   */
  var sensor1: Int = WRONG_TEMPERATURE

  /**
   * sensor2's current temperature.
   */
  var sensor2: Int = WRONG_TEMPERATURE

  /**
   * target power during operation.
   */
  var power: Float = 0F

  /**
   * firmware info
   */
  var firmware: String = ""

  /**
   * build time info
   */
  var buildTime: String = ""

  /**
   * Water Heater commodities
   */
  var commodities: MutableList<Commodity> = mutableListOf()

  /**
   * This function checks that content of a water heater fully equals to other water heater
   * Use this method only for databases objects to check that content was change.
   * @param other item to compare with
   * @return true in case that content fully equal to other object
   */
  override fun isContentsTheSame(other: BaseItem): Boolean {
    // A null or any non-WaterHeater argument fails this check, so the result is false.
    if (other !is WaterHeater) return false

    // id is not compared here because isItemTheSame already matches on id. name, mac, email and
    // password are also left out, so a change in only those still reports the same contents.
    if (this.deviceType != other.deviceType) return false
    if (this.parent != other.parent) return false

    if (this.on != other.on) return false
    if (this.operationalState != other.operationalState) return false
    if (this.sensor1 != other.sensor1) return false
    if (this.sensor2 != other.sensor2) return false
    if (this.override != other.override) return false
    if (this.userOverride != other.userOverride) return false
    // Float != follows IEEE rules, so a NaN power never equals itself and always counts as
    // changed.
    if (this.power != other.power) return false

    if (this.capacity != other.capacity) return false
    if (this.lastModification != other.lastModification) return false
    if (this.firmware != other.firmware) return false
    if (this.buildTime != other.buildTime) return false
    if (this.lastSentSchedule != other.lastSentSchedule) return false
    if (this.lastModificationUserOverride != other.lastModificationUserOverride) return false

    // List equality is ordered, so the same commodities in a different order count as a change.
    if (this.commodities != other.commodities) return false

    return this.lastUpdate == other.lastUpdate
  }

  companion object {
    /**
     * This method creates [WaterHeater] object from DB cursor
     * @param cursor database cursor
     */
    fun fromCursor(cursor: Cursor): WaterHeater {
      // Copies the cursor's current row, keyed by column name, so the cursor must already be
      // positioned on a row.
      val values = ContentValues()
      DatabaseUtils.cursorRowToContentValues(cursor, values)

      // toString() before parsing accepts the value whatever type it was stored as. A missing or
      // null column gives 0, and a non-numeric string throws NumberFormatException.
      val id = values["id"]?.toString()?.toInt() ?: 0
      val deviceType = values["type"]?.toString()?.toInt() ?: 0
      val parent = values["parent"]?.toString()?.toInt() ?: 0

      // id, type and parent are vals, so they are fixed here. Everything below is assigned
      // afterwards.
      val device = WaterHeater(id, deviceType, parent)

      // When a column is absent or null, apply is skipped and the field keeps its default.
      values["name"]?.apply {
        device.name = toString()
      }

      values["lastUpdate"]?.apply {
        device.lastUpdate = toString().toLong()
      }

      values["lastModification"]?.apply {
        device.lastModification = toString().toLong()
      }

      // The "isOnOrOff" column fills the on field.
      values["isOnOrOff"]?.apply {
        device.on = toString().toInt()
      }

      // Without this column the state stays 13 (OS_OFF).
      values["operationalState"]?.apply {
        device.operationalState = toString().toInt()
      }

      // Without this column the reading stays 0x8000, the same value as WRONG_TEMPERATURE.
      values["sensor1"]?.apply {
        device.sensor1 = toString().toInt()
      }

      values["sensor2"]?.apply {
        device.sensor2 = toString().toInt()
      }

      values["override"]?.apply {
        device.override = toString().toInt()
      }

      values["userOverride"]?.apply {
        device.userOverride = toString().toInt()
      }
      // The column name is upper case "MAC".
      values["MAC"]?.apply {
        device.mac = toString()
      }

      values["firmware"]?.apply {
        device.firmware = toString()
      }

      values["buildTime"]?.apply {
        device.buildTime = toString()
      }

      values["email"]?.apply {
        device.email = toString()
      }

      values["password"]?.apply {
        device.password = toString()
      }

      values["lastSentSchedule"]?.apply {
        device.lastSentSchedule = toString()
      }

      values["lastModificationUserOverride"]?.apply {
        device.lastModificationUserOverride = toString().toLong()
      }

      // capacity, power and commodities are never read from the cursor and keep their defaults.
      return device
    }
  }
}
