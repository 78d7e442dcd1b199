/*
 * ENABLED and DISABLED come from Wi-Fi state broadcasts; all the other states come from network
 * state changes.
 */
package com.lib.wifimanager

/** What the system's Wi-Fi broadcasts report: Wi-Fi on or off, and the connection's progress. */
enum class State {
    ENABLED, DISABLED, SCANNING, CONNECTING, AUTHENTICATING, OBTAINING_IP, CONNECTED, DISCONNECTED, FAILED
}
