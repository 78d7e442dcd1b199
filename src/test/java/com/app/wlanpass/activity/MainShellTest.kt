/*
 * Exercises MainActivity's shell: tab selection from intents, the tabs without hasBaiduAppsId, the
 * connection header, the newcomer red packet, the exit and goodbye path, and the settings switch
 * that restarts through the splash. Activities are built directly with Robolectric, and steps
 * between screens are done by hand: started() pops the intent a screen launched, and receiveResult
 * feeds results back. waitFor drains the main looper until background work shows, and videoWatched
 * waits for the 200-coin toast a finished video leaves.
 */
package com.app.wlanpass.activity

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.AppRun
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.cleanui.ByeActivity
import com.app.wlanpass.databinding.DialogExitBinding
import com.app.wlanpass.databinding.LayoutWifiTopBinding
import com.app.wlanpass.databinding.PopwindowRedpackBinding
import com.app.wlanpass.fragment.MineFragment
import com.app.wlanpass.fragment.TaskCenterFragment
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.ApiClient
import com.app.wlanpass.utils.AppPreferences
import com.sant.libs.Libs
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.http.HttpUtils
import com.yzytmac.permissionlib.BaseFunctionActivity
import kotlinx.coroutines.job
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import sun.misc.Unsafe

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val app = RuntimeEnvironment.getApplication() as WifiApp
    private lateinit var server: LocalServer
    private val urls = listOf(HttpUtils.URL_PROPERTY, ApiClient.URL_PROPERTY)

    @Before
    fun startServer() {
        // Started before each test with both URL properties set to it; @After clears them and
        // stops it.
        server = LocalServer(0, 0).start()
        urls.forEach { System.setProperty(it, server.url()) }
        // A fixed ANDROID_ID for this class, stored where the app reads it through its content
        // resolver.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "main-shell")
        // No first-use guide: their flags live in a process-wide object that earlier tests may leave set.
        AppPreferences.run { setScanGuideComplete(true); setCleanGuideComplete(true); setTaskGuideComplete(true) }
    }

    @After
    fun stopServer() {
        urls.forEach { System.clearProperty(it) }
        server.stop()
    }

    /**
     * current_index goes in as a string. The default null still puts the extra, with a null value.
     */
    private fun main(index: String? = null) =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("current_index", index)).setup()

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 5 s of real time. Each round runs all due main-looper work and sleeps 10
        // ms so background threads can post. The final assert checks once more, so a condition met
        // at the deadline still passes.
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * cong_get_coin_num formatted with 200 is the toast expected after a video reward.
     */
    private fun videoWatched() = waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.cong_get_coin_num, 200) }

    /**
     * Pops the intent, so a second call returns the next start or null.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun tabsFollowTheSelectionAndTheIndexAndVideoOfEachIntent() {
        // The string "3" preselects the fourth tab.
        val controller = main("3")
        val tabs = controller.get().dataBinding.tabLayout
        fun title(i: Int) = tabs.getTabAt(i)!!.view.findViewById<TextView>(R.id.title).currentTextColor
        fun icon(i: Int) = shadowOf(tabs.getTabAt(i)!!.view.findViewById<ImageView>(R.id.icon).drawable).createdFromResId
        fun color(id: Int) = ContextCompat.getColor(app, id)
        assertEquals(3, tabs.selectedTabPosition)
        // createdFromResId tells which drawable each tab icon came from: tab 0 shows its
        // unselected icon, tab 3 its selected one.
        assertEquals(listOf(R.drawable.tab_wifi_off, R.drawable.tab_qingli_selected), listOf(icon(0), icon(3)))
        // Tab 1's title keeps colorRedTabText while unselected; the selected title has
        // colorPrimary.
        assertEquals(listOf(R.color.normal_text_color, R.color.colorRedTabText, R.color.colorPrimary).map(::color),
            listOf(title(0), title(1), title(3)))

        // newIntent on the running screen moves the selection to tab 0 and swaps both icons and
        // colors. show_video starts a video, whose reward toast is awaited.
        controller.newIntent(Intent().putExtra("current_index", "0").putExtra("show_video", "true"))
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(listOf(R.drawable.tab_wifi_on, R.drawable.tab_qingli_normal), listOf(icon(0), icon(3)))
        assertEquals(listOf(color(R.color.colorPrimary), color(R.color.normal_text_color)), listOf(title(0), title(3)))
        videoWatched()
    }

    @Test
    fun withoutABaiduIdTheNewsTabIsLeftOut() {
        // hasBaiduAppsId is a static field of AdConfig. It is written through Unsafe at its static
        // base and offset.
        val field = AdConfig::class.java.getDeclaredField("hasBaiduAppsId")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        assertTrue(AdConfig.hasBaiduAppsId())
        unsafe.putBoolean(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), false)
        try {
            // With the flag false, the tab list has four entries instead of five.
            assertEquals(listOf("WiFi", "去赚钱", "清理", "我的"), AppRun.texts(main().get().dataBinding.tabLayout))
        } finally {
            // Set back to true, the value the first assert saw, even when the assert fails, so
            // later tests in this JVM see it unchanged.
            unsafe.putBoolean(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), true)
        }
    }

    @Test
    fun connectionHeaderTellsWifiMobileDataAndNoNetworkApart() {
        val main = main().get()
        // The header binding is inflated without a parent, so updateWifiTop can be given it
        // directly.
        val top = DataBindingUtil.inflate<LayoutWifiTopBinding>(main.layoutInflater, R.layout.layout_wifi_top, null, false)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        fun header(vararg transports: Int): List<String> {
            // Each call builds fresh capabilities. With no transports the active network keeps
            // those set before, and only the null network info below changes the result.
            val caps = ShadowNetworkCapabilities.newInstance()
            transports.forEach { shadowOf(caps).addTransportType(it) }
            if (transports.isNotEmpty()) shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            main.updateWifiTop(top)
            return listOf(top.wifiStatus.text.toString(), top.wifiName.text.toString())
        }
        assertEquals("WiFi已连接", header(TRANSPORT_WIFI)[0])
        assertEquals(listOf("网络已连接", "4G数据流量"), header(TRANSPORT_CELLULAR))
        // No active network gives the no-network status and an empty name.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(listOf("无网络", ""), header())
        assertEquals("优化延时：--ms", top.wifiDelay.text)
        // With Wi-Fi turned off, only the status line is checked.
        app.getSystemService(WifiManager::class.java).isWifiEnabled = false
        assertEquals("WiFi已关闭", header()[0])
        // Each update's ping shell ends and its reading coroutine finishes.
        waitFor { main.lifecycleScope.coroutineContext.job.children.none() }
    }

    @Test
    fun newcomerRedPacketFromTheTaskTabCountsDownIntoTheVideo() {
        // Index 1 opens the task tab. The newcomer icon shows only after main-looper work, hence
        // the wait.
        val main = main("1").get()
        val task = main.supportFragmentManager.fragments.first { it is TaskCenterFragment } as TaskCenterFragment
        waitFor { task.dataBinding.freshManIv.visibility == View.VISIBLE }
        task.dataBinding.freshManIv.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? BaseDialog<*>)?.dialogBinding is PopwindowRedpackBinding }
        @Suppress("UNCHECKED_CAST")
        val dialog = ShadowDialog.getLatestDialog() as BaseDialog<PopwindowRedpackBinding>
        assertEquals(View.VISIBLE, dialog.dialogBinding.freshManLayout.visibility)
        assertEquals(View.GONE, dialog.dialogBinding.oldManLayout.visibility)
        // After 100 ms of layout the dialog must be at least 280 dp wide, which is 560 px at
        // density 2.
        AppRun().idle(100)
        assertTrue(dialog.dialogBinding.root.width >= 280 * app.resources.displayMetrics.density)
        // 5.1 s later the countdown has closed the dialog and started the video.
        AppRun().idle(5100)
        assertFalse(dialog.isShowing)
        videoWatched()
    }

    @Test
    fun exitDialogLeavesForTheGoodbyeScreenOrPlaysTheVideo() {
        // true taps cancelButton and must finish into ByeActivity; false taps goButton and must
        // play a video instead.
        for (leave in listOf(true, false)) {
            val controller = main()
            val main = controller.get()
            main.onBackPressed()
            @Suppress("UNCHECKED_CAST")
            val dialog = ShadowDialog.getLatestDialog() as BaseDialog<DialogExitBinding>
            (if (leave) dialog.dialogBinding.cancelButton else dialog.dialogBinding.goButton).performClick()
            assertFalse(dialog.isShowing)
            assertEquals(leave, main.isFinishing)
            if (leave) assertEquals(ByeActivity::class.java.name, started(main).component!!.className)
            else videoWatched()
            // Each pass tears its screen down, so the next pass builds a fresh one and its own
            // dialog is the latest.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun withoutVideoBackGoesStraightToTheGoodbyeScreenWhichEndsTheApp() {
        // Setting the YD_WATCH_VIDEO limit to false turns videos off for this app.
        Libs.obtain(app).limits[app.getString(R.string.YD_WATCH_VIDEO)] = false
        val controller = main()
        val main = controller.get()
        main.onBackPressed()
        // Without videos, back shows no exit dialog and starts ByeActivity, built here from the
        // intent main started.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        val bye = Robolectric.buildActivity(ByeActivity::class.java, started(main))
        // main is stopped, as it would be behind the goodbye screen. After 1 s the goodbye screen
        // has finished itself; main finishes only once it comes back to the front.
        controller.pause().stop()
        bye.setup()
        AppRun().idle(1000)
        assertTrue(bye.get().isFinishing)
        assertFalse(main.isFinishing)
        controller.restart().resume()
        AppRun().idle(100)
        assertTrue(main.isFinishing)
    }

    @Test
    fun changingBasicModeInSettingsRestartsThroughTheSplash() {
        // Index 4 opens the tab holding MineFragment.
        val main = main("4").get()
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        mine.dataBinding.mineFragmentItemSetting.root.performClick()
        val toSettings = started(main)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, toSettings).setup().get()
        settings.dataBinding.baseFunMode.root.performClick()
        val toBase = started(settings)
        val base = Robolectric.buildActivity(BaseFunctionActivity::class.java, toBase).setup().get()
        base.findViewById<CompoundButton>(R.id.permissionlib_base_switch).performClick()
        // Each screen is built on its own, so results go back by hand: base to settings first,
        // then settings to main.
        shadowOf(settings).receiveResult(toBase, shadowOf(base).resultCode, null)
        assertTrue(settings.isFinishing)
        shadowOf(main).receiveResult(toSettings, shadowOf(settings).resultCode, null)
        // Settings closing with its result makes main start the splash and finish.
        assertEquals(SplashActivity::class.java.name, started(main).component!!.className)
        assertTrue(main.isFinishing)
    }
}
