/*
 * Sets up a sleep-subsidy screen whose buttons request reward videos tagged "subsidy_sleep". Which
 * overlay onRewardResult shows depends on whether the video finished and whether it was doubled. A
 * finished single video opens the coin overlay. From there, sleepVideoBtn asks for a doubled video
 * and hides that overlay at once. The rule overlay is a separate panel with its own close and
 * confirm buttons.
 */
package com.app.wlanpass.cleanui

import android.os.Bundle
import android.view.View
import com.app.wlanpass.R
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.ActivitySleepBinding
import com.app.wlanpass.utils.AdManager
import com.yzytmac.commonlib.BaseViewModel

class SleepActivity : RewardBaseActivity<ActivitySleepBinding, BaseViewModel>(R.layout.activity_sleep){
    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.sleepTitleBar, "", bgColor = R.color.colorTransparent)
        dataBinding.sleepCoinCloseBtn.setOnClickListener {
            dataBinding.sleepCoinLayout.visibility = View.GONE
        }
        dataBinding.sleepSubsidyBtn.setOnClickListener {
            showRewardVideo(
                coinVideoType = "subsidy_sleep"
            )
        }
        dataBinding.sleepVideoBtn.setOnClickListener {
            showRewardVideo(
                isDoubleCoin = true,
                coinVideoType = "subsidy_sleep",
            )
            dataBinding.sleepCoinLayout.visibility = View.GONE
        }
        dataBinding.sleepRuleBtn.setOnClickListener {
            dataBinding.sleepRuleLayout.visibility = View.VISIBLE
            // These listeners are set again on each tap of the rule button, replacing the earlier
            // ones. Both only hide the rule layout.
            dataBinding.sleepRuleCloseBtn.setOnClickListener {
                dataBinding.sleepRuleLayout.visibility = View.GONE
            }
            dataBinding.sleepRuleConfirmBtn.setOnClickListener {
                dataBinding.sleepRuleLayout.visibility = View.GONE
            }
        }

    }

    override fun onRewardDismissed() {
    }

    override fun onRewardResult(isFinish: Boolean, isDouble: Boolean) {
        if (isFinish){
            // Doubled success shows its own overlay. The coin overlay was already hidden when
            // sleepVideoBtn asked for the doubled video.
            if(isDouble) {
                dataBinding.sleepCoinLayout2Succ.visibility = View.VISIBLE
                dataBinding.sleepCoin2SuccClose.setOnClickListener {
                    dataBinding.sleepCoinLayout2Succ.visibility = View.GONE
                }
            }else{
                // A finished single video shows the coin overlay and loads a fresh ad into it.
                dataBinding.sleepCoinLayout.visibility = View.VISIBLE
                AdManager.loadImageTextAd(dataBinding.sleepAdContainer)
            }
        }else{
            // Any unfinished video, doubled or not, shows the failure overlay with its own ad.
            dataBinding.sleepCoinLayout2Fail.visibility = View.VISIBLE
            AdManager.loadImageTextAd(dataBinding.sleepCoinLayout2FailAdContainer)
            dataBinding.sleepCoin2FailClose.setOnClickListener {
                dataBinding.sleepCoinLayout2Fail.visibility = View.GONE
            }

        }
    }

}
