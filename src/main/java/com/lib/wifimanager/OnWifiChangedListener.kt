/*
 * Called after every Wi-Fi broadcast that passes the sticky check, with the rebuilt network list.
 */
package com.lib.wifimanager

interface OnWifiChangedListener {
    /** The current networks, connected one first, then strongest first, one entry per name. */
    fun onWifiChanged(wifis: List<IWifi>?)
}
