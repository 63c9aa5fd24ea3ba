/*
 * Declares the contract for a view model that adds devices: a stream of groups, Boolean result
 * events for the MAC check and for device creation, and a factory type for ViewModelProvider.
 */
package com.jalraren.android.ui.fragment.add_device

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.domain.entity.Group
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseViewModel

interface AddDeviceViewModel : BaseViewModel {

  fun getGroups(): LiveData<List<Group>>

  val checkMacEvent: SingleLiveEvent<Boolean>

  val addDeviceEvent: SingleLiveEvent<Boolean>

  fun checkMAC(mac: String)

  fun addDevice(group: Int, type: Int, mac: String, name: String)

  interface Factory : ViewModelProvider.Factory
}
