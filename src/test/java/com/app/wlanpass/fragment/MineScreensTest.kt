/*
 * Exercises the Mine tab, the news tab and the settings, about and feedback screens against an
 * in-process LocalServer. Before each test, both HTTP clients' base URL properties point at the
 * server; afterwards they are cleared and the server is stopped. open() builds and starts an
 * activity. tab() opens MainActivity on a given tab and returns its single fragment of the wanted
 * type. next() pops the next started intent as a pair of class name and request code.
 */
package com.app.wlanpass.fragment

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.provider.Settings
import com.app.wlanpass.AppRun
import com.app.wlanpass.R
import com.app.wlanpass.activity.*
import com.app.wlanpass.utils.ApiClient
import com.app.wlanpass.utils.AppPreferences
import com.yzytmac.http.HttpUtils
import com.yzytmac.permissionlib.BaseFunctionActivity
import com.yzytmac.permissionlib.WebActivity
import com.yzytmac.wxlogin.UserInfoActivity
import com.yzytmac.wxlogin.YWXLoginManager
import localserver.LocalServer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer
    /**
     * Both clients read their base URL from these system properties, so setting both sends all
     * traffic to the local server.
     */
    private val urls = listOf(HttpUtils.URL_PROPERTY, ApiClient.URL_PROPERTY)

    @Before
    fun startServer() {
        server = LocalServer(0, 0).start()
        urls.forEach { System.setProperty(it, server.url()) }
    }

    @After
    fun stopServer() {
        urls.forEach { System.clearProperty(it) }
        server.stop()
    }

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /**
     * Plain startActivity calls are recorded with request code -1, which the about and feedback
     * checks rely on.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivityForResult.let { it.intent.component!!.className to it.requestCode }

    private inline fun <reified T> tab(index: Int): T {
        val main = open(MainActivity::class.java)
        main.selectTab(index)
        // Lets the tab switch and the fragment's first layout finish before the fragment is looked
        // up.
        AppRun().idle(200)
        // single() fails if the tab produced no fragment of that type, or more than one.
        return main.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun mineShowsDaysLogsInOpensTheProfileAboutAndSettings() {
        // The device id later sent with the login comes from this secure setting.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "mine-device")
        // An install time 36 hours back is shown as two days.
        AppPreferences.putLongValue("first_time", System.currentTimeMillis() - 36 * 3600 * 1000L)
        val mine = tab<MineFragment>(4)
        val b = mine.dataBinding
        assertEquals(app.getString(R.string.install_days, 2), b.installDays.text.toString())
        assertEquals(R.drawable.img_touxiang289d73, shadowOf(b.mineAvatar.drawable).createdFromResId)
        assertTrue(b.adContainer.childCount > 0)

        b.mineAvatar.performClick()
        // Without that package installed, tapping the avatar only shows a toast.
        assertEquals(app.getString(R.string.please_install_wechat), ShadowToast.getTextOfLatestToast())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // Sets the signed-in user JSON that the login reads: openid is sent as login_id, and
        // nickname is passed to the profile.
        YWXLoginManager.signedInUserJson = """{"openid":"o1","nickname":"Ann"}"""
        b.mineAvatar.performClick()
        // The login goes out on another thread, so this waits up to 100 rounds of 50 ms idle plus
        // 50 ms sleep for the server to record it.
        for (i in 0..99) if (server.logins().isEmpty()) AppRun().idle(50).also { Thread.sleep(50) }
        assertEquals(listOf("mine-device", "o1"), server.logins().single().let { listOf(it["device_id"], it["login_id"]) })
        // A third tap, now signed in, opens the profile with the nickname.
        b.mineAvatar.performClick()
        val act = mine.requireActivity()
        assertEquals("Ann", shadowOf(act).nextStartedActivity.getStringExtra(UserInfoActivity.EXTRA_NICKNAME))
        b.mineFragmentItemAbout.root.performClick()
        assertEquals(AboutActivity::class.java.name to -1, next(act))
        b.mineFragmentItemSetting.root.performClick()
        // Settings is started for a result with request code 23.
        assertEquals(SettingActivity::class.java.name to 23, next(act))
    }

    @Test
    fun newsTabShowsItsLayout() {
        val news = tab<NewsFragment>(2)
        assertEquals(listOf(app.getString(R.string.news_empty)), AppRun.texts(news.requireView()))
    }

    @Test
    fun settingsOpenFeedbackAndClearThePermissionStateOnlyWhenBasicModeChanged() {
        val prefs = app.getSharedPreferences("permission_lib", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the value is in place before SettingActivity reads it.
        prefs.edit().putBoolean("permission_agree", true).commit()
        val settings = open(SettingActivity::class.java)
        settings.dataBinding.feedBack.root.performClick()
        assertEquals(FeedBackActivity::class.java.name to -1, next(settings))
        settings.dataBinding.baseFunMode.root.performClick()
        val request = shadowOf(settings).nextStartedActivityForResult
        assertEquals(BaseFunctionActivity::class.java.name to 21, request.intent.component!!.className to request.requestCode)
        // With base_fun_open unset, a RESULT_OK changes nothing and the screen stays open.
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertFalse(settings.isFinishing)

        prefs.edit().putBoolean("base_fun_open", true).commit()
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, null)
        // Once base_fun_open is true, the same result finishes settings and empties the whole
        // permission_lib file, including permission_agree.
        assertTrue(settings.isFinishing && prefs.all.isEmpty())
    }

    @Test
    fun aboutShowsTheInstalledVersionAndOpensTheBundledPages() {
        val about = open(AboutActivity::class.java)
        assertEquals(app.getString(R.string.activity_about_app_version_text, "1.0"), about.dataBinding.activityAboutAppVersion.text.toString())
        // Both pages go through WebActivity with request code 300 and a file URL into the app
        // assets.
        for ((item, name) in listOf(about.dataBinding.serviceAgreement to "service.html", about.dataBinding.privacyPolicy to "privacy.html")) {
            item.root.performClick()
            val page = shadowOf(about).nextStartedActivityForResult
            assertEquals(300, page.requestCode)
            assertEquals("file:///android_asset/$name", page.intent.getStringExtra(WebActivity.EXTRA_URL))
            // Opening the asset throws if the bundled page is missing, which fails the test.
            app.assets.open(name).close()
        }
    }

    @Test
    fun feedbackNeedsTextAndContactThenThanksAndCloses() {
        val feedback = open(FeedBackActivity::class.java)
        val b = feedback.dataBinding
        // Each pair lacks the text, the contact or both, and each gives the same refusal toast.
        for ((text, contact) in listOf("" to "", "slow" to "", "" to "me@home")) {
            b.activityFeedbackInput.setText(text)
            b.activityFeedbackContact.setText(contact)
            b.submitButton.performClick()
            assertEquals("反馈内容不能为空！", ShadowToast.getTextOfLatestToast())
        }
        // The contact field keeps its last value, so both fields are now filled.
        b.activityFeedbackInput.setText("slow")
        b.submitButton.performClick()
        // Waits for the submission to complete, after which the thanks toast shows and the screen
        // finishes.
        AppRun().idle(1000)
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }
}
