/*
 * Contract for details view models: the list items to show, the current device, and loading by a
 * device id.
 */
package com.jalraren.android.ui.fragment.details.base

import androidx.lifecycle.LiveData
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseViewModel

interface BaseDetailsViewModel : BaseViewModel {

    val itemsData: LiveData<List<BaseListItem>>

    var device: Device?

    fun updateData(deviceId: Int)
}
