/*
 * status is true on connecting and false on losing the connection.
 */
package com.lib.wifimanager

/** Hears the Wi-Fi connection come and go (IWifiManager.setOnConnectChangedListener). */
interface OnConnectChangedListener {
    fun onConnectChanged(status: Boolean)
}
