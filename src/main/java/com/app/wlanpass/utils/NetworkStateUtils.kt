/*
 * Answers connectivity questions from the system services at call time, without caching.
 * Availability and transport come from the capabilities of the active network, and the type and
 * signal checks build on those answers, so each call queries the system again.
 */
package com.app.wlanpass.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

object NetworkStateUtils {
    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When offline, activeNetwork is null and so are the capabilities, which
        // isNetworkAvailable reads as no network.
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }

    fun isNetworkAvailable(context: Context): Boolean = capabilities(context) != null

    fun isWifiConnected(context: Context): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    fun isWifiEnabled(context: Context): Boolean =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled

    /** 0 for mobile data, 1 for Wi-Fi, -1 for neither. */
    fun getNetworkType(context: Context): Int = when {
        // Wi-Fi is tested first, so an active Wi-Fi network never reports as mobile; any other
        // active transport, such as Ethernet, reports 0.
        isWifiConnected(context) -> 1
        isNetworkAvailable(context) -> 0
        else -> -1
    }

    /** The signal level, 0 to 4, of the Wi-Fi connection or else of the mobile network. */
    fun getSignalLevel(context: Context): Int {
        if (isWifiConnected(context)) {
            val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // The RSSI comes from the current connection info, and five levels give a result from
            // 0 to 4.
            return WifiManager.calculateSignalLevel(manager.connectionInfo.rssi, 5)
        }
        // Below Android P (API 28) TelephonyManager has no signalStrength, so the mobile signal
        // reads 0; a null strength also gives 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return telephony.signalStrength?.level ?: 0
        }
        return 0
    }
}
