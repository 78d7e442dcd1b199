/*
 * Drives the wifi manager from WifiManagerFactory under Robolectric by copying what the platform
 * does. Scan results and connection info are set on the shadow WifiManager, then the matching
 * broadcast is sent and the main looper is idled, so the manager's receivers run before any
 * assertion. Each test gets a fresh manager whose three listeners record into the fields: the last
 * reported list, and every state and connect change in order. Tests that destroy the manager
 * themselves set destroyed, so tearDown does not destroy it a second time.
 */
package com.lib.wifimanager

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Looper
import java.net.InetAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val system = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * device is the shadow used to set scan results and connection info and to read which network
     * was enabled; saved networks are read through system directly.
     */
    private val device = shadowOf(system)
    private lateinit var manager: IWifiManager
    private var destroyed = false
    /**
     * Last list passed to the change listener; null until the manager first reports one.
     */
    private var wifis: List<IWifi>? = null
    private val states = mutableListOf<State>()
    private val connectChanges = mutableListOf<Boolean>()

    /**
     * A sticky broadcast also reaches receivers registered after it was sent; idling the main
     * looper delivers it to receivers there before the caller goes on.
     */
    private fun broadcast(intent: Intent, sticky: Boolean = false) {
        if (sticky) context.sendStickyBroadcast(intent) else context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * NetworkInfo of type wifi, always available, and connected only for CONNECTED.
     */
    private fun networkState(state: NetworkInfo.DetailedState) =
        Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(
            WifiManager.EXTRA_NETWORK_INFO,
            ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, state == NetworkInfo.DetailedState.CONNECTED)
        )

    /**
     * Each triple is SSID, capabilities and RSSI. The BSSID ends with the negated RSSI in hex, so
     * -85 gives 02:00:00:00:00:55 and two entries with the same RSSI share one.
     */
    private fun scan(vararg results: Triple<String, String, Int>) {
        device.setScanResults(results.map { (ssid, caps, rssi) ->
            ShadowScanResult.newInstance(ssid, "02:00:00:00:00:%02x".format(-rssi), caps, rssi, 2412)
        })
        broadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    /** What the system does once the network is up: the connection info, then the broadcast. */
    private fun systemConnects(name: String) {
        device.setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID(name)
            shadowOf(it).setBSSID("02:00:00:00:00:aa")
            shadowOf(it).setLinkSpeed(72)
            shadowOf(it).setInetAddress(InetAddress.getLoopbackAddress())
        })
        broadcast(networkState(NetworkInfo.DetailedState.CONNECTED))
    }

    /**
     * Saved configurations keep the SSID in double quotes, so the name is quoted before comparing;
     * null means nothing with that name is saved.
     */
    private fun saved(name: String) = system.configuredNetworks.firstOrNull { it.SSID == "\"$name\"" }

    @Before
    fun setUp() {
        // The state the device is in before the screen opens; the manager hears it only as its start.
        broadcast(networkState(NetworkInfo.DetailedState.DISCONNECTED), sticky = true)
        manager = WifiManagerFactory.create(context)
        manager.setOnWifiChangedListener(object : OnWifiChangedListener {
            override fun onWifiChanged(wifis: List<IWifi>?) {
                this@WifiManagerTest.wifis = wifis
            }
        })
        manager.setOnStateChangedListener(object : OnStateChangedListener {
            override fun onStateChanged(state: State) {
                states.add(state)
            }
        })
        manager.setOnConnectChangedListener(object : OnConnectChangedListener {
            override fun onConnectChanged(status: Boolean) {
                connectChanges.add(status)
            }
        })
        // Runs whatever the manager queued on the main looper while starting, so that work is done
        // before each test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        if (!destroyed) manager.destroy()
    }

    @Test
    fun scanListsConnectedFirstThenStrongestOncePerNameUntilDestroyed() {
        // Office is saved but not connected, and Home is connected but not saved, which the
        // isSaved and isConnected lists tell apart.
        system.addNetwork(WifiConfiguration().apply { SSID = "\"Office\"" })
        systemConnects("Home")
        // Covers a duplicate name (Home at -75 and -60), a hidden entry with an empty SSID at -40
        // that is expected to be left out, and both open and WPA2 capabilities.
        scan(
            Triple("Cafe", "[WPA2-PSK-CCMP][ESS]", -85),
            Triple("Home", "[WPA2-PSK-CCMP][ESS]", -75),
            Triple("Office", "[WPA2-PSK-CCMP][ESS]", -55),
            Triple("", "[ESS]", -40),
            Triple("Home", "[WPA2-PSK-CCMP][ESS]", -60),
            Triple("Lab", "[ESS]", -65)
        )

        val list = wifis!!
        // Connected Home comes first whatever its signal; the rest follow by RSSI: Office -55, Lab
        // -65, Cafe -85.
        assertEquals(listOf("Home", "Office", "Lab", "Cafe"), list.map { it.name() })
        // Levels fall with signal: Office at -55 gives 90, Lab at -65 gives 70 and Cafe at -85
        // gives 30. Home's 80 lies between Office and Lab, which matches its stronger -60 entry
        // and not -75.
        assertEquals(listOf(80, 90, 70, 30), list.map { it.level() })
        assertEquals(listOf(true, false, false, false), list.map { it.isConnected() })
        assertEquals(listOf(false, true, false, false), list.map { it.isSaved() })
        val home = list[0]
        assertEquals(listOf("02:00:00:00:00:aa", "127.0.0.1", "72Mbps"), listOf(home.mac(), home.ip(), home.speed()))
        // list[2] is Lab, which has only [ESS], so the second value is the label expected for an
        // open network.
        assertEquals(listOf("WPA2", "无"), listOf(home.encryption(), list[2].encryption()))

        manager.destroy()
        destroyed = true
        // After destroy this scan must not reach the listener, so wifis still holds the very same
        // list.
        scan(Triple("Cafe", "[ESS]", -50))
        assertEquals(list, wifis)
    }

    @Test
    fun connectingToAnOpenNetworkAddsAndEnablesItAndReportsTheConnection() {
        scan(Triple("Guest", "[ESS]", -60))

        manager.connect(wifis!![0])

        val config = saved("Guest")!!
        assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE))
        // lastEnabledNetwork is an android.util.Pair of the network id and the boolean passed to
        // enableNetwork. It is turned into a Kotlin Pair so that equality compares the values.
        assertEquals(config.networkId to true, device.lastEnabledNetwork.let { it.first to it.second })
        systemConnects("Guest")
        // The DISCONNECTED state sent in setUp is not in the list.
        assertEquals(listOf(State.CONNECTED), states)
        assertEquals(listOf(true), connectChanges)
        assertTrue(wifis!![0].isConnected() && wifis!![0].isSaved())
    }

    @Test
    fun connectingToAWpaNetworkWithAPasswordSavesTheKeyAndFollowsTheStates() {
        scan(Triple("Home", "[WPA2-PSK-CCMP][ESS]", -60))

        manager.connectWithPassword(wifis!![0], "secret")

        val config = saved("Home")!!
        // The platform takes an ASCII WPA passphrase wrapped in double quotes.
        assertEquals("\"secret\"", config.preSharedKey)
        assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK))
        assertTrue(device.isNetworkEnabled(config.networkId))
        // Each intermediate state is reported in turn, with OBTAINING_IPADDR mapped to
        // OBTAINING_IP, but the connect status changes only once, on CONNECTED.
        broadcast(networkState(NetworkInfo.DetailedState.AUTHENTICATING))
        broadcast(networkState(NetworkInfo.DetailedState.OBTAINING_IPADDR))
        systemConnects("Home")
        assertEquals(listOf(State.AUTHENTICATING, State.OBTAINING_IP, State.CONNECTED), states)
        assertEquals(listOf(true), connectChanges)
        assertEquals(listOf("Home"), wifis!!.filter { it.isConnected() }.map { it.name() })
    }

    @Test
    fun connectingToAWepNetworkWithAPasswordSavesItAsTheWepKey() {
        scan(Triple("Old", "[WEP][ESS]", -60))

        manager.connectWithPassword(wifis!![0], "abcde")

        val config = saved("Old")!!
        // The WEP key goes in the first key slot, quoted like the WPA passphrase.
        assertEquals("\"abcde\"", config.wepKeys[0])
        assertTrue(device.isNetworkEnabled(config.networkId))
    }

    @Test
    fun sortingNoListGivesAnEmptyOne() {
        assertEquals(emptyList<IWifi>(), WifiUtils.sortAndDistinct(null))
    }

    @Test
    fun thePasswordConnectedWithIsOnTheEntriesOfEveryInstanceUntilForgotten() {
        scan(Triple("Home", "[WPA2-PSK-CCMP][ESS]", -60))
        // The saved password must outlive this manager for the new instance to find it.
        manager.connectWithPassword(wifis!![0], "secret")
        manager.destroy()
        destroyed = true

        val other = WifiManagerFactory.create(context)
        other.setOnWifiChangedListener(object : OnWifiChangedListener {
            override fun onWifiChanged(wifis: List<IWifi>?) {
                this@WifiManagerTest.wifis = wifis
            }
        })
        // The shadow still holds the scan results set above, so resending the broadcast makes the
        // new manager report them.
        broadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        assertEquals("secret", wifis!![0].psw())
        // Removing the network also drops the password, so the next report gives null.
        assertTrue(other.remove(wifis!![0]))
        broadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        assertEquals(null, wifis!![0].psw())
        other.destroy()
    }

    @Test
    fun forgettingRemovesASavedNetworkAndFailsForAnUnknownOne() {
        system.addNetwork(WifiConfiguration().apply { SSID = "\"Home\"" })
        scan(Triple("Home", "[WPA2-PSK-CCMP][ESS]", -60), Triple("Cafe", "[ESS]", -70))
        // Neither is connected, so Home at -60 comes before Cafe at -70.
        val (home, cafe) = wifis!!

        assertTrue(manager.remove(home))
        assertEquals(null, saved("Home"))
        // Cafe was never saved, so remove has nothing to delete and gives false.
        assertFalse(manager.remove(cafe))
    }
}
