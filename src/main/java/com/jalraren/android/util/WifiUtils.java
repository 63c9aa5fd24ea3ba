package com.jalraren.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

/**
 * Wifi utility class.
 */
public final class WifiUtils {

    /**
     * With a total length of 19 and START_POSITION_VERIFICATION_CODE at 13, the code spans the
     * last 19 - 13 = 6 characters, which matches DEVICE_CODE_LENGTH.
     */
    public static final int QR_CODE_LENGTH = 19;
    public static final int DEVICE_CODE_LENGTH = 6;
    public static final int PORT_LENGTH = 4;
    /**
     * Verification code starting location.
     */
    public static final int START_POSITION_VERIFICATION_CODE = 13;

    /**
     * Serial number end location.
     */
    public static final int END_POSITION_SERIAL_NUMBER = 12;
    /**
     * Used only below API 23, as text searched for within the text of NetworkCapabilities.
     */
    private static final String NET_CAPABILITY_VALIDATED = "&VALIDATE";
    private static final String TAG = "WifiUtils";

    private WifiUtils() {
    }

    /**
     * Get ConnectivityManager instance with current context.
     *
     * @param context Current context.
     * @return An instance of ConnectivityManager.
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        // May return null. The failure is only logged, so callers must check. isNetworkConnected
        // and isWifiConnected already return false for null.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Log.e(TAG, "ConnectivityManager is null");
        }
        return connectivityManager;
    }

    /**
     * Get WifiManager instance with current context.
     *
     * @param context Current context.
     * @return An instance of WifiManager.
     */
    public static WifiManager getWifiManager(Context context) {
        // The application context keeps the WifiManager from holding a reference to a
        // shorter-lived context such as an Activity.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            Log.e(TAG, "WifiManager is null");
        }
        return wifiManager;
    }

    /**
     * Check if the connected network can visit server.
     *
     * @param networkCapabilities NetworkCapabilities of current network.
     * @return true if current network can visit server; false otherwise.
     */
    public static boolean isValidate(NetworkCapabilities networkCapabilities) {
        if (networkCapabilities == null) {
            return false;
        }

        // NET_CAPABILITY_VALIDATED exists only from API 23, hence this guard. Older releases fall
        // back to the text check below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int netCapInternetValidated = NetworkCapabilities.NET_CAPABILITY_VALIDATED;
            return networkCapabilities.hasCapability(netCapInternetValidated);
        }
        String netPattern = NET_CAPABILITY_VALIDATED;
        return networkCapabilities.toString().contains(netPattern);

    }

    /**
     * Check if the current network is valid.
     * Including Wifi Network, Mobile Network or Ethernet Network.
     *
     * @param connManager current ConnectivityManager instance.
     * @return true if the current network is valid; false otherwise.
     */
    public static boolean isNetworkConnected(ConnectivityManager connManager) {
        boolean isConnected = false;
        if (connManager == null) {
            return false;
        }
        // getActiveNetwork and NetworkCapabilities need API 23. Older releases use the NetworkInfo
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connManager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connManager.getNetworkCapabilities(network);
            if (networkCapabilities == null) {
                return false;
            }
            // Needs both a validated connection and one of the listed transports. A validated
            // network on any other transport counts as not connected.
            boolean isInternetReal = networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            boolean isWifiConnected = networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI);
            boolean isMobileConnected = networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR);
            boolean isEthernetConnected = networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET);
            boolean isBluetoothConnected = networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_BLUETOOTH);
            boolean isVpnConnected = networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_VPN);
            if (isInternetReal
                    && (isWifiConnected
                    || isMobileConnected
                    || isEthernetConnected
                    || isBluetoothConnected
                    || isVpnConnected)) {
                isConnected = true;
            }
        } else {
            // This branch has no validation check, and it accepts only Wi-Fi, mobile and VPN.
            // Ethernet and Bluetooth count as connected only in the API 23+ branch.
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return false;
            }
            boolean isNetworkConnected = networkInfo.isConnected();
            int type = networkInfo.getType();
            boolean isWifiConnected = (type == ConnectivityManager.TYPE_WIFI);
            boolean isMobile = (type == ConnectivityManager.TYPE_MOBILE);
            boolean isVpn = (type == ConnectivityManager.TYPE_VPN);
            if (isNetworkConnected && (isWifiConnected || isMobile || isVpn)) {
                isConnected = true;
            }
        }
        return isConnected;
    }

    /**
     * Check if the current route of network is Wifi.
     *
     * @param manager current ConnectivityManager instance.
     * @return true if current wifi is available; false otherwise.
     */
    public static boolean isWifiConnected(ConnectivityManager manager) {
        if (manager == null) {
            return false;
        }
        // From API 23 only the Wi-Fi transport is checked, not validation, so Wi-Fi without
        // internet access still returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = manager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
            if (networkCapabilities == null) {
                return false;
            }
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } else {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return false;
            }
            return networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }

    /**
     * Get the SSID name of the connected network.
     *
     * @param wifiManager current WifiManager.
     * @return The string of the connected network name, or null if no connected to Wifi Network.
     */
    public static String getSSIDFromWifiManager(WifiManager wifiManager) {
        // A null manager yields an empty string, but missing connection info yields null. Callers
        // must handle both.
        if (wifiManager == null) {
            return "";
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return null;
        }
        // Android reports a UTF-8 SSID wrapped in double quotes, so the raw value is passed on to
        // have them removed.
        return getSSIDFromExtra(wifiInfo.getSSID());
    }

    /**
     * Check if the wifi device name matches format of device name.
     *
     * @param wifiDeviceName The wifi device name for checking.
     * @return true if wifi device name is the same as format of device name; false otherwise.
     */
    public static boolean isDeviceNamePattern(String wifiDeviceName) {
        // Requires a non-null name. matches() needs the whole name to fit the pattern, not just a
        // part.
        return C.Pattern.DEVICE_WIFI_PATTERN.matcher(wifiDeviceName).matches();
    }

    /**
     * Get the wifi device name from network extra data.
     *
     * @param ssidRaw The network extra data.
     * @return Wifi device name.
     */
    private static String getSSIDFromExtra(String ssidRaw) {
        if (ssidRaw == null) {
            return null;
        }
        // Removes every double quote, not only the surrounding pair, so quotes inside the name are
        // lost too.
        return ssidRaw.replace(StringUtils.DOUBLE_QUOTE, StringUtils.EMPTY);
    }
}
