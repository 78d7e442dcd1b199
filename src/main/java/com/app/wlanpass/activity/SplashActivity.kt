/*
 * Runs the launch screen: it reads the consent flags saved by the permission library and either
 * goes straight to MainActivity after a short delay (base mode) or starts the ad splash flow. In
 * the ad flow it shows a six-second fake progress bar, fetches the OAID if it is not yet known,
 * then syncs limits with Libs, whose callback either hands off to the base class's countdown or
 * jumps after two seconds. When the ad shows, first-launch and next-day events are reported. The
 * jump target is a deeplink page named in the launching intent, the speed-test screen, or
 * MainActivity. The timer and delayed jobs are cancelled in onDestroy.
 */
package com.app.wlanpass.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.ext.isYesterday
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.ApiClient
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.Logger
import com.app.wlanpass.utils.initLibs
import com.app.wlanpass.utils.reportWifiEvent
import com.kwai.monitor.log.TurboAgent
import com.sant.libs.Libs
import com.sant.libs.sdk.AbstractSplashActivity
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.commonlib.OAIDHelper
import com.yzytmac.permissionlib.PermissionHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import stats.sdk.event.core.EventReporter

/**
 * The base class gets the Mb full-screen position when one is configured, otherwise the Tt one;
 * the same hasMbFullScreenPos result is passed again as a flag, with MainActivity as the class and
 * 5000L as the last argument.
 */
class SplashActivity : AbstractSplashActivity(
    if (AdConfig.hasMbFullScreenPos()) AdConfig.getMbFullScreenPos() else AdConfig.getTtFullScreenPos(), MainActivity::class.java,
    true, false, AdConfig.hasMbFullScreenPos(), 5000L
) {
    private lateinit var progressBar: ProgressBar
    private lateinit var loadPercent: TextView
    private lateinit var tips: TextView
    private var countDownTimer: CountDownTimer? = null
    private var jumpJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WifiApp.splashShown.set(true)
        setContentView(R.layout.activity_splash)
        progressBar = findViewById<ProgressBar>(R.id.process_bar)
        loadPercent = findViewById<TextView>(R.id.load_percent)
        tips = findViewById<TextView>(R.id.tips)

        // Both flags come from the "permission_lib" preferences and read as false when never
        // written, so a fresh install with no consent goes to the protocol dialog.
        val agree = application.getSharedPreferences("permission_lib", Context.MODE_PRIVATE)
            .getBoolean("permission_agree", false)
        val baseFunOpen = application.getSharedPreferences("permission_lib", Context.MODE_PRIVATE)
            .getBoolean("base_fun_open", false)
        // Base mode wins whenever base_fun_open is set, whether or not the user agreed; only an
        // agreed user without base mode reaches startSplash directly.
        if (!agree) {
            if (baseFunOpen) {//基础功能
                workBaseMode()
            } else {
                // Of the callbacks, the first runs initLibs, the second reports "agree" and starts
                // the splash, and the third enters base mode only when noProtocol is true;
                // otherwise it does nothing.
                PermissionHelper.showUseProtocol(this,
                    false,
                    false,
                    null,
                    { application.initLibs() },
                    { _, _ ->
                        reportWifiEvent(this@SplashActivity, "agree")
                        startSplash()
                    },
                    { noProtocol ->
                        if (noProtocol) {//基础功能
                            workBaseMode()
                        }
                    })
            }
        } else {
            if (baseFunOpen) {
                workBaseMode()
            } else {
                startSplash()
            }
        }


    }

    /**
     * The job is kept in jumpJob so onDestroy can cancel the two-second delayed start of
     * MainActivity if the screen closes first.
     */
    private fun workBaseMode() {
        //基础模式：延时后直接进入主界面
        jumpJob = MainScope().launch {
            delay(2000)
            startActivity(
                Intent(
                    this@SplashActivity,
                    MainActivity::class.java
                )
            )
            finish()
        }
    }

    /**
     * When the OAID is empty, loadLimit runs only from the OAIDHelper callback, after the ID has
     * been stored, so the limit sync always receives it.
     */
    private fun startSplash() {
        showLoading()
        //加载广告
        if (TextUtils.isEmpty(WifiApp.app.getOAID())) {
            OAIDHelper(object : OAIDHelper.AppIdsUpdater {
                override fun onIdsAvalid(oaid: String) {
                    WifiApp.app.setOAID(oaid)
                    loadLimit()
                }
            }).getDeviceIds(this)
        } else {
            //加载广告
            loadLimit()
        }

        //首次启动时间
        AppPreferences.ensureFirstTime()
        AdManager.preloadInspireVideo(this@SplashActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 22 closes the splash; other results are passed
        // on to the base class.
        if (requestCode == 22 && Activity.RESULT_OK == resultCode) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The "active" event is reported only once, guarded by first_active, and that is also the only
     * place here where today's time is saved. Later launches report "remain" once, when that saved
     * time is yesterday: first run Monday, launch Tuesday reports and marks it, launch Wednesday
     * does nothing.
     */
    private fun reportAndJump(ecpm: String) {
        // 上报新增，次日留存只上报一次
        val imei = DeviceUtil.getImei(this)
        val oaid = WifiApp.app.getOAID()
        val aid = DeviceUtil.getAid(this)
        Logger.log("imei=$imei ;oaid=$oaid ;aid=$aid")
        // A failure in any report is printed and swallowed, so reportEcpm below still runs.
        try {
            //首次安装app
            if (!AppPreferences.isEventDone("first_active")) {
                ApiClient.create().reportEvent(
                    imei,
                    oaid,
                    aid,
                    "active",
                    AdConfig.getProductId()
                )
                reportWifiEvent(this, "firstsplashad")
                AppPreferences.markEventDone("first_active")
                AppPreferences.saveTodayTime()
                TurboAgent.onAppActive()
            } else {
                val mUpdateTime = AppPreferences.readTodayTime()
                if (DateUtils().isYesterday(mUpdateTime)) {
                    if (!AppPreferences.isNextDayReported()) {
                        ApiClient.create().reportEvent(
                            imei,
                            oaid,
                            aid,
                            "remain",
                            AdConfig.getProductId()
                        )
                        //用户昨日引入，今日登录
                        TurboAgent.onNextDayStay()
                        AppPreferences.markNextDayReported()
                    }
                }
            }
            EventReporter.onEvent("START_APP")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AdManager.reportEcpm(this, "key_act2", ecpm)
    }

    /**
     * The same OAID lookup as in startSplash happens here, so the reports never go out with an
     * empty OAID when one can be fetched.
     */
    override fun onAdShow(adNetworkPlatformId: Int, adNetworkRitId: String, preEcpm: String) {
        if (TextUtils.isEmpty(WifiApp.app.getOAID())) {
            OAIDHelper(object : OAIDHelper.AppIdsUpdater {
                override fun onIdsAvalid(oaid: String) {
                    WifiApp.app.setOAID(oaid)
                    reportAndJump(preEcpm)
                }
            }).getDeviceIds(this)
        } else {
            reportAndJump(preEcpm)
        }
    }


    private fun showLoading() {
        tips.visibility = View.VISIBLE
        progressBar.setVisibility(View.VISIBLE)
        loadPercent.visibility = View.VISIBLE
        progressBar.progress = 1
        loadPercent.text = "加载中" + progressBar.progress + "%"
        // The timer ticks every 50 ms over 6000 ms; with 3000 ms left, (6000 - 3000) / 6000 = 0.5
        // gives 50%, and onFinish forces 100%.
        countDownTimer = object : CountDownTimer(6000, 50) {

            override fun onFinish() {
                progressBar.progress = 100
                loadPercent.text = "加载中" + progressBar.progress + "%"
            }

            override fun onTick(l: Long) {
                progressBar.progress =
                    (100 * ((6000 - l) / 6000.0f)).toInt()
                loadPercent.text = "加载中" + progressBar.progress + "%"
            }
        }.start()
    }

    /**
     * Left empty; loadLimit calls the base version explicitly through super when ads are allowed.
     */
    override fun onCountingDown() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both the timer and the job stops them from updating views or starting
        // activities after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        jumpJob?.cancel()
    }

    override fun onJump(intent: Intent) {
        jumpToNext()
    }

    private fun jumpToNext() {
        // The target is matched by class name against DeeplinkActivity.LINK_TARGETS; the incoming
        // intent is reused so its extras reach that page.
        val target = DeeplinkActivity.LINK_TARGETS.find { it.name == getIntent().getStringExtra("target") }
        if (target != null) {//target 为链接可打开的页面时带着参数跳转；别的页面不能从外部打开
            getIntent().setComponent(ComponentName(this, target))
            startActivity(getIntent())
        } else {
            //进入主界面前是否需要网络测速
            if (!AppPreferences.isEventDone("first_in_main") && AdConfig.isInsideAdAllowed()) {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        SplashNetSpeedActivity::class.java
                    )
                )
            } else {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        MainActivity::class.java
                    )
                )
            }
        }
        // Every branch ends by closing the splash.
        finish()
    }

    private fun loadLimit() {
        //基础功能关闭时，request接口控制
        if (AdConfig.isBaseFunOpen()) {
            return
        }
        Libs.Companion.obtain(this)
            .doSyncLimitsWithParam(
                WifiApp.app.getOAID(),
                DeviceUtil.getImei(this), AdConfig.getProductId()
            ) {
                if (AdConfig.isInsideAdAllowed()) {
                    super@SplashActivity.onCountingDown()
                } else {
                    // When inside ads are not allowed, the base class's performJumping runs after
                    // two seconds instead of the ad countdown.
                    jumpJob = MainScope().launch {
                        delay(2000)
                        performJumping()
                    }
                }
            }
    }
}
