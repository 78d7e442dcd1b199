/*
 * Runs the start-up paths against a LocalServer: a first start that agrees or declines, a later
 * start, deep links, and the clean guide. Each test gets a new server that both HTTP URL
 * properties point at. acts() reads back the events the app reported, so a test checks what was
 * sent as well as which screen came up. AppRun moves between screens as the system would.
 */
package com.app.wlanpass.activity

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.app.wlanpass.AppRun
import com.app.wlanpass.R
import com.app.wlanpass.cleanui.RiceActivity
import com.app.wlanpass.databinding.DialogOptimizeBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.ApiClient
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.GuideUtils
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.http.HttpUtils
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: LocalServer
    private val urls = listOf(HttpUtils.URL_PROPERTY, ApiClient.URL_PROPERTY)

    @Before
    fun startServer() {
        // The properties are set before any activity starts. @After clears them and stops the
        // server even when a test fails.
        server = LocalServer(0, 10_000).start()
        urls.forEach { System.setProperty(it, server.url()) }
    }

    @After
    fun stopServer() {
        urls.forEach { System.clearProperty(it) }
        server.stop()
    }

    /**
     * The act entry of each event the server received, in order.
     */
    private fun acts() = server.events().map { it["act"] }

    @Test
    fun firstStartAgreesThenSpeedsUpAndLandsOnTheMainScreen() {
        val run = AppRun()
        assertTrue(run.launch() is SplashActivity)
        // The first start shows the agreement dialog on the splash, and its positive button
        // agrees.
        run.pressPositive(run.dialog()!!)
        val boost = run.next() as SplashNetSpeedActivity
        // Drops the dialogs shown so far, so the check below sees only those from the wait for the
        // finish screen.
        run.newDialogs()
        assertTrue(run.next() is SplashNetSpeedFinishActivity)
        assertTrue(run.newDialogs().any { (it as? BaseDialog<*>)?.dialogBinding is DialogOptimizeBinding })
        // The regex accepts 21 to 80: 2[1-9] covers 21–29, [3-7]\d covers 30–79, plus 80 itself.
        assertTrue(Regex("本次网络提升(2[1-9]|[3-7]\\d|80)%").matches(boost.dataBinding.checkingProgress.text))
        run.activity.findViewById<View>(R.id.enter_main).performClick()
        val main = run.next() as MainActivity
        assertEquals(5, main.dataBinding.tabLayout.tabCount)
        // Half a second lets the reports reach the server before the events are read.
        run.idle(500)
        assertTrue(acts().containsAll(listOf("agree", "active")))
        // A second pass through the speed-up screen, after which firstvideoad must still have been
        // reported only once across both.
        AppRun().apply { start(Intent(main, SplashNetSpeedActivity::class.java)); next() }
        run.idle(500)
        assertEquals(1, acts().count { it == "firstvideoad" })
    }

    /**
     * Commits permission_agree=true to the permission_lib preferences synchronously, before any
     * launch. The tests that call it go on from the splash with no agreement dialog.
     */
    private fun agreed() = RuntimeEnvironment.getApplication().getSharedPreferences("permission_lib", Context.MODE_PRIVATE)
        .edit().putBoolean("permission_agree", true).commit()

    @Test
    fun declineIntoBasicModeOpensTheMainScreenAfterTwoSecondsWithEveryGateClosed() {
        val run = AppRun()
        run.launch()
        (run.dialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The negative button brings a second dialog, given 100 ms to show; its positive button
        // goes into basic mode.
        run.idle(100)
        run.pressPositive(run.dialog()!!)
        // After pressPositive's own 100 ms, nothing starts within 1800 ms, but the main screen
        // starts within 300 more. So it opens between 1.9 and 2.2 s after the press.
        assertNull(run.next(1800))
        val main = run.next(300) as MainActivity
        // In basic mode every AdConfig gate is closed and the tab bar has three tabs.
        assertEquals(List(5) { false }, listOf(AdConfig.isInsideFunctionAllowed(), AdConfig.isInsideAdAllowed(),
            AdConfig.isOutsideWindowAllowed(), AdConfig.isOutsideWindowHomeAllowed(), AdConfig.isWatchVideoAllowed()))
        assertEquals(listOf("WiFi", "清理", "我的"), AppRun.texts(main.dataBinding.tabLayout))
        // Declining reports no agree event.
        assertFalse(acts().contains("agree"))
    }

    @Test
    fun deepLinkHandsItsParametersToTheTargetThroughTheSplashOrStraight() {
        agreed()
        // Each link runs once through the splash (false) and once straight to its target (true).
        for (direct in listOf(false, true)) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("wlanpass://open?target=${MainActivity::class.java.name}" +
                "&isDirectToTarget=$direct&current_index=4"))
            // Looks up the manifest's handler for the wlanpass link and sets it as the component,
            // since AppRun.start needs an explicit class.
            val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
            val run = AppRun()
            assertTrue(run.start(link.setComponent(ComponentName(info.packageName, info.name))) is DeeplinkActivity)
            if (!direct) assertTrue(run.next() is SplashActivity)
            val main = run.next() as MainActivity
            // current_index=4 from the link selects the fifth tab.
            assertEquals(4, main.dataBinding.tabLayout.selectedTabPosition)
            // A screen that only a link opens, such as the meal subsidy, gets the link's parameters too.
            val rice = Intent(Intent.ACTION_VIEW, Uri.parse("wlanpass://open?target=${RiceActivity::class.java.name}&isDirectToTarget=$direct&from=push7"))
            val riceRun = AppRun()
            // Here the link is sent to DeeplinkActivity directly instead of being resolved.
            riceRun.start(rice.setClass(RuntimeEnvironment.getApplication(), DeeplinkActivity::class.java))
            if (!direct) assertTrue(riceRun.next() is SplashActivity)
            assertEquals("push7", (riceRun.next() as RiceActivity).intent.getStringExtra("from"))
        }
        // Another screen named by a link is not opened, straight or through the splash.
        val other = Intent(Intent.ACTION_VIEW, Uri.parse("wlanpass://open?target=${AboutActivity::class.java.name}&isDirectToTarget=true"))
        val run = AppRun()
        run.start(other.setClass(RuntimeEnvironment.getApplication(), DeeplinkActivity::class.java))
        // Even with isDirectToTarget=true, this target gets the splash and then the main screen.
        assertTrue(run.next() is SplashActivity)
        assertTrue(run.next() is MainActivity)
    }

    @Test
    fun speedUpLeftDuringItsCheckGoesOnOnceResumed() {
        // Paused right after setup, so its 10 s pass while the screen is not resumed. Resuming
        // must then lead to the finish screen within 100 ms.
        val boost = Robolectric.buildActivity(SplashNetSpeedActivity::class.java).setup().pause()
        AppRun().idle(10_000)
        boost.resume()
        AppRun().idle(100)
        assertEquals(SplashNetSpeedFinishActivity::class.java.name, shadowOf(boost.get()).nextStartedActivity?.component?.className)
    }

    @Test
    fun laterStartGoesStraightToTheMainScreenAndReportsTheNextDayOnce() {
        agreed()
        // Both first-time events are done and the last day mark is 30 hours back, so this start is
        // a later one on another day. remain is expected once and active never.
        AppPreferences.markEventDone("first_active")
        AppPreferences.markEventDone("first_in_main")
        AppPreferences.putLongValue("today_time", System.currentTimeMillis() - 30 * 3600 * 1000L)

        val run = AppRun()
        run.launch()
        assertTrue(run.next() is MainActivity)
        // A second launch the same day must not report remain again.
        AppRun().apply { launch(); next() }
        run.idle(500)
        assertEquals(1, acts().count { it == "remain" })
        assertFalse(acts().contains("active"))
    }

    @Test
    fun backDuringTheCleanGuideEndsItWithoutItsClickAndStays() {
        AppPreferences.markEventDone("first_in_main")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var clicked = false
        val target = View(main).apply { setOnClickListener { clicked = true } }
        // The guide is drawn over target, whose listener records any click that gets through.
        GuideUtils.showCleanButtonGuide(main, target)
        assertTrue(GuideUtils.isCleanGuideNeeded())

        // Back ends the guide: the clean guide is complete, the task guide is not, the target gets
        // no click and the screen stays open.
        main.onBackPressed()
        AppRun().idle(300)
        assertTrue(AppPreferences.isCleanGuideComplete())
        assertFalse(AppPreferences.isTaskGuideComplete)
        assertFalse(GuideUtils.isCleanGuideNeeded())
        assertFalse(clicked)
        assertFalse(main.isFinishing)
    }
}
