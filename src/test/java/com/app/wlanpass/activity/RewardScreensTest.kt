/*
 * Checks the coin screens against a LocalServer that keeps each device's coins: video rewards and
 * doubling, sign-in, meal subsidy, share, red packet progress, withdrawals and the task center.
 * The screens and the test use the same ANDROID_ID, AID, so earn() and coins() feed and read the
 * account the screens work on. Each test starts its own server, some with a fixed or stepped Clock
 * that decides the day and meal. @After undoes the URL properties and the signed-in user.
 */
package com.app.wlanpass.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.app.wlanpass.AppRun
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.cleanui.RiceActivity
import com.app.wlanpass.cleanui.ShareActivity
import com.app.wlanpass.cleanui.SleepActivity
import com.app.wlanpass.cleanui.WifiTaskActivity
import com.app.wlanpass.fragment.TaskCenterFragment
import com.app.wlanpass.redpack.IncomeActivity
import com.app.wlanpass.redpack.RedpackActivity
import com.app.wlanpass.redpack.WithdrawActivity
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.ApiClient
import com.sant.libs.Libs
import com.yzytmac.http.CoinInfo
import com.yzytmac.http.HttpUtils
import com.yzytmac.wxlogin.UserEntity
import com.yzytmac.wxlogin.YWXLoginManager
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class RewardScreensTest {
    private val app = RuntimeEnvironment.getApplication() as WifiApp
    private lateinit var server: LocalServer

    /**
     * The clock goes to the server and defaults to the system clock. Each test calls this before
     * opening any screen, since screens call the server as they start.
     */
    private fun startServer(clock: Clock = Clock.systemDefaultZone()) {
        server = LocalServer(0, 0, clock).start()
        System.setProperty(HttpUtils.URL_PROPERTY, server.url())
        System.setProperty(ApiClient.URL_PROPERTY, server.url())
        // earn() and coins() pass the same AID, so their calls and the screens' calls reach one
        // account.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, AID)
    }

    @After
    fun stopServer() {
        System.clearProperty(HttpUtils.URL_PROPERTY)
        System.clearProperty(ApiClient.URL_PROPERTY)
        // incomeLogsIn sets this global user, so it is cleared here for the tests after it.
        YWXLoginManager.signedInUserJson = null
        server.stop()
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /**
     * Polls up to 5 s of real time, draining the main looper and sleeping 10 ms a round. The
     * assert names what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        var met = condition()
        while (!met && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            met = condition()
        }
        assertTrue(what, met)
    }

    /**
     * Pops the next started intent and returns its class name, or null if none.
     */
    private fun started(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    /**
     * Each call credits one video reward, 200 coins in these tests: earn(15) gives 3000 and
     * earn(30) gives 6000.
     */
    private fun earn(videos: Int) = runBlocking {
        repeat(videos) { HttpUtils.getApiService().getVideoReward(AdConfig.getProductId(), AID, null, false) }
    }

    /**
     * Registers the package below with the shadow package manager so the app's check for it
     * succeeds. The share test gets the install toast before and the reward after.
     */
    private fun installWeChat() =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    /** A user's tap: a hidden or disabled view takes none. */
    private fun tap(v: View) {
        // performClick alone ignores isShown and isEnabled. This keeps a repeated tap from
        // reaching a button the first tap hid or disabled.
        if (v.isShown && v.isEnabled) v.performClick()
    }

    private fun coins(): Int = runBlocking {
        // Reads total_coin_num for AID straight from the server, blocking.
        HttpUtils.getApiService().getCoinInfo(AdConfig.getProductId(), AID, null).data.info.total_coin_num
    }

    @Test
    fun watchedVideoCreditsCoinsAndTheDoubleVideoCreditsTwiceAsMany() {
        startServer()
        val sleep = open(SleepActivity::class.java)
        // The subsidy credits 200 coins. The doubling video adds 400 more, 600 in all, and
        // replaces the coin panel with the success panel.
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
        // With videos set to fail, the tap credits nothing and shows get_coin_fail with no wait.
        Libs.obtain(app).videosFail = true
        task.dataBinding.taskWifiButton.performClick()
        assertEquals(app.getString(R.string.get_coin_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(0, coins())

        // With videos back on, the same button earns 200 and says so in a toast.
        Libs.obtain(app).videosFail = false
        task.dataBinding.taskWifiButton.performClick()
        waitFor("coins said") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.cong_get_coin_num, 200) }
        assertEquals(200, coins())
    }

    @Test
    fun dailySignVideoSignsInAndOffersAnotherVideo() {
        startServer()
        val sign = open(DailySignActivity::class.java)
        // statusText of 100 marks the sign-in info as loaded. Today's mark stays hidden until the
        // user signs.
        waitFor("sign-in info shown") { sign.dataBinding.statusText == "100" }
        assertEquals(View.GONE, sign.dataBinding.todaySign.visibility)

        // The first tap signs in: 100 coins, day count 1, and the text offers another video.
        sign.dataBinding.firstRow.performClick()
        waitFor("signed today") { sign.dataBinding.todaySign.visibility == View.VISIBLE }
        assertEquals(1, sign.dataBinding.dayCount)
        assertEquals("再看一个获得金币", sign.dataBinding.videoRewardTv.text.toString())
        assertEquals(100, coins())

        // The second tap on the same row plays that video: 200 more, 300 in all.
        sign.dataBinding.firstRow.performClick()
        waitFor("video reward after signing") { coins() == 300 }
    }

    @Test
    fun mealSubsidyIsClaimedAndDoubledForTheCurrentMeal() {
        val zone = ZoneId.systemDefault()
        // A fixed noon in the default zone makes lunch the meal to claim.
        startServer(Clock.fixed(LocalDateTime.of(2024, 5, 6, 12, 0).atZone(zone).toInstant(), zone))
        val rice = open(RiceActivity::class.java)
        waitFor("meal info") { rice.mealInfo != null }
        rice.dataBinding.riceTimeBtn.performClick()
        // The time button opens the meal dialog. At noon the breakfast row shows efficacy and the
        // lunch row un_get.
        val slots = ShadowDialog.getLatestDialog()
        fun slot(id: Int) = slots.findViewById<View>(id).findViewById<TextView>(R.id.task_item_button).text.toString()
        assertEquals(listOf(R.string.efficacy, R.string.un_get).map { app.getString(it) },
            listOf(slot(R.id.rice_item_breakfast), slot(R.id.rice_item_lunch)))
        slots.dismiss()
        // Claiming lunch gives 200 and doubling adds 200 (400). Doubling again shows the fail
        // panel and credits nothing.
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
        // Gives 6000 coins and a server login for openid1. The intent's balance of 0 is replaced
        // by the 0.6 the screen loads, as the wait shows.
        earn(30)
        runBlocking { HttpUtils.getApiService().wxlogin(AID, null, "openid1", "product") }
        val intent = Intent(app, WithdrawActivity::class.java)
            .putExtra("coin_info", CoinInfo(CoinInfo.Info(0f, 0)))
            .putExtra("user", UserEntity(openid = "openid1", nickname = "Tester"))
        val withdraw = open(WithdrawActivity::class.java, intent)
        waitFor("balance from the backend") { withdraw.dataBinding.withdrawTotalMoney.text.toString() == "0.6" }

        // subtitleText leads to the dialog saying the coins are not enough.
        withdraw.dataBinding.subtitleText.performClick()
        val tooMuch = ShadowDialog.getLatestDialog()
        assertEquals("金币不足，可以去赚金币哦~", tooMuch.findViewById<TextView>(R.id.withdraw_msg).text.toString())
        tooMuch.dismiss()

        // Confirm is tapped twice but withdraws once, because tap() skips the button once it is
        // hidden or disabled. That leaves 3000 of the 6000 coins.
        withdraw.dataBinding.titleText.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        repeat(2) { tap(sheet.findViewById(R.id.withdraw_confirm)) }
        waitFor("withdrawn") { sheet.findViewById<TextView>(R.id.title).text.toString() == "提现成功" }
        assertEquals(3000, coins())
    }

    @Test
    fun taskCenterShowsTheServersTasksAndItsVideoAndCashButtons() {
        startServer()
        earn(15)
        // 3000 coins show as 0.30 in money (10000 coins to 1.0) and 3000 coins. A newcomer gets
        // two tasks.
        val main = open(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("current_index", "1"))
        val task = main.supportFragmentManager.fragments.filterIsInstance<TaskCenterFragment>().single().dataBinding
        waitFor("newcomer's tasks") { task.taskRycView.adapter?.itemCount == 2 }
        assertEquals(listOf("金额:0.30", "金币:3000"), listOf(task.taskCashNumber.text.toString(), task.taskCashUnit.text.toString()))
        assertEquals(View.VISIBLE, task.freshManIv.visibility)

        // The first task's button plays a video: 200 more coins show as 0.32, and the server
        // receives a tasktwo event.
        task.taskRycView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_task).performClick()
        waitFor("task video shown in the money") { task.taskCashNumber.text.toString() == "金额:0.32" }
        waitFor("task reported") { server.events().any { it["act"] == "tasktwo" } }

        task.taskScroll.scrollTo(0, 1000)
        assertEquals(View.VISIBLE, task.taskMoneyCoinLay.visibility)
        task.taskBuy.performClick()
        // nextStartedActivity pops this ACTION_VIEW intent, so started() below sees only the next
        // start.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        // With videos off, the cash button goes straight to RedpackActivity.
        Libs.obtain(app).limits[app.getString(R.string.YD_WATCH_VIDEO)] = false
        task.taskGetCash.performClick()
        assertEquals(RedpackActivity::class.java.name, started(main))
        task.freshManIv.performClick()
        waitFor("newcomer's red packet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.fresh_man_layout)?.visibility == View.VISIBLE }
    }

    /**
     * Opens the red packet screen with coins and money = coins / 10000, so redpack(1000) passes
     * 0.1.
     */
    private fun redpack(coins: Int) = open(RedpackActivity::class.java, Intent(app, RedpackActivity::class.java)
        .putExtra("coin_info", CoinInfo(CoinInfo.Info(coins / 10000f, coins))))

    @Test
    fun redpackUnderFullProgressPlaysAVideoAndCloses() {
        startServer()
        earn(5)
        val red = redpack(1000)
        // 1000 coins against the 3000 that make full progress show as 33%.
        waitFor("progress") { red.dataBinding.taskSpeed.text.toString() == "33%" }
        // Below full, the button plays a video (200 more, 1200 in all) and the screen closes.
        red.dataBinding.redpackGetMoney.performClick()
        waitFor("closed after the video") { red.isFinishing }
        assertEquals(1200, coins())
    }

    @Test
    fun redpackAtFullProgressOpensIncomeAndClicksItselfOnlyWhenCountdownsAreAllowed() {
        startServer()
        earn(15)
        // With videos off the screen waits: nothing starts in 6 s, and the button opens
        // IncomeActivity only when pressed.
        Libs.obtain(app).limits[app.getString(R.string.YD_WATCH_VIDEO)] = false
        val still = redpack(3000)
        waitFor("full progress") { still.dataBinding.taskSpeed.text.toString() == "100%" }
        assertEquals("现在去提现", still.dataBinding.redpackGetMoney.text.toString())
        AppRun().idle(6000)
        assertNull(started(still))
        still.dataBinding.redpackGetMoney.performClick()
        AppRun().idle(100)
        assertEquals(IncomeActivity::class.java.name, started(still))

        // Cleared limits let the countdown run: within 6 s IncomeActivity starts and the screen
        // finishes.
        Libs.obtain(app).limits.clear()
        val red = redpack(3000)
        waitFor("full progress") { red.dataBinding.taskSpeed.text.toString() == "100%" }
        AppRun().idle(6000)
        assertEquals(IncomeActivity::class.java.name, started(red))
        assertTrue(red.isFinishing)
    }

    @Test
    fun redpackLeftByTheTitleBarClicksNothingAfterwards() {
        startServer()
        earn(15)
        // Built without coin_info; full progress still comes once the server holds 3000 coins.
        val run = Robolectric.buildActivity(RedpackActivity::class.java, Intent(app, RedpackActivity::class.java))
            .also { it.get().setTheme(R.style.AppTheme) }.setup()
        waitFor("full progress") { run.get().dataBinding.taskSpeed.text.toString() == "100%" }
        // Leaving by the title bar and destroying the screen must cancel the countdown, so 6 s
        // later nothing has started.
        run.get().dataBinding.titleBar.titleBack.performClick()
        run.pause().stop().destroy()
        AppRun().idle(6000)
        assertNull(started(run.get()))
    }

    @Test
    fun incomeLogsInWithWeChatThenWithdrawsOrShowsTheServersReason() {
        startServer()
        installWeChat()
        // The login manager is handed this user as signed in, so the login the withdraw tap
        // triggers yields openid2.
        YWXLoginManager.signedInUserJson = """{"openid":"openid2","nickname":"Tester"}"""
        val income = open(IncomeActivity::class.java, Intent(app, IncomeActivity::class.java)
            .putExtra("coin_info", CoinInfo(CoinInfo.Info(0.3f, 3000))))
        // 0.3 comes from the intent's coin_info, before any request.
        assertEquals("0.3", income.dataBinding.incomeTotalMoney.text.toString())
        income.dataBinding.incomeWithdraw.performClick()
        waitFor("logged in on the server") { server.logins().any { it["openid"] == "openid2" } }
        assertEquals("Tester", income.dataBinding.incomeLoginDes.text.toString())
        assertTrue(AppPreferences.getUserJson()!!.contains("openid2"))

        // Opens the sheet, confirms, and waits for expect in either the title or the message view.
        fun withdraw(expect: String): Dialog {
            income.dataBinding.incomeWithdraw.performClick()
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<TextView>(R.id.withdraw_confirm).performClick()
            waitFor(expect) { listOf(R.id.title, R.id.withdraw_msg).any { sheet.findViewById<TextView>(it).text.toString() == expect } }
            return sheet
        }
        // Only the HttpUtils property changes, to an address where the request fails. Confirm must
        // come back with the progress bar gone.
        System.setProperty(HttpUtils.URL_PROPERTY, "http://127.0.0.1:1/")
        income.dataBinding.incomeWithdraw.performClick()
        val offline = ShadowDialog.getLatestDialog()
        offline.findViewById<View>(R.id.withdraw_confirm).performClick()
        waitFor("confirm back after a failed request") { offline.findViewById<View>(R.id.withdraw_confirm).isShown }
        assertEquals(View.GONE, offline.findViewById<View>(R.id.withdraw_pb).visibility)
        offline.dismiss()
        System.setProperty(HttpUtils.URL_PROPERTY, server.url())
        // With no coins yet, the server's refusal text shows. After 3000 coins the withdrawal
        // succeeds and takes them all, and confirming the success sheet returns to MainActivity
        // and closes this screen.
        withdraw("not enough money").dismiss()
        earn(15)
        withdraw("提现成功").findViewById<TextView>(R.id.withdraw_confirm).performClick()
        assertEquals(0, coins())
        assertEquals(MainActivity::class.java.name, started(income))
        assertTrue(income.isFinishing)
    }

    @Test
    fun incomeShowsItsRulesAndGoesBackToTheTaskTab() {
        startServer()
        val income = open(IncomeActivity::class.java)
        income.dataBinding.rulesText.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        income.onBackPressed()
        // Back goes to the task tab, passed as current_index "1".
        assertEquals("1", shadowOf(income).nextStartedActivity.getStringExtra("current_index"))
    }

    @Test
    fun oneYuanWithdrawalNeedsSevenSignInsFirst() {
        // The clock starts at day 0. 50 videos give 10000 coins, 1.0 in money, the amount the
        // sheet later shows.
        val clock = DayClock()
        startServer(clock)
        earn(50)
        val withdraw = open(WithdrawActivity::class.java, Intent(app, WithdrawActivity::class.java)
            .putExtra("coin_info", CoinInfo(CoinInfo.Info(1f, 10000))).putExtra("user", UserEntity(openid = "o")))
        // Without seven sign-ins, the tap sends the user to DailySignActivity. started() pops that
        // intent, so the last assert sees only what the second tap starts.
        withdraw.dataBinding.detailText.performClick()
        waitFor("sent to sign in") { started(withdraw) == DailySignActivity::class.java.name }
        // Seven sign-ins on seven consecutive server days, with the day moved after each.
        repeat(7) {
            runBlocking { HttpUtils.getApiService().signIn(AdConfig.getProductId(), AID, null) }
            clock.day++
        }
        withdraw.dataBinding.detailText.performClick()
        waitFor("1-yuan sheet") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.withdraw_money)?.text?.toString() == "1.0元" }
        assertNull(started(withdraw))
    }

    @Test
    fun signInIsRefusedTwiceADayAndTakenTheNextDay() {
        val clock = DayClock()
        startServer(clock)
        val first = open(DailySignActivity::class.java)
        val second = open(DailySignActivity::class.java)
        // Both screens load their sign state before either signs, so the second still offers
        // signing.
        waitFor("both show the sign row") { listOf(first, second).all { it.dataBinding.statusText == "100" } }
        first.dataBinding.firstRow.performClick()
        waitFor("signed") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.cong_get_coin_num, 100) }
        assertEquals(100, coins())
        second.dataBinding.firstRow.performClick()
        // The server refuses a second sign-in the same day and the toast shows its message; coins
        // stay 100.
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "already signed in today" }
        assertEquals(100, coins())

        // The next day the same screen signs: day 2 pays 150, 250 in all.
        clock.day++
        second.dataBinding.firstRow.performClick()
        waitFor("second day signed") { second.dataBinding.dayCount == 2 }
        assertEquals(250, coins())
    }

    @Test
    fun inviteNeedsWeChatThenPaysAfterTheShare() {
        startServer()
        val share = open(ShareActivity::class.java)
        share.dataBinding.shareButton.performClick()
        assertEquals(app.getString(R.string.please_install_wechat), ShadowToast.getTextOfLatestToast())
        installWeChat()
        share.dataBinding.shareButton.performClick()
        waitFor("reward after the share") { coins() == 200 }
    }

    /**
     * A clock the test moves by whole days. instant() is noon UTC of a fixed day plus day days, so
     * day 2 is 48 hours later, still at noon. withZone returns this clock, so the zone stays UTC.
     */
    private class DayClock : Clock() {
        var day = 0L
        override fun instant(): Instant = Instant.parse("2024-05-06T12:00:00Z").plus(Duration.ofDays(day))
        override fun getZone(): ZoneId = ZoneOffset.UTC
        override fun withZone(zone: ZoneId?) = this
    }

    private companion object {
        const val AID = "reward-test-device"
    }
}
