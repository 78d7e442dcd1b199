/*
 * Sets up an invite screen with a red title bar and an image-text ad. The share button first
 * checks that the WeChat login manager initialises. If it does not, only a toast is shown. If it
 * does, the launcher icon is shared and a reward video tagged "share" is requested.
 */
package com.app.wlanpass.cleanui

import android.os.Bundle
import android.widget.Toast
import com.app.wlanpass.R
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.ActivityShareBinding
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.AdConfig
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.wxlogin.YWXLoginManager

class ShareActivity : RewardBaseActivity<ActivityShareBinding, BaseViewModel>(R.layout.activity_share){
    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.shareTitle, "邀请好友", bgColor = R.color.colorRedd72f39)
        AdManager.loadImageTextAd(
            view = dataBinding.shareAdContainer,
            ttLImgRTextPosId = getString(R.string.pos_id_big_template)
        )
        dataBinding.shareButton.setOnClickListener{
            // init fails when WeChat is not installed
            if(!YWXLoginManager.init(this@ShareActivity, AdConfig.getWxAppId(), AdConfig.getWxAppSecret())){
                Toast.makeText(
                    this@ShareActivity,
                    getString(R.string.please_install_wechat),
                    Toast.LENGTH_SHORT
                ).show()
            }else {
                // The share call and the reward video request both run in the same click, share
                // first.
                YWXLoginManager.share(this@ShareActivity, R.mipmap.ic_launcher)
                showRewardVideo(
                    coinVideoType = "share"
                )
            }
        }
    }

    /**
     * Closing the reward video leaves this screen unchanged.
     */
    override fun onRewardDismissed() {
    }

}
