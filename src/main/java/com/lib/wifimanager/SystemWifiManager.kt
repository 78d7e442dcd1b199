/*
 * Listens to three system Wi-Fi broadcasts from construction until destroy() and turns them into
 * listener calls. The receiver tracks the last connection status in connected, so a connect-change
 * call is made only when the status flips. It then rebuilds the whole network list from scan
 * results, saved configurations and the current connection on every broadcast that gets past the
 * sticky check. Connections and removals go through WifiUtils. Passwords from successful
 * connections are kept in SharedPreferences keyed by the quoted SSID, and wifis() reads them back
 * into each entry.
 */
package com.lib.wifimanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager

/**
 * IWifiManager on android.net.wifi.WifiManager. The listeners hear the system's Wi-Fi broadcasts
 * from the time of creation on; the sticky copy delivered at registration only sets the starting
 * connection status, so a screen is not told of the state it started in.
 */
internal class SystemWifiManager(context: Context) : IWifiManager {
    /**
     * The application context, so the registered receiver does not keep an Activity alive.
     */
    private val context = context.applicationContext
    private val manager = this.context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /** The password each network (by SSID) was connected with, for every instance and later starts. */
    private val passwords = this.context.getSharedPreferences("wifimanager_passwords", Context.MODE_PRIVATE)
    private var wifiChangedListener: OnWifiChangedListener? = null
    private var connectChangedListener: OnConnectChangedListener? = null
    private var stateChangedListener: OnStateChangedListener? = null
    /**
     * Null until the first network-state broadcast; because null differs from both true and false,
     * that first broadcast counts as a change unless it is the sticky one.
     */
    private var connected: Boolean? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    // The sticky copy reports the state Wi-Fi already had at registration, so it
                    // is dropped before any listener hears it.
                    if (isInitialStickyBroadcast) return
                    // Intermediate states such as enabling, disabling or unknown produce no state
                    // call, but the list is still rebuilt below.
                    when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                        WifiManager.WIFI_STATE_ENABLED -> stateChangedListener?.onStateChanged(State.ENABLED)
                        WifiManager.WIFI_STATE_DISABLED -> stateChangedListener?.onStateChanged(State.DISABLED)
                    }
                }
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    // A broadcast without NetworkInfo is ignored entirely, and the list is not
                    // rebuilt.
                    val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO) ?: return
                    val wasConnected = connected
                    // Stored before the sticky check, so the sticky copy sets the starting status
                    // without a call. For example, if Wi-Fi is already connected at start, the
                    // first real broadcast with isConnected true does not call onConnectChanged.
                    connected = info.isConnected
                    if (isInitialStickyBroadcast) return
                    stateChangedListener?.onStateChanged(stateOf(info.detailedState))
                    // Only a flip calls the listener: while connecting, authenticating and
                    // obtaining an IP, isConnected stays false, and CONNECTED then reports true
                    // once.
                    if (wasConnected != info.isConnected) {
                        connectChangedListener?.onConnectChanged(info.isConnected)
                    }
                }
                else -> if (isInitialStickyBroadcast) return
            }
            // wifis() is evaluated only when a listener is set, because the argument of a safe
            // call is skipped when the receiver is null.
            wifiChangedListener?.onWifiChanged(wifis())
        }
    }

    init {
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // Registration at once delivers the current sticky Wi-Fi and network state broadcasts,
        // which the receiver's sticky checks absorb.
        this.context.registerReceiver(receiver, filter)
    }

    /**
     * Poor-link verification and the captive-portal check count as connecting and blocked counts
     * as failed; every other detailed state, such as idle, suspended or disconnecting, maps to
     * DISCONNECTED.
     */
    private fun stateOf(state: NetworkInfo.DetailedState) = when (state) {
        NetworkInfo.DetailedState.SCANNING -> State.SCANNING
        NetworkInfo.DetailedState.CONNECTING,
        NetworkInfo.DetailedState.VERIFYING_POOR_LINK,
        NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK -> State.CONNECTING
        NetworkInfo.DetailedState.AUTHENTICATING -> State.AUTHENTICATING
        NetworkInfo.DetailedState.OBTAINING_IPADDR -> State.OBTAINING_IP
        NetworkInfo.DetailedState.CONNECTED -> State.CONNECTED
        NetworkInfo.DetailedState.FAILED, NetworkInfo.DetailedState.BLOCKED -> State.FAILED
        else -> State.DISCONNECTED
    }

    /**
     * The scan results as IWifi (hidden networks, which have no name, left out): saved when a
     * configured network has the SSID, connected when the current connection has it, and then
     * with the connection's access point address, IP address and link speed; with the password
     * it was connected with, if any.
     */
    private fun wifis(): List<IWifi> {
        // May be null, in which case no entry is marked as connected.
        val info = manager.connectionInfo
        // Saved configurations hold SSIDs in quotes, like the ssid built below, so the membership
        // test compares like with like.
        val saved = manager.configuredNetworks.orEmpty().map { it.SSID }.toSet()
        // Scan results carry the SSID without quotes; it is quoted to match WifiInfo and the saved
        // configurations.
        val wifis = manager.scanResults.orEmpty().filter { !it.SSID.isNullOrEmpty() }.map { result ->
            val ssid = "\"${result.SSID}\""
            // When connected to Home, info.ssid is "Home" in quotes, so the Home result takes the
            // connection's BSSID, IP and link speed, while the other results keep their own BSSID
            // and have a null IP and speed.
            val current = info?.takeIf { it.ssid == ssid }
            // For the level, -70 dBm gives 2 × 30 = 60 percent, and -40 dBm gives 120, which is
            // clamped to 100.
            Wifi(
                name = result.SSID,
                ssid = ssid,
                mac = current?.bssid ?: result.BSSID,
                capabilities = result.capabilities,
                // dBm to percent: -100 dBm or weaker is 0, -50 dBm or stronger is 100.
                level = (2 * (result.level + 100)).coerceIn(0, 100),
                saved = ssid in saved,
                connected = current != null,
                ip = current?.let { WifiUtils.intToIp(it.ipAddress) },
                speed = current?.let { "${it.linkSpeed}Mbps" }
            ).apply { passwords.getString(ssid, null)?.let { setPsw(it) } }
        }
        // Several scan results with one SSID, one per access point, collapse to a single entry,
        // because Wifi equality ignores the BSSID.
        return WifiUtils.sortAndDistinct(wifis)
    }

    override fun setOnWifiChangedListener(listener: OnWifiChangedListener?) {
        wifiChangedListener = listener
    }

    override fun setOnConnectChangedListener(listener: OnConnectChangedListener?) {
        connectChangedListener = listener
    }

    override fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        stateChangedListener = listener
    }

    /**
     * Passes null as the password; the result is what enableNetwork returns.
     */
    override fun connect(wifi: IWifi) = manager.enableNetwork(WifiUtils.findOrAddNetworkId(manager, wifi, null), true)

    /**
     * The password is stored only when enableNetwork returns true and the password is not empty,
     * so a failed attempt never overwrites a stored password.
     */
    override fun connectWithPassword(wifi: IWifi, psw: String) =
        manager.enableNetwork(WifiUtils.findOrAddNetworkId(manager, wifi, psw), true)
            .also { if (it && psw.isNotEmpty()) passwords.edit().putString(wifi.SSID(), psw).apply() }

    /**
     * The stored password is dropped only when the network was actually removed.
     */
    override fun remove(wifi: IWifi) = WifiUtils.removeSavedNetwork(manager, wifi)
        .also { if (it) passwords.edit().remove(wifi.SSID()).apply() }

    /**
     * Meant to be called once: a second call makes unregisterReceiver throw
     * IllegalArgumentException. Clearing the listeners stops any further calls.
     */
    override fun destroy() {
        context.unregisterReceiver(receiver)
        wifiChangedListener = null
        connectChangedListener = null
        stateChangedListener = null
    }
}
