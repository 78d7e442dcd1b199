/*
 * Shows an animated signal-strength gauge for the network passed in by start, plus an optional
 * image-text ad. The network travels as an intent extra under "wifi_key", and initView reads it
 * back. The arc view's progress listener keeps the percentage text and the needle rotation in step
 * with the animation.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityCheckSignalBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.view.CircleProgressView
import com.lib.wifimanager.IWifi
import com.yzytmac.commonlib.BaseViewModel

class CheckSignalActivity : BaseFullVideoActivity<ActivityCheckSignalBinding, BaseViewModel>(R.layout.activity_check_signal) {

    companion object {
        fun start(context: Context, wifi: IWifi) {
            val intent = Intent(context, CheckSignalActivity::class.java)
            intent.putExtra("wifi_key", wifi)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "WiFi信号检测")

        // The key must match the one start writes. If the extra is missing, the name, gauge and
        // animation are all left unset, and only the ad logic still runs.
        val wifi = intent?.extras?.get("wifi_key") as IWifi?
        if (wifi != null) {
            dataBinding.wifiName.text = wifi.name()
            dataBinding.signalProgress.setProgressType(1)
            dataBinding.signalProgress.setCap(Paint.Cap.ROUND)
            // The arc runs from 150 to 390 degrees, a 240-degree sweep, which is the same span the
            // needle covers in the listener below.
            dataBinding.signalProgress.setStartAngle(150)
            dataBinding.signalProgress.setEndAngle(390)
            dataBinding.signalProgress.setOnProgressChangedListener(object : CircleProgressView.OnProgressChangedListener {
                override fun onProgressChanged(progress: Float) {
                    dataBinding.processText.text = "${progress.toInt()}%"
                    // The needle maps 0–100 onto 10–250 degrees. For example, progress 50 gives 10
                    // + 0.5 × 240 = 130.
                    dataBinding.middlePoiter.rotation = 10 + (progress / 100) * 240
                }
            })
            dataBinding.signalProgress.setDuration(6000)
            // The listener is set before this call, so the change reported during the 6000 ms
            // animation toward wifi.level() updates the text and needle.
            dataBinding.signalProgress.setProgress(wifi.level(), true)
        }

        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadImageTextAd(dataBinding.adContainer)
        }
    }

}
