/*
 * Shows a full-screen ad between two screens. The base class runs the ad, onAdShow reports its
 * eCPM, and onJump forwards to the activity class named by the target extra.
 */
package com.app.wlanpass.cleanui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.app.wlanpass.R
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.sant.libs.sdk.AbstractSplashActivity
import com.yzytmac.commonlib.rotateAnimation

/**
 * The full-screen ad position is chosen by AdConfig.hasMbFullScreenPos().
 */
class MiddleSplashActivity : AbstractSplashActivity(if (AdConfig.hasMbFullScreenPos()) AdConfig.getMbFullScreenPos() else AdConfig.getTtFullScreenPos(), Activity::class.java, true, false, AdConfig.hasMbFullScreenPos(), 4000, 0) {

    private lateinit var waitProgress: ImageView

    override fun onAdShow(adNetworkPlatformId: Int, adNetworkRitId: String, preEcpm: String) {
        AdManager.reportEcpm(this, "key_act2", preEcpm)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_middle_splash)

        waitProgress = findViewById(R.id.wait_process)

        waitProgress.rotateAnimation(1200)
    }

    /**
     * getIntent() returns the same object on each call, so setting its component sends the
     * launching intent, with all its extras, to the target class. The passed-in intent1 is
     * ignored.
     */
    override fun onJump(intent1: Intent) {
        setResult(Activity.RESULT_OK)
        finish()
        val intent = getIntent()
        val target = getIntent().getSerializableExtra("target") as Class<*>
        intent.component = ComponentName(this, target)
        startActivity(getIntent())
    }
}
