package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.cleanui.NetworkSpeedActivity
import com.app.wlanpass.databinding.ActivityWifiConnectResultBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.showInputPswDialog
import com.lib.wifimanager.IWifi
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.http.HttpUtils
import kotlinx.coroutines.launch

/**
 * The end of a connect (succeeded or failed) or of forgetting a network. After a connect that was
 * to be shared, the password the connect used is uploaded; the tools and the reward show only
 * after a success.
 */
class WifiConnectResultActivity :
    BaseActivity<ActivityWifiConnectResultBinding, BaseViewModel>(R.layout.activity_wifi_connect_result) {

    override fun initView(savedInstanceState: Bundle?) {
        val wifi = intent?.extras?.get("wifi_key") as IWifi?
        val isSucceed = intent?.getBooleanExtra("wifi_succeed", true) ?: true
        val isShared = intent?.getBooleanExtra("wifi_share", false) ?: false
        val isForget = intent?.getBooleanExtra("wifi_forget", false) ?: false

        setupTitleBar(dataBinding.titleBar, getString(if (isForget) R.string.wifi_detail else R.string.wifi_connect))
        dataBinding.wifiName.text = wifi?.name()
        dataBinding.wifiStatus.text = getString(
            when {
                isForget -> R.string.wifi_forget_succeed
                isSucceed -> R.string.wifi_wifi_connect_succeed
                else -> R.string.wifi_wifi_connect_fail
            }
        )
        val connected = isSucceed && !isForget
        dataBinding.connectWifiHint.visibility = View.GONE
        dataBinding.succeedFunctionLay.visibility = if (connected && wifi != null) View.VISIBLE else View.GONE
        dataBinding.resultGetRewardLayout.visibility =
            if (connected && AdConfig.isWatchVideoAllowed()) View.VISIBLE else View.GONE

        if (connected && wifi != null) {
            dataBinding.protecting.setOnClickListener {
                CheckProtectActivity.start(this, wifi)
            }
            dataBinding.testSpeed.setOnClickListener {
                NetworkSpeedActivity.start(this)
            }
            dataBinding.share.setOnClickListener {
                if (TextUtils.isEmpty(wifi.psw())) {
                    showInputPswDialog(this, wifi, true)
                } else {
                    HasShareResultActivity.start(this, wifi)
                }
            }
            if (isShared && !TextUtils.isEmpty(wifi.psw())) {
                uploadPassword(wifi)
            }
        }
        // The reward is the video MainActivity plays for its "show_video" extra.
        dataBinding.resultGetRewardLayout.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("current_index", "0")
            intent.putExtra("show_video", "true")
            startActivity(intent)
            finish()
        }

        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadNativeBigImageAd(dataBinding.adContainer)
        }
    }

    /** Shares the password that just connected; the hint thanks for it once the server took it. */
    private fun uploadPassword(wifi: IWifi) {
        lifecycleScope.launch {
            try {
                val result = HttpUtils.getApiService().uploadWifi(
                    wifi.name() ?: "unknown", wifi.mac() ?: "unknown", wifi.mac() ?: "unknown",
                    wifi.psw()!!, "0", "0"
                )
                if (result.code == 0) {
                    dataBinding.connectWifiHint.text = getString(R.string.share_succeed_thx_text)
                    dataBinding.connectWifiHint.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        fun start(
            context: Context,
            wifi: IWifi?,
            isSucceed: Boolean = true,
            isShared: Boolean = false,
            isForget: Boolean = false
        ) {
            val intent = Intent(context, WifiConnectResultActivity::class.java)
            intent.putExtra("wifi_key", wifi)
            intent.putExtra("wifi_succeed", isSucceed)
            intent.putExtra("wifi_share", isShared)
            intent.putExtra("wifi_forget", isForget)
            context.startActivity(intent)
        }
    }
}
