/*
 * Exposes connectivity checks, the current Wi-Fi SSID and a stream of NetworkData updates.
 */
package com.jalraren.android.receiver.network

import com.jalraren.android.domain.entity.NetworkData
import com.jalraren.android.receiver.LiveEvent

interface NetworkReceiver {
    fun isAvailable(): Boolean
    fun isDeviceConnectionAvailable(): Boolean
    val ssid: String?
    val ssidSubject: LiveEvent<NetworkData>
}
