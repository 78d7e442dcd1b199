/*
 * A read-only view of a network plus three setters for name, password and speed, the fields that
 * may change after the entry is built.
 */
package com.lib.wifimanager

import java.io.Serializable

/**
 * One network as the app sees it. It travels in Intent extras, so it is Serializable. type() is
 * "wifi" for a network and "head", "title", "ad" or "foot" for the list's other rows.
 */
interface IWifi : Serializable {
    fun name(): String?
    /** The SSID in double quotes, as WifiConfiguration and WifiInfo give it. */
    fun SSID(): String?
    fun mac(): String?
    fun psw(): String?
    /** Signal strength in percent. */
    fun level(): Int
    /**
     * The raw security string of a scan result, which encryption() turns into a label.
     */
    fun capabilities(): String?
    fun encryption(): String?
    fun ip(): String?
    fun speed(): String?
    fun isSaved(): Boolean
    /**
     * True only for the network the device is connected to at the time the list was built.
     */
    fun isConnected(): Boolean
    fun type(): String
    fun setName(name: String)
    fun setPsw(psw: String)
    fun setSpeed(speed: String)
}
