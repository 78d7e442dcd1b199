/*
 * Helpers around Android's WifiManager: reading the current connection and SSID, turning its
 * little-endian int addresses into dotted strings, and saving or removing stored network
 * configurations. findOrAddNetworkId reuses a stored configuration whose SSID matches and only
 * otherwise builds one from the access point's capability string and password, then adds and saves
 * it. sortAndDistinct orders scan results for display.
 */
package com.lib.wifimanager

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import java.util.Collections

object WifiUtils{
    fun getConnectionInfo(context: Context): WifiInfo {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo
    }

    //构造WifiConfiguration
    private fun buildConfiguration(
        wifi: IWifi,
        pwd: String?
    ): WifiConfiguration {
        // With no password, the capability string selects the key type and every key stays empty.
        // With a password, the bit sets are cleared first and it is stored in quotes.
        val config = WifiConfiguration()
        if (pwd == null) {
            config.hiddenSSID = false
            config.status = WifiConfiguration.Status.ENABLED
            config.SSID = wifi.SSID()
            // Checked in order WEP, PSK, EAP, so a string containing more than one of these takes
            // the first match.
            if (wifi.capabilities()!!.contains("WEP")) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                config.wepTxKeyIndex = 0
                config.wepKeys[0] = ""
            } else if (wifi.capabilities()!!.contains("PSK")) {
                //WPA/WPA2
                config.preSharedKey = ""
            } else if (wifi.capabilities()!!.contains("EAP")) {
                //802.1x
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                config.preSharedKey = ""
            } else {
                //NO Security
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.preSharedKey = null
            }
        } else {
            config.allowedAuthAlgorithms.clear()
            config.allowedGroupCiphers.clear()
            config.allowedKeyManagement.clear()
            config.allowedPairwiseCiphers.clear()
            config.allowedProtocols.clear()
            config.SSID = wifi.SSID()
            if (wifi.capabilities()!!.contains("WEP")) {
                //WEP
                config.wepKeys[0] = "\"$pwd\""
                config.hiddenSSID = true
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.wepTxKeyIndex = 0
            } else if (wifi.capabilities()!!.contains("WPA")) {
                //WPA
                config.hiddenSSID = true
                config.preSharedKey = "\"$pwd\""
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            } else {
                //NO Security
                config.wepKeys[0] = ""
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.wepTxKeyIndex = 0
            }
        }
        return config
    }

    //如果savedConfig中包含有此wifi的配置，直接返回其id
    //没有则通过buildConfiguration添加
    fun findOrAddNetworkId(
        manager: WifiManager,
        wifi: IWifi,
        pwd: String?
    ): Int {
        // A null list from the manager counts as empty, so the network is added.
        val configs = manager.configuredNetworks.orEmpty()
        for (config in configs) {
            // SSIDs are compared exactly, quotes included, and the first match wins; an existing
            // entry is returned even if pwd differs from its stored key.
            if (config.SSID == wifi.SSID()) {
                return config.networkId
            }
        }
        return addNetworkAndSave(manager, buildConfiguration(wifi, pwd))
    }

    // add network to config and save config
    private fun addNetworkAndSave(
        manager: WifiManager,
        config: WifiConfiguration
    ): Int {
        // addNetwork returns -1 on failure, and that value is returned unchanged after the save.
        val netId = manager.addNetwork(config)
        manager.saveConfiguration()
        return netId
    }

    fun removeSavedNetwork(
        manager: WifiManager,
        wifi: IWifi
    ): Boolean {
        val configs =
            manager.configuredNetworks.orEmpty()
        for (config in configs) {
            // Only the first configuration with this SSID is removed; false means none matched or
            // removal failed.
            if (config.SSID == wifi.SSID()) {
                return manager.removeNetwork(config.networkId)
            }
        }
        return false
    }

    fun sortAndDistinct(wifis: List<IWifi>?): List<IWifi> {
        // Sorts the caller's list in place, strongest level first: -40 before -70. A null list gives
        // an empty result.
        if (wifis != null) Collections.sort(
            wifis,
            Comparator<IWifi> { o1, o2 -> o2.level() - o1.level() }
        )
        val result: MutableList<IWifi> =
            ArrayList()
        if (wifis != null) {
            for (w in wifis) {
                // Duplicates are judged by IWifi equality, keeping the strongest copy since the
                // list is already sorted.
                if (!result.contains(w)) {
                    if (w.isConnected()) {
                        // Connected entries jump to the front: sorted [A -40, B -60 connected, C
                        // -70] becomes [B, A, C].
                        result.add(0, w)
                    } else {
                        result.add(w)
                    }
                }
            }
        }
        return result
    }

    fun intToIp(i: Int): String? {
        // The lowest byte is the first octet: 0x0101A8C0 gives 192.168.1.1. Masking with 0xFF
        // keeps negative ints correct.
        return (i and 0xFF).toString() + "." + (i shr 8 and 0xFF) + "." + (i shr 16 and 0xFF) + "." + (i shr 24 and 0xFF)
    }

    fun getConnectedSsid(context: Context): String {
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The SSID comes from the application context's WifiManager and may be wrapped in double
        // quotes.
        return manager.connectionInfo.ssid
    }

    fun getPlainSsid(context: Context): String {
        // Removes every double quote: "Home" becomes Home.
        return getConnectedSsid(context).replace("\"", "")
    }

}
