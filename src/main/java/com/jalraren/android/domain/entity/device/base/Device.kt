package com.jalraren.android.domain.entity.device.base

import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.ui.adapter.base.BaseItem

/**
 * Base realisation of the device object
 * @property id object identifier
 * @property lastUpdate last update timestamp
 * @property deviceType type of the device
 * @property parent item in database that holds record about this device
 * @property name human readable name that is displayed in UI app for the user
 * @property groupName the group name of [Device]
 */
abstract class Device(open val id: Int,
                      @DeviceType open val deviceType: Int,
                      open val parent: Int
                      ): BaseItem {

  var lastUpdate: Long = 0

  /**
   * "-" is the default shown until a name is assigned.
   */
  var name: String = "-"

  var groupName: String = "-"

  var mac: String = "-"

  /**
   * Email address. Useful for meters only
   */
  var email: String = ""

  /**
   * User password. Useful for meters only
   */
  var password: String = ""

  /**
   * Function is designed to check if current object is the same as you expect.
   * You can use this function to find changed object in list.
   *
   * @param other object to check
   * @return true in case if it is the same, false otherwise
   */
  override fun isItemTheSame(other: BaseItem): Boolean {
    // Identity is by id alone across every Device subclass. Whether the contents changed is left
    // to isContentsTheSame.
    if (other !is Device) return false

    return this.id == other.id
  }
}
