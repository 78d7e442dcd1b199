/*
 * Walks through the onboarding guides MainActivity shows: the scan guide on the clean tab, the two
 * Wi-Fi header guides, and the floating balance guide with its countdown. setUp points both HTTP
 * clients at a LocalServer, fixes the device id, grants permissions and marks first_in_main done.
 * main() builds MainActivity on a tab and idles 300 ms so the guides can appear. shown() finds
 * views by their text, started() pops the next launched class name, and waitFor() polls a
 * condition.
 */
package com.app.wlanpass.utils

import android.Manifest.permission.*
import android.app.Activity
import android.graphics.Rect
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.app.wlanpass.AppRun
import com.app.wlanpass.R
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.cleanui.CleaningActivity
import com.app.wlanpass.cleanui.NetworkSpeedActivity
import com.app.wlanpass.cleanui.ScanGarbageActivity
import com.app.wlanpass.fragment.CleanFragment
import com.sant.libs.Libs
import com.yzytmac.http.HttpUtils
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class GuideUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer
    private val urls = listOf(HttpUtils.URL_PROPERTY, ApiClient.URL_PROPERTY)
    private val run = AppRun()

    @Before
    fun setUp() {
        server = LocalServer(0, 0).start()
        urls.forEach { System.setProperty(it, server.url()) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, AID)
        // Location and storage are granted up front so no permission prompt comes before the
        // guides.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        AppPreferences.markEventDone("first_in_main")
    }

    @After
    fun stopServer() {
        urls.forEach { System.clearProperty(it) }
        server.stop()
    }

    private fun main(tab: Int = 0) = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        it.selectTab(tab)
        run.idle(300)
    }

    private fun Activity.shown(text: String) =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    private fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className

    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds of 50 ms idle plus 20 ms sleep, then one final check that fails the
        // test.
        for (i in 0..99) if (!condition()) run.idle(50).also { Thread.sleep(20) }
        assertTrue(condition())
    }

    /**
     * Asks the server for this device's current coin total.
     */
    private fun coins() = runBlocking { HttpUtils.getApiService().getCoinInfo(AdConfig.getProductId(), AID, null).data.info.total_coin_num }

    private fun wifiHeader() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // Location is switched on and one visible network is set up, as the Wi-Fi header guides
        // need.
        val home = ScanResult().apply { SSID = "Home"; BSSID = "02:00:00:00:00:01"; capabilities = "[ESS]"; level = -40 }
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(home))
    }

    @Test
    fun scanGuideStartsTheScanAndShowsOnceEvenAfterARestart() {
        val main = main(3)
        assertEquals(1, main.shown(app.getString(R.string.scan_guide_des)).size)
        // Dismissing the guide starts the scan, shown by the button switching to its stop text.
        GuideUtils.currentGuide!!.dismiss()
        val clean = main.supportFragmentManager.fragments.filterIsInstance<CleanFragment>().single()
        assertEquals(app.getString(R.string.stop_scan_text), clean.dataBinding.cleanFragmentGarbageButton.text)

        // Reloads the preferences as a restart would; the guide's shown state survives, so a new
        // MainActivity shows no guide.
        AppPreferences.init(app)
        assertTrue(main(3).shown(app.getString(R.string.scan_guide_des)).isEmpty())
    }

    /** Taps the current guide's button, as a finger on its words would. */
    private fun Activity.pressGuideButton() = (findViewById<View>(R.id.cover_next).parent as View).performClick()

    /**
     * Global rects are used so that views in different parents can be compared.
     */
    private fun View.onScreen() = Rect().also { getGlobalVisibleRect(it) }

    /** The guide's words lie neither on the highlighted tool nor on the tip beside it. */
    private fun Activity.assertGuideWordsClear(tool: Int) {
        // The reward tip and the highlighted tool are the views the guide's words must not
        // overlap.
        val others = shown("20-100元现金") + findViewById<View>(tool)
        for (word in listOf(R.id.cover_tip, R.id.cover_next)) for (other in others)
            assertFalse(Rect.intersects(findViewById<View>(word).onScreen(), other.onScreen()))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun wifiHeaderGuidesEachOpenTheirOwnToolAndKeepTheirWordsClear() {
        wifiHeader()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        run.idle(300)
        assertEquals(1, main.shown("20-100元现金").size)
        main.assertGuideWordsClear(R.id.clean_view)
        main.pressGuideButton()
        assertEquals(CleaningActivity::class.java.name, main.started())
        run.idle(300)
        assertEquals(1, main.shown(app.getString(R.string.click_check_net_now)).size)
        main.assertGuideWordsClear(R.id.speed_view)
        // The button with that text appears only after three seconds, so it is absent at first and
        // clicked after run.idle(3000).
        assertTrue(main.shown("跳过").isEmpty())
        run.idle(3000)
        main.shown("跳过").single().performClick()
        // That button skips the guide without launching a screen.
        assertNull(main.started())
        assertTrue(GuideUtils.isFirstGuideComplete())

        // Pausing and resuming brings up the second guide.
        controller.pause().resume()
        run.idle(300)
        assertEquals(1, main.shown(app.getString(R.string.click_clean_now)).size)
        main.assertGuideWordsClear(R.id.garbage_view)
        main.pressGuideButton()
        assertEquals(ScanGarbageActivity::class.java.name, main.started())
        assertTrue(GuideUtils.isSecondGuideComplete())
    }

    @Test
    fun checkNetGuideStartsTheSpeedTestAndNoTipsWithoutInsideFunctions() {
        // With inside functions refused, the reward tip is not shown, but the guides still run.
        Libs.obtain(app).limits[app.getString(R.string.YD_INSIDE_FUNCTION)] = false
        wifiHeader()
        val main = main()
        assertTrue(main.shown("20-100元现金").isEmpty())
        // Dismissing the first guide still starts the cleaning screen.
        GuideUtils.currentGuide!!.dismiss()
        assertEquals(CleaningActivity::class.java.name, main.started())
        run.idle(300)
        main.pressGuideButton()
        assertEquals(NetworkSpeedActivity::class.java.name, main.started())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun floatGuideShowsTheBalanceCountsDownThenWithdraws() {
        // Five rewards are earned before the tab opens, so the balance shows ¥ 0.1.
        runBlocking { repeat(5) { HttpUtils.getApiService().getVideoReward(AdConfig.getProductId(), AID, null, false) } }
        val main = main(1)
        waitFor { main.shown("¥ 0.1").size == 1 }
        val card = main.findViewById<View>(R.id.cover_task_des).parent as View
        // The card must lie within its parent's width.
        assertTrue(card.left >= 0 && card.right <= (card.parent as View).width)
        run.idle(1000)
        // One second in, the countdown text has begun.
        assertTrue(main.findViewById<TextView>(R.id.cover_task_bye).text.startsWith("倒计时进入("))
        // Four more seconds end the countdown and mark the task guide complete.
        run.idle(4000)
        assertTrue(AppPreferences.isTaskGuideComplete)
        // Completion is also checked on the server: the coin total for AID must pass 1000 within
        // waitFor's limit.
        waitFor { coins() > 1000 }
    }

    private companion object {
        /**
         * Written to the secure ANDROID_ID setting and passed to every coin call, so coins() reads
         * the same account the app uses.
         */
        const val AID = "guide-test-device"
    }
}
