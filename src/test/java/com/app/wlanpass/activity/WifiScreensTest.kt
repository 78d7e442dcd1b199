/*
 * Drives the WiFi tab and the screens reached from it under Robolectric, with the app's HTTP
 * clients pointed at a LocalServer through system properties. setUp builds the same state for
 * every test: location granted and on, two saved networks, five scan results and a connection to
 * Home announced by broadcast. Tests then either build MainActivity and work the WifiFragment's
 * rows and header, or build an activity straight from an Intent. They move on by taking the next
 * started Intent from the current activity's shadow. Taking it consumes it, so each step reads it
 * exactly once, in the order the screens were started.
 */
package com.app.wlanpass.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.wlanpass.AppRun
import com.app.wlanpass.R
import com.app.wlanpass.adapter.WifiAdapter
import com.app.wlanpass.cleanui.CleaningActivity
import com.app.wlanpass.cleanui.NetworkSpeedActivity
import com.app.wlanpass.cleanui.ScanGarbageActivity
import com.app.wlanpass.databinding.DialogConnectWifiBinding
import com.app.wlanpass.databinding.DialogSimpleTypeBinding
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.app.wlanpass.databinding.LayoutWifiTopBinding
import com.app.wlanpass.fragment.WifiFragment
import com.app.wlanpass.utils.ApiClient
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.GuideUtils
import com.lib.wifimanager.Wifi
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.http.HttpUtils
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The tall screen matters because tap and header look up view holders by adapter position, and
 * RecyclerView only has holders for rows it has laid out; a short screen could leave lower rows
 * unbound and make those lookups return null.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class WifiScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Scan results, connection info, configured networks and the location switch all come from
     * these shadowed services, so tests change state here rather than through the UI.
     */
    private val wm = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val gps = shadowOf(app.getSystemService(LocationManager::class.java))
    /**
     * Both clients read their base URL from these properties. setUp points them at the server and
     * tearDown clears them; one test overwrites only the HttpUtils one.
     */
    private val urls = listOf(HttpUtils.URL_PROPERTY, ApiClient.URL_PROPERTY)
    /**
     * Started when the test instance is built, which JUnit does once per test method, so every
     * test gets a fresh server; the share assertions read its sharedWifi() records.
     */
    private val server = LocalServer(0, 0).start()
    /**
     * Assigned by tab(). A second tab() replaces both, so later lookups go to the new activity and
     * fragment.
     */
    private lateinit var main: MainActivity
    private lateinit var f: WifiFragment

    @Before
    fun setUp() {
        // Must run before any activity or client exists, so that every request goes to this
        // server.
        urls.forEach { System.setProperty(it, server.url()) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "wifi-test")
        // Stored before MainActivity is built, so the tab opens with the guide index already at
        // SECOND_COMPLETE.
        AppPreferences.setGuideIndex(GuideUtils.GUIDE.SECOND_COMPLETE.ordinal)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        gps.setLocationEnabled(true)
        // SSIDs are kept in quotes, which is why later lookups compare against "\"Home\"".
        listOf("Home", "Office").forEach { wm.addNetwork(WifiConfiguration().apply { SSID = "\"$it\"" }) }
        // Nearby order by strength is Cafe -50, Park -55, Lab -80. Home and Office are saved, so
        // only Cafe, Park and Lab fall in the nearby group.
        scan("Home" to -60, "Office" to -70, "Park" to -55, "Cafe" to -50, "Lab" to -80)
        systemConnects("Home")
    }

    @After
    fun tearDown() {
        urls.forEach { System.clearProperty(it) }
        server.stop()
    }

    /**
     * The BSSID ends in the name's length, e.g. Park gives 02:00:00:00:00:04, which the share test
     * finds on the server. Only Cafe is open ("[ESS]"); the others ask for a password. Called with
     * no pairs, it empties the scan.
     */
    private fun scan(vararg nets: Pair<String, Int>) = shadowOf(wm).setScanResults(nets.map { (n, rssi) ->
        ShadowScanResult.newInstance(n, "02:00:00:00:00:0${n.length}", if (n == "Cafe") "[ESS]" else "[WPA2-PSK]", rssi, 2412)
    })

    /**
     * First sets the connection info the app reads back, then broadcasts a CONNECTED network-state
     * change so listeners react. The idle lets the broadcast be delivered before the caller
     * asserts.
     */
    private fun systemConnects(name: String) {
        shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID(name)
            shadowOf(it).setBSSID("02:00:00:00:00:aa")
            shadowOf(it).setLinkSpeed(72)
            shadowOf(it).setInetAddress(InetAddress.getLoopbackAddress())
        })
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info))
        idle()
    }

    /**
     * Every wait in these tests goes through here, 100 ms by default.
     */
    private fun idle(ms: Long = 100) = AppRun().idle(ms)

    /**
     * Polls the condition, idling 50 ms per round, until it holds or ms has passed. It then
     * asserts once more, so a timeout fails with what as the message; used where replies arrive
     * from the server.
     */
    private fun waitFor(what: String, ms: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (!condition() && System.currentTimeMillis() < deadline) idle(50)
        assertTrue(what, condition())
    }

    /**
     * Builds whichever activity the Intent names and runs it through setup(), so the extras reach
     * onCreate; the unchecked cast relies on the caller's T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get().also { idle() }

    /**
     * Screens opened directly get their network under "wifi_key".
     */
    private fun <T : Activity> open(cls: Class<T>, wifi: Wifi) = open<T>(Intent(app, cls).putExtra("wifi_key", wifi))

    private fun <T : Activity> follow(from: Activity): T = open(next(from)!!)

    /**
     * nextStartedActivity removes the Intent it returns, so follow and started both consume it;
     * tests that only look use peekNextStartedActivity.
     */
    private fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    /**
     * Gives the class name for explicit Intents and the action for implicit ones such as the
     * settings screens; null when nothing was started.
     */
    private fun started(a: Activity) = next(a)?.let { it.component?.className ?: it.action }

    private fun t(v: TextView) = v.text.toString()

    private fun texts(a: Activity) = AppRun.texts(a.window.decorView)

    private fun tab() {
        // The 300 ms idle lets the fragment read scan and connection state before any row is read.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(300)
        f = main.supportFragmentManager.fragments.filterIsInstance<WifiFragment>().single()
    }

    /**
     * The list also holds group and spacer rows, whose name() is a label or null, so an index here
     * is an adapter position.
     */
    private fun rows() = (f.dataBinding.wifiRecyclerView.adapter as WifiAdapter).list

    /**
     * Requiring type "wifi" keeps a group label row with the same text from matching; the click
     * goes to item_content, not the row root.
     */
    private fun tap(name: String) = f.dataBinding.wifiRecyclerView
        .findViewHolderForAdapterPosition(rows().indexOfFirst { it.name() == name && it.type() == "wifi" })!!
        .itemView.findViewById<View>(R.id.item_content).performClick()

    private fun header() = (f.dataBinding.wifiRecyclerView.findViewHolderForAdapterPosition(0) as WifiAdapter.HeadViewHolder)
        .dataBinding as LayoutWifiTopBinding

    /**
     * Returns the latest dialog's binding as the type the caller asks for; a wrong type fails with
     * ClassCastException on first use.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> dialog(): B = (ShadowDialog.getLatestDialog() as BaseDialog<*>).dialogBinding as B

    private fun api() = HttpUtils.getApiService()

    @Test
    fun wifiTabListsTheConnectedOnTopThenSavedThenNearbyStrongestFirst() {
        tab()
        // Connected Home comes first, then the saved group "免费WiFi" holding Office, then "附近WiFi"
        // strongest first: Cafe -50, Park -55, Lab -80.
        assertEquals(listOf("Home", "免费WiFi", "Office", null, "附近WiFi", "Cafe", "Park", "Lab", null), rows().map { it.name() })
        assertEquals("Home", t(f.dataBinding.wifiNameText))
        tap("Office")
        val saved = dialog<DialogConnectWifiBinding>()
        assertEquals("Office 可直接连接", t(saved.wifiName) + " " + t(saved.wifiDes))
        saved.connectBt.performClick()
        val connect = next(main)!!
        // Office is saved, so the connect Intent carries no password.
        assertEquals(WifiConnectActivity::class.java.name to null, connect.component!!.className to connect.getStringExtra("wifi_psw_key"))
        tap("Park")
        // Park is WPA2 and unsaved, so it needs a password.
        assertEquals("需要输入密码连接", t(dialog<DialogConnectWifiBinding>().wifiDes))
    }

    @Test
    fun wifiTabShowsWhatStopsTheScanLeadsToItsFixAndTimesOut() {
        // WiFi is turned off before tab(), so the first state the fragment shows is the WiFi
        // blocker.
        wm.isWifiEnabled = false
        tab()
        val wait = f.dataBinding.waitLayout
        // Presses the wait button, then the dialog's settings button, and returns the Intent that
        // started.
        fun fix(): Intent {
            wait.waitButton.performClick()
            dialog<DialogSimpleTypeBinding>().settingsBt.performClick()
            return next(main)!!
        }
        assertEquals("开启WiFi后才能查看附近的WiFi", t(wait.waitText))
        assertEquals(Settings.ACTION_WIFI_SETTINGS, fix().action)

        wm.isWifiEnabled = true
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        f.dataBinding.refreshIcon.performClick()
        assertEquals("授予定位权限后才能扫描附近的WiFi", t(wait.waitText))
        val ask = fix()
        // For the permission blocker the fix opens ApplyPermiActivity. Its dialog is accepted, the
        // shadow grants the permission, and the request result is replayed with 0,
        // PackageManager.PERMISSION_GRANTED.
        val grant = open<ApplyPermiActivity>(ask)
        AppRun().pressPositive(ShadowDialog.getLatestDialog())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val request = shadowOf(grant).lastRequestedPermission
        grant.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        assertEquals(Activity.RESULT_OK to true, shadowOf(grant).resultCode to grant.isFinishing)

        gps.setLocationEnabled(false)
        // Location is switched off before MainActivity receives the OK result, so the recheck
        // lands on the next blocker.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null)
        assertEquals("打开定位服务后才能扫描附近的WiFi", t(wait.waitText))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, fix().action)

        gps.setLocationEnabled(true)
        // With an empty scan the refresh keeps waiting, and after 15.1 s the timeout text shows.
        // The wait button then rescans and lists only Lab.
        scan()
        f.dataBinding.refreshIcon.performClick()
        assertEquals("正在扫描附近的WiFi…", t(wait.waitText))
        idle(15_100)
        assertEquals("扫描超时，没有找到WiFi", t(wait.waitText))
        scan("Lab" to -80)
        wait.waitButton.performClick()
        idle()
        assertEquals(listOf("Lab"), rows().filter { it.type() == "wifi" }.map { it.name() })
        assertEquals(View.VISIBLE, f.dataBinding.refreshLayout.visibility)
    }

    @Test
    fun pullToRefreshRescansAndTheToolsOpenTheirScreens() {
        tab()
        scan("Home" to -60, "Zoo" to -40)
        // SwipeRefreshLayout has no public way to fire a refresh, so its private mListener is read
        // by reflection and called as a pull would.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(f.dataBinding.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
        // Office is still saved but no longer scanned, so the saved group is gone and Zoo is the
        // only nearby row.
        assertEquals(listOf("Home", null, "附近WiFi", "Zoo", null), rows().map { it.name() })
        val h = header()
        val tools = listOf(
            h.cleanView to CleaningActivity::class, h.speedView to NetworkSpeedActivity::class,
            h.garbageView to ScanGarbageActivity::class, h.findDevicesView to FindDevicesActivity::class,
            h.checkProtectView to CheckProtectActivity::class, h.connectedWifiView to WifiDetailActivity::class,
            f.dataBinding.speedText to WifiSpeedUpActivity::class, f.dataBinding.wifiIcon to CheckSignalActivity::class
        )
        // Each click is read at once by started, which consumes the Intent, so every pair sees
        // only its own start.
        assertEquals(tools.map { it.second.java.name }, tools.map { it.first.performClick(); started(main) })
    }

    @Test
    fun detailShowsTheRowsAndForgetsASavedNetworkOrLeadsToTheSettings() {
        tab()
        header().connectedWifiView.performClick()
        val detail = follow<WifiDetailActivity>(main)
        val shown = texts(detail)
        // Home's -60 rssi shows as 80%. The speed, address and BSSID come from systemConnects, and
        // WPA2 from the scan capability.
        assertTrue(shown.toString(), shown.containsAll(listOf("Home", "80%", "WPA2", "72Mbps", "127.0.0.1", "02:00:00:00:00:aa")))
        assertEquals(View.GONE, detail.dataBinding.connectBt.visibility)

        val home = wm.configuredNetworks.single { it.SSID == "\"Home\"" }
        // With the config removed first, forget finds no saved entry, and the dialog offers only
        // its settings button.
        wm.removeNetwork(home.networkId)
        detail.dataBinding.forgetPswBt.performClick()
        assertEquals(View.GONE, (dialog<DialogSimpleTypeBinding>().dialogOk.parent as View).visibility)
        dialog<DialogSimpleTypeBinding>().settingsBt.performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started(detail))

        // Once the config is back, forget removes it and opens the result screen.
        wm.addNetwork(home)
        detail.dataBinding.forgetPswBt.performClick()
        assertTrue(wm.configuredNetworks.none { it.SSID == "\"Home\"" })
        assertEquals("已忘记此网络", t(follow<WifiConnectResultActivity>(detail).dataBinding.wifiStatus))
    }

    @Test
    fun cancellingASharedPasswordTakesEightCharactersAndTheServersYes() {
        // Uploaded through the API before the screen opens, so the server already holds Cafe with
        // cafe1234.
        runBlocking { api().uploadWifi("Cafe", "\"Cafe\"", "m", "cafe1234", "0", "0") }
        val detail = open(WifiDetailActivity::class.java, Wifi("Cafe", "\"Cafe\"").apply { setPsw("cafe1234") })
        detail.dataBinding.cancelSharePsw.performClick()
        val d = dialog<DialogWifiPasswordBinding>()
        // In cancel mode the dialog hides close and confirmButton and takes input through
        // confirmBt.
        assertEquals(listOf(View.GONE, View.GONE), listOf(d.close.visibility, d.confirmButton.visibility))
        d.eyeIcon.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, d.wifiPassword.inputType)
        fun confirm(psw: String) {
            d.wifiPassword.setText(psw)
            d.confirmBt.performClick()
        }
        // Seven characters are rejected locally, with one toast and the form still up. cafe4321
        // passes the length check but the server refuses it, hence the wait for a second toast.
        // Only the matching password ends in 取消分享成功.
        confirm("cafe123")
        assertEquals(View.VISIBLE to 1, d.pswLayout.visibility to ShadowToast.shownToastCount())
        confirm("cafe4321")
        waitFor("the form again") { d.pswLayout.visibility == View.VISIBLE && ShadowToast.shownToastCount() == 2 }
        confirm("cafe1234")
        waitFor("cancelled") { t(d.shareSucceedDes) == "取消分享成功" }
        assertEquals(View.GONE, detail.dataBinding.cancelSharePsw.visibility)
    }

    @Test
    fun aCancelThatCannotReachTheServerSaysSoAndShowsTheClose() {
        // Nothing listens on port 1 on loopback, so the cancel request fails. Only the HttpUtils
        // URL changes, and tearDown clears it.
        System.setProperty(HttpUtils.URL_PROPERTY, "http://127.0.0.1:1/")
        val detail = open(WifiDetailActivity::class.java, Wifi("Cafe", "\"Cafe\"").apply { setPsw("cafe1234") })
        detail.dataBinding.cancelSharePsw.performClick()
        val d = dialog<DialogWifiPasswordBinding>()
        d.wifiPassword.setText("cafe1234")
        d.confirmBt.performClick()
        waitFor("the close button") { d.shareClose.visibility == View.VISIBLE }
        assertEquals("取消分享失败" to View.VISIBLE, t(d.shareSucceedDes) to detail.dataBinding.cancelSharePsw.visibility)
    }

    @Test
    fun connectGoesStraightWhenSavedOrAPasswordIsKnownElseAsksForEightCharacters() {
        fun connect(w: Wifi) = open(WifiDetailActivity::class.java, w).also { it.dataBinding.connectBt.performClick() }
        // A saved network goes on without a password extra; a known password is passed through.
        assertEquals(null, next(connect(Wifi("Office", "\"Office\"", saved = true)))!!.getStringExtra("wifi_psw_key"))
        assertEquals("park1234", next(connect(Wifi("Park", "\"Park\"").apply { setPsw("park1234") }))!!.getStringExtra("wifi_psw_key"))

        val lab = connect(Wifi("Lab", "\"Lab\""))
        val d = dialog<DialogWifiPasswordBinding>()
        // In connect mode the cancel-mode buttons are hidden and confirmButton is used.
        assertEquals(listOf(View.GONE, View.GONE), listOf(d.cancelBt.visibility, d.confirmBt.visibility))
        d.wifiPassword.setText("1234567")
        d.confirmButton.performClick()
        assertEquals(null to "请输入至少8位的WiFi密码", started(lab) to ShadowToast.getTextOfLatestToast())
        d.shareCheckbox.isChecked = true
        // The protocol link starts ShareProtocalActivity. started consumes that Intent, so
        // next(lab) later sees the connect Intent.
        d.shareProtocal.performClick()
        assertEquals(ShareProtocalActivity::class.java.name, started(lab))
        d.wifiPassword.setText("12345678")
        d.confirmButton.performClick()
        val go = next(lab)!!
        assertEquals("12345678" to true, go.getStringExtra("wifi_psw_key") to go.getBooleanExtra("wifi_share", false))
    }

    @Test
    fun connectWithATypedPasswordEndsOnTheResultAndSharesThePassword() {
        tab()
        tap("Park")
        dialog<DialogConnectWifiBinding>().connectBt.performClick()
        val d = dialog<DialogWifiPasswordBinding>()
        d.wifiPassword.setText("park1234")
        d.shareCheckbox.isChecked = true
        d.confirmButton.performClick()
        val connecting = follow<WifiConnectActivity>(main)
        // The configuration is written, with the password in quotes, before the system reports any
        // connection.
        assertEquals("\"park1234\"", wm.configuredNetworks.single { it.SSID == "\"Park\"" }.preSharedKey)

        systemConnects("Park")
        // The result opens only after the broadcast reports Park and the 1000 ms idle.
        idle(1000)
        val result = follow<WifiConnectResultActivity>(connecting)
        assertEquals("WiFi连接成功", t(result.dataBinding.wifiStatus))
        waitFor("thanks for sharing") { result.dataBinding.connectWifiHint.visibility == View.VISIBLE }
        // The server gets Park's scanned BSSID: name length 4 gives ...:04.
        assertEquals("02:00:00:00:00:04", server.sharedWifi().single()["bssid"])
        result.dataBinding.share.performClick()
        assertEquals(HasShareResultActivity::class.java.name, started(result))

        // A fresh tab() reads the state again, so the header now marks Home's row as shared.
        tab()
        assertEquals(" 已分享 ", t(header().connectedShare))
        header().connectedWifiView.performClick()
        val detail = follow<WifiDetailActivity>(main)
        detail.dataBinding.cancelSharePsw.performClick()
        dialog<DialogWifiPasswordBinding>().run { wifiPassword.setText("park1234"); confirmBt.performClick() }
        waitFor("cancelled") { detail.dataBinding.cancelSharePsw.visibility == View.GONE }
        // After the screen's cancel, a direct delete answers 1; deleting a record that is still
        // shared answers 0 in the header share test.
        assertEquals(1, runBlocking { api().delectWifi("Park", "park1234") }.code)
    }

    @Test
    fun connectFailsWhenAnotherNetworkComesUpOrNoneIn20Seconds() {
        // "[ESS]" makes every network open, so no password is asked.
        fun connect(name: String) = open(WifiConnectActivity::class.java, Wifi(name, "\"$name\"", capabilities = "[ESS]"))
        fun result(a: Activity) = follow<WifiConnectResultActivity>(a).dataBinding.let { t(it.wifiStatus) to it.succeedFunctionLay.visibility }
        val cafe = connect("Cafe")
        // Another network coming up fails the Cafe attempt at once. The result follows after 1000
        // ms with succeedFunctionLay hidden.
        systemConnects("Office")
        assertEquals("WiFi连接失败", t(cafe.dataBinding.wifiStatus))
        idle(1000)
        assertEquals("WiFi连接失败" to View.GONE, result(cafe))

        val lab = connect("Lab")
        // Nothing is broadcast for Lab, so nothing starts at first; after 21 s the same failure
        // result opens.
        assertEquals(null, shadowOf(lab).peekNextStartedActivity())
        idle(21_000)
        assertEquals("WiFi连接失败" to View.GONE, result(lab))
    }

    @Test
    fun headerShareUploadsThePasswordOnlyWhenShareIsTicked() {
        tab()
        header().connectedShare.performClick()
        val d = dialog<DialogWifiPasswordBinding>()
        // The share box starts ticked here.
        assertTrue(d.shareCheckbox.isChecked)
        d.wifiPassword.setText("home1234")
        d.shareCheckbox.isChecked = false
        d.confirmButton.performClick()
        assertEquals("请先勾选分享此WiFi", ShadowToast.getTextOfLatestToast())
        d.shareCheckbox.isChecked = true
        d.confirmButton.performClick()
        waitFor("shared") { t(d.shareSucceedDes) == "分享成功" }
        // The server records the connected BSSID from systemConnects, not the scanned one. The
        // delete uses the quoted SSID, the name the header shared under.
        assertEquals("02:00:00:00:00:aa", server.sharedWifi().single()["bssid"])
        assertEquals(0, runBlocking { api().delectWifi("\"Home\"", "home1234") }.code)
    }

    @Test
    fun freeConnectRenamesToAFakeNetworkThenFails() {
        tab()
        f.dataBinding.connectText.performClick()
        val d = dialog<DialogConnectWifiBinding>()
        d.connectBt.performClick()
        // The shown name is one of the fake_wifi entries. After 6.1 s the dialog switches to the
        // failure text and button.
        assertTrue(main.resources.getStringArray(R.array.fake_wifi).contains(t(d.connectingWifiResult)))
        assertEquals(View.VISIBLE, d.connectingLayout.visibility)
        idle(6100)
        assertEquals("连接失败 一键连接", t(d.wifiName) + " " + t(d.connectBt))
    }

    @Test
    fun securityCheckRunsSixStepsThenTheResultPaysItsReward() {
        tab()
        header().checkProtectView.performClick()
        val check = follow<CheckProtectActivity>(main)
        assertEquals(null, shadowOf(check).peekNextStartedActivity())
        waitFor("six steps done") { shadowOf(check).peekNextStartedActivity() != null }
        val result = follow<CheckResultActivity>(check)
        assertEquals("Home", t(result.dataBinding.icon))
        result.dataBinding.videoRewardBtn.performClick()
        // The reward toast is cong_get_coin_num formatted with 200.
        waitFor("coins said") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.cong_get_coin_num, 200) }
    }

    @Test
    fun signalCheckTurnsTheGaugeToTheLevel() {
        tab()
        f.dataBinding.wifiIcon.performClick()
        val signal = follow<CheckSignalActivity>(main)
        idle(6100)
        // Same 80% for -60 as the detail screen shows.
        assertEquals("80%", t(signal.dataBinding.processText))
    }

    @Test
    fun speedUpRunsItsStepsThenShowsTheFinish() {
        tab()
        f.dataBinding.speedText.performClick()
        val speed = follow<WifiSpeedUpActivity>(main)
        assertTrue(texts(speed).toString(), texts(speed).contains("Home"))
        idle(6500)
        // After 6.5 s some text shows a percentage from 80 to 99.
        assertTrue(texts(speed).toString(), texts(speed).any { it.matches(Regex("[89]\\d%")) })
    }

    @Test
    fun findDevicesCountsTheLoopbackNetworkThenListsIt() {
        // ip and dns1 get the same value; the device list is expected to show 127.0.0.1.
        shadowOf(wm).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0100007f; dns1 = 0x0100007f })
        tab()
        header().findDevicesView.performClick()
        val find = follow<FindDevicesActivity>(main)
        waitFor("scan complete", 120_000) { shadowOf(find).peekNextStartedActivity() != null }
        val devices = follow<DevicesActivity>(find)
        val n = devices.dataBinding.devicesRycView.adapter!!.itemCount
        // n is read from the list adapter, so the check holds for any device count.
        assertEquals("Home 上发现 $n 台设备", t(find.dataBinding.mainTv))
        assertEquals(t(find.dataBinding.mainTv), t(devices.dataBinding.deviceSum))
        assertTrue(texts(devices).containsAll(listOf("本机", "127.0.0.1")))
    }
}
