package com.lib.wifimanager

/** Hears the Wi-Fi connection come and go (IWifiManager.setOnConnectChangedListener). */
interface AppConfig {
    fun onConnectChanged(status: Boolean)
}
