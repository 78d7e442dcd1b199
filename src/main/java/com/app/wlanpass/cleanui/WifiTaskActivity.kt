/*
 * Shows a transparent title bar, fills wifiAdContainer with an image-text ad and preloads a
 * rewarded ad, and the task button plays the rewarded video. onRewardReady has an empty body, so
 * nothing happens here when the ad becomes ready.
 */
package com.app.wlanpass.cleanui

import android.os.Bundle
import com.app.wlanpass.R
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.ActivityTaskWifiBinding
import com.app.wlanpass.utils.AdManager
import com.yzytmac.commonlib.BaseViewModel

class WifiTaskActivity : RewardBaseActivity<ActivityTaskWifiBinding, BaseViewModel>(R.layout.activity_task_wifi) {

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.taskWifiTitleBar, "", bgColor = R.color.colorTransparent)
        dataBinding.taskWifiButton.setOnClickListener {
            showRewardVideo()
        }
        AdManager.loadImageTextAd(dataBinding.wifiAdContainer)

        loadRewardAd()
    }

    override fun onRewardReady() {

    }

}
