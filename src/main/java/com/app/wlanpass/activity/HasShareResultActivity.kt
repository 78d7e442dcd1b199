/*
 * Shows one Wi-Fi entry passed in through start: initView reads it back from the intent extras
 * under the same key, binds it to the layout and loads a banner when inside ads are allowed.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityHasShareResultBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.lib.wifimanager.IWifi
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

class HasShareResultActivity : BaseActivity<ActivityHasShareResultBinding, BaseViewModel>(R.layout.activity_has_share_result) {

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "")
        // A missing extra gives null, and the layout's wifi variable is then left unset.
        val wifi = intent?.extras?.get("wifi_key") as IWifi?
        wifi?.let { dataBinding.wifi = it }
        if (AdConfig.isInsideAdAllowed()){
            AdManager.loadBannerAd(dataBinding.adContainer)
        }
    }

    companion object {
        fun start(context: Context, wifi: IWifi) {
            Intent(context, HasShareResultActivity::class.java).apply {
                // putExtra accepts an IWifi here only because it resolves to a Parcelable or
                // Serializable overload.
                putExtra("wifi_key", wifi)
            }.let {
                context.startActivity(it)
            }
        }
    }
}
