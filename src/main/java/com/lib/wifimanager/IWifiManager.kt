/*
 * The contract for the Wi-Fi manager: callers set the three listeners, call connect,
 * connectWithPassword or remove, and call destroy when done, after which no listener is called.
 */
package com.lib.wifimanager

/** The device's Wi-Fi: connect, forget, and listeners fed from the system's Wi-Fi broadcasts. */
interface IWifiManager {
    /**
     * Only one listener of each kind is kept; null removes it.
     */
    fun setOnWifiChangedListener(listener: OnWifiChangedListener?)
    fun setOnConnectChangedListener(listener: OnConnectChangedListener?)
    fun setOnStateChangedListener(listener: OnStateChangedListener?)
    /** Connects with the saved configuration, or with a new one without a password. */
    fun connect(wifi: IWifi): Boolean
    /** Connects with the saved configuration, or with a new one with this password, which the network's entries then give. */
    fun connectWithPassword(wifi: IWifi, psw: String): Boolean
    /** Forgets the saved network; false when it is not saved. */
    fun remove(wifi: IWifi): Boolean
    /** Stops listening to the broadcasts. */
    fun destroy()
}
