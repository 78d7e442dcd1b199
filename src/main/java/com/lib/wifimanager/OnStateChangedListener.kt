/*
 * Receives each Wi-Fi on or off change and each connection step, mapped to State.
 */
package com.lib.wifimanager

interface OnStateChangedListener {
    fun onStateChanged(state: State)
}
