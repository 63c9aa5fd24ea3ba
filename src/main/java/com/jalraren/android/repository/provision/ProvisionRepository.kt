/*
 * Declares the state of a Wi-Fi provisioning form: the chosen SSID, channel, security and
 * password, plus the option lists they are picked from.
 */
package com.jalraren.android.repository.provision

import com.jalraren.android.data.api.entity.provison.ApiNetworkItem

interface ProvisionRepository {

    val SSID: String
    val channel: String
    val channelPosition: Int
    val security: String
    val securityPosition: Int
    val password: String

    val SSIDList: List<String>
    val staticSecurityList: List<String>
    val staticChannelsList: List<String>

    /**
     * Takes a nullable list of scanned networks.
     */
    fun setNetworksList(networksList: List<ApiNetworkItem>?)
    fun setSelectedSSID(text: String?)
    fun setSelectedSecurity(text: String?)
    fun setSelectedChannel(text: String?)
    fun setSelectedPassword(text: String)

    fun clear()
}
