/*
 * Shows the result page for the checked network and sets up its ads. It reads the network from the
 * "wifi_key" extra and shows its name. When AdConfig allows inside ads, it loads an image-text ad
 * and shows the reward-video button. The reward ad is preloaded in every case, and finishing a
 * reward does nothing on this screen.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityCheckResultBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.lib.wifimanager.IWifi
import com.yzytmac.commonlib.BaseViewModel

class CheckResultActivity :
    RewardBaseActivity<ActivityCheckResultBinding, BaseViewModel>(R.layout.activity_check_result) {
    companion object {
        fun start(context: Context, wifi: IWifi?) {
            context.startActivity(Intent(context, CheckResultActivity::class.java).apply {
                putExtra("wifi_key", wifi)
            })
        }
    }

    private var wifi: IWifi? = null

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityWifiConnectTitleBar, getString(R.string.wifi_safe_check))

        wifi = intent?.extras?.get("wifi_key") as IWifi?

        if (wifi != null) {
            dataBinding.icon.text = wifi?.name()
        }
        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadImageTextAd(dataBinding.adContainer)
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the layout does
        // not shift when ads are off.
        dataBinding.videoRewardBtn.visibility =
            if (AdConfig.isInsideAdAllowed()) View.VISIBLE else View.INVISIBLE
        // An INVISIBLE view gets no touch events, so this listener only fires while ads are
        // allowed.
        dataBinding.videoRewardBtn.setOnClickListener {
            showRewardVideo()
        }
        loadRewardAd()
    }

    /**
     * This is an empty override, so completing a reward video changes nothing on this screen.
     */
    override fun onRewardComplete() {}
}
