/*
 * Both callbacks receive a list the listener may keep, since it is a copy.
 */
package com.lib.wifimanager

/** WifiDeviceScanner's reports, on the main thread; devices is a copy of the scanner's list at delivery. */
interface OnWifiDeviceScanListener {
    fun onDeviceFound(device: Device?, devices: MutableList<Device>?)
    fun onScanComplete(devices: MutableList<Device>?)
}
