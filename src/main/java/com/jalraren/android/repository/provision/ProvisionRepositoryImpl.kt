/*
 * Holds Wi-Fi provisioning choices in memory, derived from a scanned network list. setNetworksList
 * filters that list and selects its first SSID. setSelectedSSID then reloads security and channel
 * from the matching network, so each setter cascades into the next. The position properties turn
 * stored strings into indexes that must match the order of the static option lists, and clear
 * resets every field to its default.
 */
package com.jalraren.android.repository.provision

import com.jalraren.android.data.api.entity.provison.ApiNetworkItem

class ProvisionRepositoryImpl : ProvisionRepository {

    //region ==================== VARS ====================

    private val networks: MutableList<ApiNetworkItem> by lazy { mutableListOf<ApiNetworkItem>() }

    private var selectedSSID = ""
    private var selectedChannel = NONE_CHANNEL
    private var selectedSecurity = NO_SECURITY
    private var selectedPassword = ""

    //endregion

    //region ==================== ProvisionRepository ====================

    override fun setNetworksList(networksList: List<ApiNetworkItem>?) {
        networks.clear()
        networksList?.also { networks.addAll(prepareNetworkList(it)) }
        // The filtered list is sorted by signal, so the strongest network becomes the default. An
        // empty or null list gives an empty SSID.
        setSelectedSSID(firstSSID(networks))
    }

    override fun setSelectedSSID(text: String?) {
        selectedSSID = text ?: ""
        // Both lookups match against the new selectedSSID, so it must be assigned first. With no
        // match they fall back to No Security and channel 0.
        setSelectedSecurity(firstSecurity(networks))
        setSelectedChannel(firstChannel(networks))
    }

    override fun setSelectedSecurity(text: String?) {
        selectedSecurity = when {
            text == null -> NO_SECURITY
            text == NO_SECURITY || text == WEP_SECURITY || text == WPA_SECURITY -> text
            // The check is case-sensitive. A raw value such as wpa2-psk becomes WPA/WPA2 Personal,
            // while uppercase text such as WPA2, which is not an exact label, falls through to No
            // Security.
            text.contains("wep") -> WEP_SECURITY
            text.contains("wpa") -> WPA_SECURITY
            else -> NO_SECURITY
        }
    }

    override fun setSelectedChannel(text: String?) {
        selectedChannel = text ?: NONE_CHANNEL
    }

    override fun setSelectedPassword(text: String) {
        selectedPassword = text
    }


    override val SSID: String
        get() = selectedSSID

    override val channel: String
        get() = selectedChannel

    /**
     * Expects a decimal string such as 6, which gives index 6 in staticChannelsList, whose entries
     * run from 0 to 12.
     */
    override val channelPosition: Int
        get() = selectedChannel.toInt()

    override val security: String
        get() = selectedSecurity

    override val securityPosition: Int
        get() = when (selectedSecurity) {
            // These indexes follow the order of staticSecurityList.
            WPA_SECURITY -> 2
            WEP_SECURITY -> 1
            else -> 0
        }

    override val password: String
        get() = selectedPassword

    override val SSIDList: List<String>
        get() = networks.map { it.ssid }.toMutableList()

    override val staticSecurityList: List<String>
        get() = mutableListOf(
                NO_SECURITY,
                WEP_SECURITY,
                WPA_SECURITY
        )

    override val staticChannelsList: List<String>
        get() = (0..12).map { it.toString() }.toMutableList()

    override fun clear() {
        networks.clear()
        selectedSSID = ""
        selectedChannel = NONE_CHANNEL
        selectedSecurity = NO_SECURITY
        selectedPassword = ""
    }

    //endregion

    //region ==================== Logic ====================

    // Drops networks without SSID, keeps the strongest signal per SSID
    private fun prepareNetworkList(list: List<ApiNetworkItem>): List<ApiNetworkItem> {
        // distinctBy keeps the first entry per SSID, so after the descending sort two Home entries
        // at -40 and -70 leave only the -40 one.
        return list
                .filter { it.ssid.isNotEmpty() }
                .sortedByDescending { it.rssi.toInt() }
                .distinctBy { it.ssid }
    }

    private fun firstSecurity(list: List<ApiNetworkItem>): String? {
        return list.filter { it.ssid == selectedSSID }.map { it.security }.firstOrNull()
    }

    private fun firstChannel(list: List<ApiNetworkItem>): String? {
        return list.filter { it.ssid == selectedSSID }.map { it.channel }.firstOrNull()
    }

    private fun firstSSID(list: List<ApiNetworkItem>): String? {
        return list.firstOrNull()?.ssid
    }

    //endregion

    companion object {
        private const val NONE_CHANNEL = "0"
        private const val NO_SECURITY = "No Security"
        private const val WEP_SECURITY = "WEP"
        private const val WPA_SECURITY = "WPA/WPA2 Personal"
    }

}
