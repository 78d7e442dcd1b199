/*
 * Shows daily sign-in status and coin info, and turns the first row into a rewarded-video button.
 * loadSignInInfo fetches the status inside lifecycleScope and hands a successful result to
 * bindSignIn. When a "sign" reward finishes, updateCoinInfo fetches the status again, so the view
 * rebinds with the new state.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.databinding.ActivityDailysignBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.http.ApiResponse
import com.yzytmac.http.HttpUtils
import com.yzytmac.http.SignIn

class DailySignActivity : RewardBaseActivity<ActivityDailysignBinding, BaseViewModel>(R.layout.activity_dailysign) {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DailySignActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * This runs on every successful fetch, so the click listener and the banner ad are set up
     * again each time.
     */
    private fun bindSignIn(data: SignIn) {
        dataBinding.setDayCount(data.info.count)
        dataBinding.setStatusText(data.info.coin_num.toString())

        dataBinding.firstRow.setOnClickListener(View.OnClickListener {
            showRewardVideo(false, "sign")
        })

        // When today is already signed, the listener set above is replaced. A tap then plays a
        // video without the "sign" type, so updateCoinInfo does not trigger another sign-in fetch.
        if (data.is_sign == 1) {
            dataBinding.todaySign.visibility = View.VISIBLE
            dataBinding.videoRewardTv.text = "再看一个获得金币"
            dataBinding.firstRow.setOnClickListener(View.OnClickListener {
                showRewardVideo()
            })
        }

        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadBannerAd(dataBinding.adContainer)
        }
    }

    private fun loadSignInInfo() {
        // The block suspends until the activity is resumed, so the request does not run while the
        // activity is in the background.
        lifecycleScope.launchWhenResumed {
            var response: ApiResponse<SignIn?>? = null
            try {
                val androidId: String = DeviceUtil.getAid(this@DailySignActivity)
                val oaid = WifiApp.app.getOAID()
                response = HttpUtils.getApiService().getSignInInfo(getString(R.string.PRODUCT_ID), androidId ,oaid)
            }catch (e: Exception){
                // Any failure in the device IDs or the request ends the coroutine silently, which
                // leaves the view unbound.
                return@launchWhenResumed
            }
            try {
                if (response?.code == 0) {
                    // Only code 0 is bound. If data is null, the cast throws, and the catch below
                    // prints the error instead of crashing.
                    bindSignIn(response.data as SignIn)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * The base class updates coins first, and then only a "sign" reward refreshes the sign-in
     * status.
     */
    override fun updateCoinInfo(type: String) {
        super.updateCoinInfo(type)
        if (type == "sign") {
            loadSignInInfo()
        }
    }

    override fun onRewardComplete() {}

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "", bgColor = R.color.colorTransparent)
        loadSignInInfo()
        loadCoinInfo()
    }

}
