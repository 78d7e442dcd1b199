/*
 * Shows the finished screen after cooling the phone. The start launcher packs the temperature,
 * charging state, battery level and a display flag into intent extras. initView reads them back
 * with defaults and fills the title bar, the temperature text, the charging text and the battery
 * line. When showTemp is false, the temperature icon is hidden and the number is replaced by a
 * fixed string resource.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityTempDownFinishBinding
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

class TempDownFinishActivity :
    BaseActivity<ActivityTempDownFinishBinding, BaseViewModel>(R.layout.activity_temp_down_finish) {
    companion object TempDownFinishLauncher {
        fun start(context: Context, temp: Float, status: Boolean, power: Int, showTemp: Boolean = true) {
            val intent = Intent(context, TempDownFinishActivity::class.java).apply {
                putExtra("temp", temp)
                putExtra("status", status)
                putExtra("power", power)
                putExtra("showTemp", showTemp)
            }
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(
            dataBinding.activityTempDownFinishTitle, getString(
                R.string.phone_down_temp
            )
        )
        val temp = intent.getFloatExtra("temp", 0f)
        val status = intent.getBooleanExtra("status", false)
        // Missing extras fall back to 0f, not charging, 100 and showTemp true, so a bare launch
        // shows "0.0" and "100%".
        val power = intent.getIntExtra("power", 100)
        val showTemp = intent.getBooleanExtra("showTemp", true)
        // Kotlin's default float formatting is used with no unit, so 36.5f shows as "36.5". The
        // else branch below overwrites this text when showTemp is false.
        dataBinding.activityTempDownFinishTemp.text = "$temp"
        if (showTemp) {
            dataBinding.activityTempDownFinishTempIcon.visibility = View.VISIBLE
        } else {
            dataBinding.activityTempDownFinishTempIcon.visibility = View.GONE
            dataBinding.activityTempDownFinishTemp.text = getString(
                R.string.finish_down_temp
            )
        }
        dataBinding.activityTempDownFinishBatteryStatus.text = getString(
            if(status) {
                R.string.charging_status_yes
            } else{
                R.string.charging_status_no
            }
        )
        // Power is turned into text such as "80%" before it fills the power_left format string.
        dataBinding.activityTempDownFinishBatteryLeft.text = getString(
            R.string.power_left, "$power%"
        )
    }
}
