/*
 * Declares the view model contract for the provisioning Wi-Fi setup step. Getters expose the SSID
 * list, the chosen SSID, password, channel and security, and the list positions of the channel and
 * security. Setters record the user's choices. Network refresh and firmware start are requested
 * through method calls, and one-shot events report networks, errors and firmware completion.
 */
package com.jalraren.android.ui.fragment.provision.setup

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.fragment.provision.base.BaseProvisionViewModel

interface ProvisionSetupViewModel : BaseProvisionViewModel {

    interface Factory : ViewModelProvider.Factory

    val availableNetworksEvent: SingleLiveEvent<Boolean>
    val firmwareFinishEvent: SingleLiveEvent<Boolean>
    val availableNetworksErrorEvent: SingleLiveEvent<String>

    fun getSSIDList(): List<String>
    fun getSelectedSSID(): String
    fun getPassword(): String
    fun getChannel(): String
    fun getSecurity(): String
    fun getChannelPosition(): Int
    fun getSecurityPosition(): Int
    fun getStaticSecurityList(): List<String>
    fun getStaticChannelsList(): List<String>

    fun updateNetworks()
    fun startFirmware(ipType: String, ssid: String, password: String, channel: String, security: String, verify: Boolean)

    fun setSelectedSSID(selectedSSID: String)
    fun setSelectedPassword(selectedPassword: String)
    fun setSelectedSecurity(selectedSecurity: String)
    fun setSelectedChannel(selectedChannel: String)
}
