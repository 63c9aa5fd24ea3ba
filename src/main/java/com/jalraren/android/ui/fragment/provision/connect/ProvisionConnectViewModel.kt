/*
 * Declares the view model contract for the provision connect step. One-shot events report the
 * outcomes of the MAC check and of adding a device, and groupsData streams the group list.
 * addDevice takes a group, type, MAC and name, and code and mac are exposed as plain values.
 */
package com.jalraren.android.ui.fragment.provision.connect

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.domain.entity.Group
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.fragment.provision.base.BaseProvisionViewModel

interface ProvisionConnectViewModel : BaseProvisionViewModel {

    interface Factory : ViewModelProvider.Factory

    val receiveCheckMacEvent: SingleLiveEvent<Boolean>
    val receiveDeviceAddingEvent: SingleLiveEvent<Boolean>
    val groupsData: LiveData<List<Group>>
    val code: String
    val mac: String

    fun onUpdateDataEvent(ifSingleSSID: Boolean)
    fun checkMac()
    fun addDevice(group: Int, type: Int, mac: String, name: String)
    fun isAvailable(): Boolean
}
