/*
 * Runs a WifiDeviceScanner on the loopback network and collects the found devices and the final
 * list through its listener. The test idles the main looper and sleeps in turns until
 * onScanComplete fires, so that both looper-posted work and other threads can progress. It then
 * stops the scanner, scans again and expects the same list.
 */
package com.lib.wifimanager

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiDeviceScannerTest {

    @Test
    fun scanReportsTheOwnAddressFirstAndCompletesAlsoAfterAStop() {
        val context: Context = RuntimeEnvironment.getApplication()
        // This machine's loopback network stands in for the Wi-Fi: own address and DNS 127.0.0.1.
        val loopback = 0x0100007f
        shadowOf(context.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .setDhcpInfo(DhcpInfo().apply { ipAddress = loopback; dns1 = loopback })
        val found = mutableListOf<Device>()
        // Written by the listener and read by the polling loops; null means the scan has not
        // completed yet.
        var complete: List<Device>? = null
        val scanner = WifiDeviceScanner(context)
        scanner.setListener(object : OnWifiDeviceScanListener {
            override fun onDeviceFound(device: Device?, devices: MutableList<Device>?) {
                found.add(device!!)
            }

            override fun onScanComplete(devices: MutableList<Device>?) {
                complete = devices!!.toList()
            }
        })

        scanner.startScan()
        // One deadline covers both scans, so together they must finish within two minutes.
        val deadline = System.currentTimeMillis() + 120_000
        while (complete == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val devices = complete!!
        // The scanner's own address comes first, under that name.
        assertEquals(Device("本机", "127.0.0.1"), devices[0])
        // Every device was also reported singly, in the same order.
        assertEquals(devices, found)
        // No address appears twice.
        assertEquals(devices.size, devices.map { it.ip }.toSet().size)
        assertTrue(devices.drop(1).all { it.name == null && it.ip.startsWith("127.0.0.") })

        // A scan started after a stop probes the hosts again.
        scanner.stop()
        // Reset so that the loop waits for the second scan to complete.
        complete = null
        scanner.startScan()
        while (complete == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The second scan must find the same devices in the same order.
        assertEquals(devices, complete)
    }
}
