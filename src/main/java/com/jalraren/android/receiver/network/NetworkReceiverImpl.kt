/*
 * Listens to system network callbacks and republishes the current SSID, with a validation flag, as
 * NetworkData. Each callback stores the latest NetworkCapabilities. updateSSID then reads the SSID
 * and posts a snapshot to the main thread. The callback is registered in the constructor, so
 * updates start as soon as an instance exists. With a null ConnectivityManager no callback is
 * registered and ssidSubject never emits.
 */
package com.jalraren.android.receiver.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import com.jalraren.android.domain.entity.NetworkData
import com.jalraren.android.receiver.LiveEvent
import com.jalraren.android.util.WifiUtils
import javax.inject.Inject

class NetworkReceiverImpl @Inject constructor(
    private val connectivityManager: ConnectivityManager?,
    private val wifiManager: WifiManager
) :
    ConnectivityManager.NetworkCallback(), NetworkReceiver {
    private var mNetworkCapabilities: NetworkCapabilities? = null

    private val mNetworkRequest: NetworkRequest by lazy {
        // With several transport types added, the request matches a network that has any one of
        // them, not all.
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()
    }

    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val mSSIDLiveEvent: LiveEvent<NetworkData> by lazy { LiveEvent<NetworkData>() }

    init {
        connectivityManager?.registerNetworkCallback(mNetworkRequest, this)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        mNetworkCapabilities = connectivityManager?.getNetworkCapabilities(network)
        updateSSID()
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        mNetworkCapabilities = networkCapabilities
        updateSSID()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Re-queries the lost network's capabilities instead of clearing the stored value, so what
        // is reported depends on what the system returns for a network that is gone.
        mNetworkCapabilities = connectivityManager?.getNetworkCapabilities(network)
        updateSSID()
    }

    override fun isAvailable(): Boolean {
        val result = WifiUtils.isNetworkConnected(connectivityManager)
        // Comparing with == false makes a null SSID count as unavailable: null?.let gives null,
        // and null == false is false. True therefore needs a connection and a known SSID that does
        // not match the device name pattern.
        return result && ssid?.let { WifiUtils.isDeviceNamePattern(it) } == false
    }

    override fun isDeviceConnectionAvailable(): Boolean {
        val result = WifiUtils.isWifiConnected(connectivityManager)
        // The mirror check needs Wi-Fi connected and an SSID that matches the pattern; a null SSID
        // gives false here too, so both checks can be false at once.
        return result && ssid?.let { WifiUtils.isDeviceNamePattern(it) } == true
    }

    /**
     * Read fresh from WifiManager on every access, never cached.
     */
    override val ssid: String? get() = WifiUtils.getSSIDFromWifiManager(wifiManager)

    override val ssidSubject: LiveEvent<NetworkData> get() = mSSIDLiveEvent

    private fun updateSSID() {
        // Both values are captured on the callback thread before posting, so the emitted
        // NetworkData shows the state at callback time, not the state when the main thread runs
        // the post.
        val currentSSID = ssid
        val isValidate = WifiUtils.isValidate(mNetworkCapabilities)

        // Network callbacks arrive off the main thread; LiveEvent values are set on it
        mHandler.post {
            mSSIDLiveEvent.value =
                NetworkData(
                    ssid = currentSSID,
                    isValidate = isValidate
                )
        }
    }
}
