/*
 * A list item for a control group that carries a header, a device count, a Uri and a device type.
 * Items are matched by header alone, while content equality checks the other three fields.
 */
package com.jalraren.android.domain.entity

import android.net.Uri

import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.ui.adapter.base.BaseItem

data class CtlGroup(
    val header: Int,
    val devicesCount: Int,
    val uri: Uri,
    @DeviceType val deviceType: Int
) : BaseItem {

    override fun isItemTheSame(other: BaseItem) = if (other is CtlGroup) {
        header == other.header
    } else false

    override fun isContentsTheSame(other: BaseItem) = if (other is CtlGroup) {
        devicesCount == other.devicesCount &&
                uri == other.uri &&
                deviceType == other.deviceType
    } else false

}
