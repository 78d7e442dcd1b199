/*
 * Finds hosts on the local Wi-Fi network by pinging each address of a /24 subnet on a background
 * thread, reporting to a listener on the main thread. startScan reports the phone's own address
 * first, then takes the subnet from the DHCP-supplied DNS server and probes hosts 1 to 254 in
 * order. The worker and stop() share the synchronized device list and the scanning flag.
 */
package com.lib.wifimanager

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import java.net.InetAddress
import java.util.Collections
import kotlin.concurrent.thread

class WifiDeviceScanner(val context: Context) {

    private var devices: MutableList<Device>
    private var scanning: Boolean
    private var handler: Handler
    private var listener: OnWifiDeviceScanListener? = null

    init {
        // Synchronized because the scan thread adds while callers may clear through stop().
        devices = Collections.synchronizedList(ArrayList())
        handler = Handler(Looper.getMainLooper())
        scanning = true
    }

    fun setListener(onWifiDeviceScanListener: OnWifiDeviceScanListener) {
        this.listener = onWifiDeviceScanListener
    }

    fun stop() {
        // Drops callbacks already queued but not yet run, then ends the loop before its next
        // probe.
        handler.removeCallbacksAndMessages(null)
        devices.clear()
        scanning = false
    }

    fun startScan() {
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val dnsIp = manager.dhcpInfo.dns1
        devices.clear()
        scanning = true
        thread {
            try {
                val ownerIp = WifiUtils.intToIp(manager.dhcpInfo.ipAddress)
                val device = Device("本机", ownerIp.toString())
                devices.add(device)
                // A copy is posted so the listener's list does not change as the worker keeps
                // adding.
                handler.post { listener?.onDeviceFound(device, ArrayList(devices)) }
                // probe every host in the DNS server's /24 subnet
                val address = InetAddress.getByName(WifiUtils.intToIp(dnsIp))
                val addrBuf = address.address
                // Each unreachable host costs the 250 ms timeout, so a scan of an empty subnet
                // takes about 254 × 250 = 63.5 seconds.
                for (i in 1..254) {
                    if (!scanning) {
                        break
                    }
                    // Values above 127 wrap to negative bytes but keep the same octet:
                    // 200.toByte() is -56, which is 0xC8 and still means .200.
                    addrBuf[3] = i.toByte()
                    val testAddr = InetAddress.getByAddress(addrBuf)
                    if (testAddr.isReachable(250)) {
                        val str = testAddr.toString()
                        // InetAddress.toString gives "hostname/literal", so the text after the
                        // slash is the IP.
                        val foundIp = str.substringAfter("/")
                        if (foundIp == ownerIp) {
                            continue
                        }
                        val foundDevice = Device(ip = foundIp)
                        devices.add(foundDevice)
                        handler.post { listener?.onDeviceFound(foundDevice, ArrayList(devices)) }
                    } else if (testAddr.hostAddress == testAddr.hostName) {
                        //no device
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after a normal finish, a stop or an exception, so the listener always gets a
            // completion call.
            handler.post { listener?.onScanComplete(ArrayList(devices)) }
        }
    }
}
