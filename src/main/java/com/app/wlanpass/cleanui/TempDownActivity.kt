/*
 * Plays a cooling animation that counts a shown temperature down to the given value, then opens
 * TempDownFinishActivity with the same values and finishes itself. start passes temp, status and
 * power as strings. initView parses them back, using 30, false and 100 when an extra is missing.
 * The countdown runs in lifecycleScope, so it stops with the activity.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityTempDownBinding
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.upDownAnimation
import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TempDownActivity : BaseActivity<ActivityTempDownBinding, BaseViewModel>(R.layout.activity_temp_down){
    companion object {

        fun start(context: Context, temp: Float, status:Boolean, power:Int) {
            val intent = Intent(context, TempDownActivity::class.java)
            // All three values go as strings and are parsed with toFloat, toBoolean and toInt in
            // initView.
            intent.putExtra("temp", temp.toString())
            intent.putExtra("status", status.toString())
            intent.putExtra("power", power.toString())
            context.startActivity(intent)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.activityTempScanBrush.upDownAnimation()
        val temp = intent.getStringExtra("temp")?.toFloat() ?: 30f
        val status = intent.getStringExtra("status")?.toBoolean() ?: false
        val power = intent.getStringExtra("power")?.toInt() ?: 100
        // Start a few degrees above the real temperature and count down to it
        var cTemp = Random().nextInt(5) + temp + 5
        lifecycleScope.launch {
            // One degree every 500 ms while more than one degree above. From 43.5 it shows 42.5
            // down to 37.5, six steps, and never fewer than four.
            while (cTemp - temp > 1){
                cTemp--
                delay(500)
                dataBinding.activityTempScanTemp.text = cTemp.toString()
            }
            // The loop stops up to one degree above, so the exact value is set last.
            dataBinding.activityTempScanTemp.text = temp.toString()
            dataBinding.activityTempScanBrush.clearAnimation()
            TempDownFinishActivity.start(this@TempDownActivity, temp, status, power)
            finish()
        }
    }
    // Back is ignored while the cool-down runs
    override fun onBackPressed() {

    }
}
