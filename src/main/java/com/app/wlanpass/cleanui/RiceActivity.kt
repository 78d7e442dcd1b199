/*
 * Runs a meal-time coin subsidy screen. Buttons start reward videos through the inherited
 * showRewardVideo, and onRewardResult then opens a plain, doubled or failure panel depending on
 * the outcome. On start, a lifecycleScope coroutine fetches MealInfo for this device and stores it
 * only when the response code is 0. The time button opens a bottom dialog whose four rows
 * bindMealItem fills from mealInfo. If the fetch has not finished or has failed, every row shows
 * flag 0 and 0 coins.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.ActivityRiceBinding
import com.app.wlanpass.utils.AdManager
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.http.HttpUtils
import com.yzytmac.http.MealInfo
import kotlinx.coroutines.launch

class RiceActivity : RewardBaseActivity<ActivityRiceBinding, BaseViewModel>(R.layout.activity_rice) {

    /**
     * Stays null until a fetch succeeds, so every reader in buildRiceDialog falls back to 0.
     */
    var mealInfo: MealInfo? = null
    override fun initView(savedInstanceState: Bundle?) {

        dataBinding.riceTitleBar.setupTitleBar("", bgColor = R.color.colorTransparent)
        dataBinding.riceCoinClose.setOnClickListener {
            dataBinding.riceCoinLayout.visibility = View.GONE
        }
        dataBinding.riceSubsidyCoinBtn.setOnClickListener {
            this.showRewardVideo(coinVideoType = "subsidy_eat")

        }
        // Requests the double-coin video and hides the coin panel at once, without waiting for the
        // video result.
        dataBinding.riceSubsidyVideoBtn.setOnClickListener {
            this.showRewardVideo(isDoubleCoin = true, coinVideoType = "subsidy_eat")
            dataBinding.riceCoinLayout.visibility = View.GONE

        }
        dataBinding.riceTimeBtn.setOnClickListener {
            buildRiceDialog(this)
        }
        // Any exception, network failure included, is only printed, and mealInfo keeps its earlier
        // value.
        lifecycleScope.launch {
            try {
                val aid = DeviceUtil.getAid(this@RiceActivity)
                val api = HttpUtils.getApiService()
                val response = api.getMealInfo(getString(R.string.PRODUCT_ID), aid, WifiApp.app.getOAID())

                // A non-zero code leaves mealInfo unchanged, so the dialog keeps showing defaults.
                if (response.code == 0) {
                    mealInfo = response.data
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRewardDismissed() {
    }

    /**
     * If isFinish is false, the failure panel opens with a banner. If isFinish and isDouble are
     * both true, the doubled success panel opens. Otherwise the plain coin panel opens and a
     * banner loads into riceAdContainer. Confirm listeners are set again on each result, which
     * replaces the earlier listener.
     */
    override fun onRewardResult(isFinish: Boolean, isDouble: Boolean) {
        if (isFinish) {
            if (isDouble) {
                dataBinding.riceCoinLayout2Succ.visibility = View.VISIBLE
                dataBinding.riceCoinLayout2SuccConfirm.setOnClickListener {
                    dataBinding.riceCoinLayout2Succ.visibility = View.GONE
                }
            } else {
                dataBinding.riceCoinLayout.visibility = View.VISIBLE
                AdManager.loadBannerAd(dataBinding.riceAdContainer)
            }

        } else {
            dataBinding.riceCoinLayout2Fail.visibility =View.VISIBLE
            AdManager.loadBannerAd(dataBinding.riceCoinLayout2FailAdContainer)
            dataBinding.riceCoinLayout2FailConfirm.setOnClickListener {
                dataBinding.riceCoinLayout2Fail.visibility =View.GONE
            }
        }
    }


    /**
     * Builds a new dialog on each tap: bottom-aligned, full width, wrap-content height, with a
     * transparent window background.
     */
    private fun buildRiceDialog(context: Context) {
        val d = AppCompatDialog(context)
        d.setContentView(R.layout.rice_time_dialog_layout)
        d.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The !! requires each row id to exist in rice_time_dialog_layout, and a missing one
        // throws NullPointerException. A null mealInfo, flag or coins gives 0, so with no data a
        // row shows the un_get text and coin 0.
        d.findViewById<View>(R.id.rice_item_breakfast)!!
            .bindMealItem(getString(R.string.breakfast_money),
                "05:00-09:00",
                mealInfo?.flag?.let { it.breakfast } ?: 0,
                mealInfo?.coins?.let { it.breakfast } ?: 0)
        d.findViewById<View>(R.id.rice_item_lunch)!!
            .bindMealItem(getString(R.string.lunch_money),
                "11:00-14:00",
                mealInfo?.flag?.let { it.lunch } ?: 0,
                mealInfo?.coins?.let { it.lunch } ?: 0)
        d.findViewById<View>(R.id.rice_item_dinner)!!
            .bindMealItem(getString(R.string.dinner_money),
                "17:00-20:00",
                mealInfo?.flag?.let { it.dinner } ?: 0,
                mealInfo?.coins?.let { it.dinner } ?: 0)
        // The snack row reads the supper fields of both flag and coins.
        d.findViewById<View>(R.id.rice_item_snack)!!
            .bindMealItem(getString(R.string.snack_money),
                "21:00-24:00",
                mealInfo?.flag?.let { it.supper } ?: 0,
                mealInfo?.coins?.let { it.supper } ?: 0)

        // A safe call is used here, so a layout without the close view simply gets no listener.
        d.findViewById<View>(R.id.rice_time_close)?.setOnClickListener {
            d.dismiss()
        }


        d.show()
    }


    /**
     * Fills one row with its titles, claim-state button text and coin count. For example, flag -1
     * with 30 coins shows the efficacy string in gray and the text "30".
     */
    private fun View.bindMealItem(
        mainTitle: String, subTitle: String, buttonTextFlag: Int, coinTextNum: Int,
    ) {
        findViewById<TextView>(R.id.task_item_maintitle).text = mainTitle
        findViewById<TextView>(R.id.task_item_subtitle).text = subTitle
        // Sets the text to black first, so only the -1 branch ends up gray.
        findViewById<TextView>(R.id.task_item_button).setTextColor(Color.BLACK)
        // A flag other than 0, 1 or -1 matches no branch and leaves the button's existing text.
        when (buttonTextFlag) {
            // 领奖标识，0：未领取 1：已领取 -1：过期
            0 -> {
                findViewById<TextView>(R.id.task_item_button).text = getString(R.string.un_get)

            }
            1 -> {
                findViewById<TextView>(R.id.task_item_button).text = getString(R.string.got)

            }
            -1 -> {
                findViewById<TextView>(R.id.task_item_button).text = getString(R.string.efficacy)
                findViewById<TextView>(R.id.task_item_button).setTextColor(Color.GRAY)
            }


        }
        findViewById<TextView>(R.id.task_item_coin).text = coinTextNum.toString()
        // Clears the button background on every row, whatever its flag.
        findViewById<TextView>(R.id.task_item_button).background = ColorDrawable(Color.TRANSPARENT)

    }

}
