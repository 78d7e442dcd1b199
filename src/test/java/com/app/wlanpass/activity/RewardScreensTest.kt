package com.app.wlanpass.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.cleanui.RiceActivity
import com.app.wlanpass.cleanui.SleepActivity
import com.app.wlanpass.cleanui.WifiTaskActivity
import com.app.wlanpass.redpack.WithdrawActivity
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.ApiClient
import com.sant.libs.Libs
import com.yzytmac.http.CoinInfo
import com.yzytmac.http.HttpUtils
import com.yzytmac.wxlogin.UserEntity
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class RewardScreensTest {
    private val app = RuntimeEnvironment.getApplication() as WifiApp
    private lateinit var server: LocalServer

    private fun startServer(clock: Clock = Clock.systemDefaultZone()) {
        server = LocalServer(0, 0, clock).start()
        System.setProperty(HttpUtils.URL_PROPERTY, server.url())
        System.setProperty(ApiClient.URL_PROPERTY, server.url())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, AID)
    }

    @After
    fun stopServer() {
        System.clearProperty(HttpUtils.URL_PROPERTY)
        System.clearProperty(ApiClient.URL_PROPERTY)
        server.stop()
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, condition())
    }

    private fun coins(): Int = runBlocking {
        HttpUtils.getApiService().getCoinInfo(AdConfig.getProductId(), AID, null).data.info.total_coin_num
    }

    @Test
    fun watchedVideoCreditsCoinsAndTheDoubleVideoCreditsTwiceAsMany() {
        startServer()
        val sleep = open(SleepActivity::class.java)
        sleep.dataBinding.sleepSubsidyBtn.performClick()
        waitFor("coin panel after the reward") { sleep.dataBinding.sleepCoinLayout.visibility == View.VISIBLE }
        assertEquals(200, coins())

        sleep.dataBinding.sleepVideoBtn.performClick()
        waitFor("success panel after the doubled reward") { sleep.dataBinding.sleepCoinLayout2Succ.visibility == View.VISIBLE }
        assertEquals(View.GONE, sleep.dataBinding.sleepCoinLayout.visibility)
        assertEquals(600, coins())
    }

    @Test
    fun failedVideoCreditsNothingAndSaysSo() {
        startServer()
        val task = open(WifiTaskActivity::class.java)
        Libs.obtain(app).videosFail = true
        task.dataBinding.taskWifiButton.performClick()
        assertEquals(app.getString(R.string.get_coin_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(0, coins())

        Libs.obtain(app).videosFail = false
        task.dataBinding.taskWifiButton.performClick()
        waitFor("coins said") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.cong_get_coin_num, 200) }
        assertEquals(200, coins())
    }

    @Test
    fun dailySignVideoSignsInAndOffersAnotherVideo() {
        startServer()
        val sign = open(DailySignActivity::class.java)
        waitFor("sign-in info shown") { sign.dataBinding.statusText == "100" }
        assertEquals(View.GONE, sign.dataBinding.todaySign.visibility)

        sign.dataBinding.firstRow.performClick()
        waitFor("signed today") { sign.dataBinding.todaySign.visibility == View.VISIBLE }
        assertEquals(1, sign.dataBinding.dayCount)
        assertEquals("再看一个获得金币", sign.dataBinding.videoRewardTv.text.toString())
        assertEquals(100, coins())

        sign.dataBinding.firstRow.performClick()
        waitFor("video reward after signing") { coins() == 300 }
    }

    @Test
    fun mealSubsidyIsClaimedAndDoubledForTheCurrentMeal() {
        val zone = ZoneId.systemDefault()
        startServer(Clock.fixed(LocalDateTime.of(2024, 5, 6, 12, 0).atZone(zone).toInstant(), zone))
        val rice = open(RiceActivity::class.java)
        rice.dataBinding.riceSubsidyCoinBtn.performClick()
        waitFor("coin panel after the lunch subsidy") { rice.dataBinding.riceCoinLayout.visibility == View.VISIBLE }
        assertEquals(200, coins())

        rice.dataBinding.riceSubsidyVideoBtn.performClick()
        waitFor("success panel after doubling") { rice.dataBinding.riceCoinLayout2Succ.visibility == View.VISIBLE }
        assertEquals(400, coins())

        rice.dataBinding.riceSubsidyVideoBtn.performClick()
        waitFor("fail panel when it was doubled already") { rice.dataBinding.riceCoinLayout2Fail.visibility == View.VISIBLE }
        assertEquals(400, coins())
    }

    @Test
    fun withdrawUsesTheBalanceReloadedOnResume() {
        startServer()
        val api = HttpUtils.getApiService()
        runBlocking {
            repeat(15) { api.getVideoReward(AdConfig.getProductId(), AID, null, false) }
            api.wxlogin(AID, null, "openid1", "product")
        }
        val intent = Intent(app, WithdrawActivity::class.java)
            .putExtra("coin_info", CoinInfo(CoinInfo.Info(0f, 0)))
            .putExtra("user", UserEntity(openid = "openid1", nickname = "Tester"))
        val withdraw = open(WithdrawActivity::class.java, intent)
        waitFor("balance from the backend") { withdraw.dataBinding.withdrawTotalMoney.text.toString() == "0.3" }

        withdraw.dataBinding.subtitleText.performClick()
        val tooMuch = ShadowDialog.getLatestDialog()
        assertEquals("金币不足，可以去赚金币哦~", tooMuch.findViewById<TextView>(R.id.withdraw_msg).text.toString())
        tooMuch.dismiss()

        withdraw.dataBinding.titleText.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<TextView>(R.id.withdraw_confirm).performClick()
        waitFor("withdrawn") { sheet.findViewById<TextView>(R.id.title).text.toString() == "提现成功" }
        assertEquals(0, coins())
    }

    private companion object {
        const val AID = "reward-test-device"
    }
}
