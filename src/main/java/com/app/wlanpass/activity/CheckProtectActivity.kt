/*
 * Runs a six-step Wi-Fi safety check screen for the network passed in the intent, then hands that
 * network to CheckResultActivity and closes itself. initView reads the network, and only when one
 * is present does setViews launch a coroutine that moves each step row from a spinning icon to a
 * done icon. Each step is timed only by a fixed pause, and no network call is made here.
 * setStatusIcon maps a status constant to an icon and starts or clears its rotation.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityCheckProtectBinding
import com.app.wlanpass.databinding.CheckProcessItemBinding
import com.lib.wifimanager.IWifi
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckProtectActivity :
    BaseActivity<ActivityCheckProtectBinding, BaseViewModel>(R.layout.activity_check_protect) {
    companion object {
        /**
         * These constants are only passed to setStatusIcon, and its when has no else branch, so
         * any other value would leave the icon unchanged.
         */
        private const val CHECK_STATUS_WAIT = 0
        private const val CHECK_STATUS_START = 1
        private const val CHECK_STATUS_END = 2

        /**
         * The network must go under "wifi_key", because initView reads that same key back, so both
         * must change together.
         */
        fun start(context: Context, wifi: IWifi) {
            context.startActivity(Intent(context, CheckProtectActivity::class.java).apply {
                putExtra("wifi_key", wifi)
            })
        }
    }

    var wifi: IWifi? = null
        private set

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityWifiConnectTitleBar, getString(R.string.wifi_safe_check))

        // The cast is nullable, so a missing extra gives null, and the screen then stays idle with
        // no check started.
        wifi = intent?.extras?.get("wifi_key") as IWifi?

        if (wifi != null) {
            setViews()
        }
    }

    /**
     * WAIT and END clear the animation because START leaves a rotation running on the same icon
     * view.
     */
    private fun setStatusIcon(view: CheckProcessItemBinding, status: Int) {
        when (status) {
            CHECK_STATUS_WAIT -> {
                view.checkIcon.setImageResource(R.drawable.check_dengdai)
                view.checkIcon.clearAnimation()
            }

            CHECK_STATUS_START -> {
                view.checkIcon.setImageResource(R.drawable.check_jiancezhong)
                view.checkIcon.rotateAnimation()
            }

            CHECK_STATUS_END -> {
                view.checkIcon.setImageResource(R.drawable.check_chenggong)
                view.checkIcon.clearAnimation()

            }
        }
    }

    private fun setViews() {
        dataBinding.checkingProgress.startProgressAnimation()
        // Because the coroutine runs in lifecycleScope, it is cancelled when the activity is
        // destroyed, so leaving mid-check never opens the result screen.
        lifecycleScope.launch {
            dataBinding.icon.text = wifi?.name()

            // 连接wifi
            setStatusIcon(dataBinding.connectWifiStatus, CHECK_STATUS_START)
            // Each step lasts exactly this delay, so six steps take 6 × 1500 = 9000 ms before the
            // result opens.
            delay(1500)
            setStatusIcon(dataBinding.connectWifiStatus, CHECK_STATUS_END)

            // 网络正常性检测
            setStatusIcon(dataBinding.netWork, CHECK_STATUS_START)
            delay(1500)
            setStatusIcon(dataBinding.netWork, CHECK_STATUS_END)

            // DNS检测
            setStatusIcon(dataBinding.dnsNormal, CHECK_STATUS_START)
            delay(1500)
            setStatusIcon(dataBinding.dnsNormal, CHECK_STATUS_END)

            // 检测同名wifi
            setStatusIcon(dataBinding.checkFakeWifi, CHECK_STATUS_START)
            delay(1500)
            setStatusIcon(dataBinding.checkFakeWifi, CHECK_STATUS_END)

            // 加密协议
            setStatusIcon(dataBinding.checkEncrypt, CHECK_STATUS_START)
            delay(1500)
            setStatusIcon(dataBinding.checkEncrypt, CHECK_STATUS_END)

            // wps漏洞
            setStatusIcon(dataBinding.checkWps, CHECK_STATUS_START)
            delay(1500)
            setStatusIcon(dataBinding.checkWps, CHECK_STATUS_END)

            // The progress is set to 100 here, whatever value the running animation had reached.
            dataBinding.checkingProgress.progress = 100
            dataBinding.checkingProgress.stopProgressAnimation()

            CheckResultActivity.start(this@CheckProtectActivity, wifi)

            // Finishing after starting the result removes this screen from the back stack, so
            // going back from the result does not rerun the check.
            finish()
        }
    }
}
