/*
 * Runs NetworkSpeedActivity against a LocalServer on a simulated Wi-Fi connection. Before each
 * test, three URL properties (HttpUtils, ApiClient, and the speed-test URL) are pointed at the
 * server. The connectivity and Wi-Fi shadows then report a Wi-Fi network named Home. until polls a
 * condition while idling through AppRun, and figures waits until the scan-state text says the test
 * is complete before reading latency, download and upload. The properties are cleared and the
 * server stopped after each test, so no later test reaches it.
 */
package com.app.wlanpass.cleanui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.provider.Settings
import android.widget.TextView
import com.app.wlanpass.AppRun
import com.app.wlanpass.R
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.utils.ApiClient
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.GuideUtils
import com.yzytmac.http.HttpUtils
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class NetworkSpeedTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cm = app.getSystemService(ConnectivityManager::class.java)
    private val urls = listOf(HttpUtils.URL_PROPERTY, ApiClient.URL_PROPERTY, ApiClient.SPEED_TEST_URL_PROPERTY)
    private val run = AppRun()
    private lateinit var server: LocalServer

    @Before
    fun connectWifi() {
        // 2L shl 20 is 2,097,152 bytes, the 2 MiB that the speed figures and uploadedBytes are
        // checked against.
        server = LocalServer(0, 2L shl 20).start()
        urls.forEach { System.setProperty(it, server.url()) }
        // ANDROID_ID is given a value before the screen opens.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "aid1")
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The SSID is set with surrounding quotes, and the screen shows Home without them. An RSSI
        // of -50 is shown as sign_level 4.
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("\"Home\""); shadowOf(it).setRssi(-50) }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    @After
    fun stopServer() {
        urls.forEach { System.clearProperty(it) }
        server.stop()
    }

    private fun open() = run.start(Intent(app, NetworkSpeedActivity::class.java)) as NetworkSpeedActivity

    /**
     * Returns the first non-null result of f, checking for up to 20 s and idling 50 ms between
     * tries; after that it throws.
     */
    private fun <T : Any> until(f: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        // run here is the AppRun field, not Kotlin's run function.
        while (System.currentTimeMillis() < end) f()?.let { return it } ?: run.idle(50)
        error("timed out")
    }

    /** Latency, download and upload once the test says it is done. */
    private fun NetworkSpeedActivity.figures(): List<String> = with(dataBinding) {
        val done = getString(R.string.speed_network_complete)
        until { networkSpeedInstrument.networkSpeedScanState.text.takeIf { it == done } }
        listOf(networkSpeedDeffer, networkSpeedDown, networkSpeedUpload).map { it.text.toString() }
    }

    @Test
    fun measuresAgainstTheLocalServerInMbitsThenBackGoesToTheWifiTab() {
        val speed = open()
        with(speed.dataBinding) {
            assertEquals(listOf("Home", "WiFi已连接", speed.getString(R.string.sign_level, 4)),
                listOf(networkSpeedNetName, networkSpeedNetState, networkSpeedLevel).map { it.text.toString() })
        }
        // The auto-next dialog is recognised by its auto_dialog_red_pack view and is closed before
        // the figures are read.
        val autoNext = until { run.dialog()?.takeIf { it.findViewById<TextView>(R.id.auto_dialog_red_pack) != null } }
        assertEquals("2.4元", autoNext.findViewById<TextView>(R.id.auto_dialog_red_pack).text)
        autoNext.findViewById<TextView>(R.id.close_button).performClick()
        // 2 MiB in under a second: 16 Mbit/s each way; loopback latency rounds to 0 ms
        assertEquals(listOf("0", "16", "16"), speed.figures())
        // The upload sent exactly the 2 MiB the server counts.
        assertEquals(2L shl 20, server.uploadedBytes())
        speed.onBackPressed()
        val main = run.next() as MainActivity
        // Back from the speed test opens MainActivity with current_index 0.
        assertEquals("0", main.intent.getStringExtra("current_index"))
    }

    @Test
    fun failedMeasurementsShowZero() {
        // The guide index is set to FIRST_COMPLETE before the screen opens.
        AppPreferences.setGuideIndex(GuideUtils.GUIDE.FIRST_COMPLETE.ordinal)
        // The speed-test URL points at a server that has already stopped, so every measurement
        // connection fails and each figure stays 0.
        System.setProperty(ApiClient.SPEED_TEST_URL_PROPERTY, LocalServer(0, 0).start().also { it.stop() }.url())
        assertEquals(listOf("0", "0", "0"), open().figures())
    }

    @Test
    fun noNetworkSaysSoAndMeasuresNothing() {
        // With no active network info, the screen shows no_network and a toast instead of
        // measuring.
        shadowOf(cm).setActiveNetworkInfo(null)
        val speed = open()
        run.idle(3000)
        assertEquals(speed.getString(R.string.no_network), speed.dataBinding.networkSpeedNetName.text)
        assertEquals(speed.getString(R.string.no_network_toast), ShadowToast.getTextOfLatestToast())
        // No dialog opens, and the server receives no upload.
        assertTrue(run.newDialogs().isEmpty())
        assertEquals(0L, server.uploadedBytes())
    }
}
