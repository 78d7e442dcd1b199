/*
 * Shows a splash ad page with a spinning wait image, then returns the shown ad's eCPM to the
 * caller. The super constructor gets the full-screen position picked by hasMbFullScreenPos,
 * MainActivity, two flags and a four-second wait. onAdShow stores and reports the eCPM. onJump
 * does not start the given intent; it sends the eCPM back as the "ecpm" result extra and finishes.
 */
package com.app.wlanpass.cleanui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.app.wlanpass.R
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.sant.libs.sdk.AbstractSplashActivity
import com.yzytmac.commonlib.rotateAnimation

class FinishSplashActivity : AbstractSplashActivity(
    if (AdConfig.hasMbFullScreenPos()) AdConfig.getMbFullScreenPos() else AdConfig.getTtFullScreenPos(),
    MainActivity::class.java, true, false, AdConfig.hasMbFullScreenPos(),
    waitTime = 4*1000
) {

    private lateinit var waitProgress: ImageView
    /**
     * Empty until onAdShow runs, so a jump with no ad shown returns an empty ecpm.
     */
    private var ecpm = ""
    override fun onAdShow(adNetworkPlatformId: Int, adNetworkRitId: String, preEcpm: String) {
        ecpm = preEcpm
        AdManager.reportEcpm(this, "key_act2", preEcpm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_middle_splash)
        waitProgress = findViewById(R.id.wait_process)
        waitProgress.rotateAnimation( 1200)
    }

    // Hand the shown ad's eCPM back to the caller
    override fun onJump(intent: Intent) {
        val shareBack = Intent()
        shareBack.putExtra("ecpm", ecpm)
        setResult(Activity.RESULT_OK, shareBack)
        finish()
    }
}
