package com.app.wlanpass.cleanui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.app.wlanpass.AppRun
import com.app.wlanpass.activity.AboutActivity
import com.app.wlanpass.utils.ApiClient
import com.lorsaro.android.wxapi.WXEntryActivity
import localserver.LocalServer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/**
 * Checks the splash-style screens that sit between other screens. For each, it checks which
 * activity comes next, which extras are passed on, and what result is returned. For each test, a
 * LocalServer is started and its URL is put under ApiClient.URL_PROPERTY, so the events the
 * screens send can be read back from server.events(). The property is cleared and the server
 * stopped after each test, so later tests never post to a dead address. start opens whichever
 * activity class an intent's component names.
 */
@RunWith(RobolectricTestRunner::class)
class AdScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        // A new server for each test, so events() holds only what this test's screens send.
        server = LocalServer(0, 0).start()
        System.setProperty(ApiClient.URL_PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty(ApiClient.URL_PROPERTY)
        server.stop()
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun quitAndFinishScreensShowTheSplashThenGoOn() {
        val quit = start(Intent(app, QuitActivity::class.java))
        // AppRun.texts collects the text shown under the window's decor view, where the splash
        // shows AD.
        assertTrue(AppRun.texts(quit.window.decorView).contains("AD"))
        AppRun().idle(3100)
        assertEquals(ByeActivity::class.java.name, shadowOf(quit).nextStartedActivity.component!!.className)

        val finish = start(Intent(app, FinishSplashActivity::class.java))
        AppRun().idle(4100)
        assertTrue(quit.isFinishing && finish.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(finish).resultCode)
        assertEquals("0", shadowOf(finish).resultIntent.getStringExtra("ecpm"))
        // The two events arrive off the test thread, so this polls up to 100 times, 50 ms apart,
        // until both are in.
        for (i in 0..99) if (server.events().size < 2) Thread.sleep(50)
        assertEquals(listOf("key_act2", "key_act2"), server.events().map { it["act"] })
    }

    @Test
    fun middleSplashGoesOnToItsTargetWithTheSameExtras() {
        // The target class goes in the target extra; from is an ordinary extra that has to reach
        // the next screen unchanged.
        val intent = Intent(app, MiddleSplashActivity::class.java).putExtra("target", AboutActivity::class.java).putExtra("from", "clean")
        val middle = start(intent)
        AppRun().idle(4100)
        val next = shadowOf(middle).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, next.component!!.className)
        assertEquals("clean", next.getStringExtra("from"))
        assertTrue(middle.isFinishing)
    }

    @Test
    fun weChatCallbackIsExportedAndClosesItself() {
        val wx = ComponentName(app, WXEntryActivity::class.java)
        // exported is read from the manifest entry that the package manager reports for
        // WXEntryActivity.
        assertTrue(app.packageManager.getActivityInfo(wx, 0).exported)
        assertTrue(start(Intent().setComponent(wx)).isFinishing)
    }
}
