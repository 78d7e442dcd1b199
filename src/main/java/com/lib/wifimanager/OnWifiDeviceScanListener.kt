package com.lib.wifimanager

/** WifiDeviceScanner's reports, on the main thread; devices is the scanner's running list. */
interface OnWifiDeviceScanListener {
    fun onDeviceFound(device: Device?, devices: MutableList<Device>?)
    fun onScanComplete(devices: MutableList<Device>?)
}
