/*
 * Contract for provisioning view models: an event on SSID changes, the current SSID, and a
 * connection check.
 */
package com.jalraren.android.ui.fragment.provision.base

import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseViewModel

interface BaseProvisionViewModel: BaseViewModel {

   val receiveSSIDEvent: SingleLiveEvent<Boolean>

   fun getSSID(): String?

   fun isDeviceConnectionAvailable(): Boolean

}
