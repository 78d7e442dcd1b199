/*
 * A value holder behind IWifi: most fields are fixed at construction, while name, password and
 * speed can change through setters. Equality and the hash use only type and SSID, so entries that
 * differ in level, BSSID or connection still count as one in sets and distinct operations.
 * encryption() derives its label from capabilities on each call.
 */
package com.lib.wifimanager

import java.util.Objects

/**
 * The IWifi the manager builds from a scan result; with another type and a name it is one of the
 * list's other rows. Two entries are equal when type and SSID are, so sortAndDistinct keeps one
 * entry per network name.
 */
class Wifi(
    private var name: String?,
    private val ssid: String? = null,
    private val mac: String? = null,
    private val capabilities: String? = null,
    private val level: Int = 0,
    private val saved: Boolean = false,
    private val connected: Boolean = false,
    private val ip: String? = null,
    private var speed: String? = null,
    private val type: String = "wifi"
) : IWifi {
    /**
     * Not a constructor parameter; the manager fills it from stored passwords after building the
     * entry.
     */
    private var psw: String? = null

    override fun name() = name
    override fun SSID() = ssid
    override fun mac() = mac
    override fun psw() = psw
    override fun level() = level
    override fun capabilities() = capabilities
    override fun ip() = ip
    override fun speed() = speed
    override fun isSaved() = saved
    override fun isConnected() = connected
    override fun type() = type

    /**
     * Checked in order, so the first match wins: [WPA2-PSK-CCMP][RSN-PSK-CCMP][ESS] gives WPA2,
     * [RSN-SAE-CCMP] gives WPA3 because SAE is tested before RSN, and [WPA-PSK-TKIP] alone gives
     * WPA.
     */
    override fun encryption(): String? {
        // With the default null capabilities there is no label at all, while a string that matches
        // nothing gets the fallback label.
        val caps = capabilities ?: return null
        // Same order as WifiUtils' configuration: WEP before WPA.
        return when {
            caps.contains("WEP") -> "WEP"
            caps.contains("SAE") -> "WPA3"
            caps.contains("WPA2") || caps.contains("RSN") -> "WPA2"
            caps.contains("WPA") -> "WPA"
            caps.contains("EAP") -> "802.1x"
            else -> "无"
        }
    }

    override fun setName(name: String) {
        this.name = name
    }

    override fun setPsw(psw: String) {
        this.psw = psw
    }

    override fun setSpeed(speed: String) {
        this.speed = speed
    }

    /**
     * Matches any IWifi, not only Wifi, and two entries of the same type with null SSIDs are
     * equal.
     */
    override fun equals(other: Any?) = other is IWifi && other.type() == type && other.SSID() == ssid

    /**
     * Hashes the same two fields equals compares, so equal entries land in the same bucket of a
     * HashSet or distinct().
     */
    override fun hashCode() = Objects.hash(type, ssid)

    override fun toString() = "$type $ssid level=$level saved=$saved connected=$connected"

    companion object {
        private const val serialVersionUID = 1L
    }
}
