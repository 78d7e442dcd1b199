/*
 * Builds a screen of phone-tool entries whose taps open cooling, power-saving or app-management
 * screens. Battery temperature, charging state and level come from a receiver registered for
 * battery-change broadcasts in initView and unregistered in onDestroy. Two timestamps stop repeat
 * taps from reopening the full cooling or charging flow.
 */
package com.app.wlanpass.fragment

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.androidx.wf.innerx.AppConfig
import com.app.wlanpass.R
import com.app.wlanpass.cleanui.AppManagerActivity
import com.app.wlanpass.cleanui.ChargeActivity
import com.app.wlanpass.cleanui.CleanFinishAdActivity
import com.app.wlanpass.cleanui.TempDownActivity
import com.app.wlanpass.cleanui.TempDownFinishActivity
import com.app.wlanpass.databinding.FragmentDiscoverBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.AppPreferences
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel

class DiscoverFragment : BaseFragment<FragmentDiscoverBinding, BaseViewModel>(R.layout.fragment_discover) {
    /**
     * Both timestamps start at 0, so the first tap on each entry always passes its time check.
     */
    private var lastChargeTime = 0L
    private var lastTempTime = 0L
    private val batteryReceiver = AppConfig()
    override fun initView(savedInstanceState: Bundle?) {
        requireContext().registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        setupItem(dataBinding.phoneDropTemp, R.drawable.ic_shoujijiangwen20r40, getString(R.string.phone_drop_temp), getString(R.string.phone_drop_temp_des)) {
            // Divides tempValue by 10f, so a value of 352 becomes 35.2f before it is passed on.
            val temp = batteryReceiver.tempValue / 10f
            // A tap more than 60000 ms after the last full run opens TempDownActivity and records
            // the time. A tap sooner than that goes straight to TempDownFinishActivity, with false
            // as its last argument.
            if (System.currentTimeMillis() - lastTempTime > 1000 * 60) {
                TempDownActivity.start(requireContext(), temp, batteryReceiver.isCharging, batteryReceiver.level)
                lastTempTime = System.currentTimeMillis()
            } else {
                TempDownFinishActivity.start(requireContext(), temp, batteryReceiver.isCharging, batteryReceiver.level, false)
            }
        }
        setupItem(dataBinding.phoneSavePower, R.drawable.ic_shoujishengdian20r40, getString(R.string.phone_save_power), getString(R.string.phone_save_power_des)) {
            // The window here is 10 * 60 * 1000 = 600000 ms, which is ten minutes.
            if (System.currentTimeMillis() - lastChargeTime > 10 * 60 * 1000) {
                activity?.let { startActivity(Intent(it, ChargeActivity::class.java)) }
                lastChargeTime = System.currentTimeMillis()
            } else {
                activity?.run { CleanFinishAdActivity.launch(requireActivity(), null, fromCharge = false) }
            }
        }

        // When AdConfig disallows inside functions, the software-manager entry is hidden instead
        // of set up.
        if (AdConfig.isInsideFunctionAllowed()) {
            setupItem(dataBinding.softwareManager, R.drawable.ic_ruanjianguanli20do0f, getString(R.string.software_manager), getString(R.string.software_manager_des)) {
                activity?.let {
                    startActivity(Intent(requireContext(), AppManagerActivity::class.java))
                }
            }
        } else {
            dataBinding.softwareManager.root.visibility = View.GONE
        }


        dataBinding.commonTopLayout.installDays.text = getString(R.string.join_days, AppPreferences.getUseDays())
        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadBannerAd(dataBinding.adContainer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in initView.
        requireContext().unregisterReceiver(batteryReceiver)
    }
}
