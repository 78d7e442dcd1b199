package com.app.wlanpass.fragment

import android.os.Bundle
import com.app.wlanpass.R
import com.app.wlanpass.databinding.FragmentWifiSpeedFinishBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel

/**
 * 测速完成页：显示随机比例，填入提示文案，并在允许时加载广告。
 */
class WifiSpeedFinishFragment : BaseFragment<FragmentWifiSpeedFinishBinding, BaseViewModel>(R.layout.fragment_wifi_speed_finish) {
    override fun initView(savedInstanceState: Bundle?) {
        val ratio = (80..99).random()
        dataBinding.speedFinishRatio.text = "${ratio}%"
        dataBinding.speedFinishHintRatio.text = String.format(getString(R.string.speed_finish_hint_ratio), "${ratio}%")
        if(AdConfig.isInsideAdAllowed()) {
            AdManager.loadBannerAd(dataBinding.adContainer)
        }
    }
}
