/*
 * Shows a splash screen with a spinning progress image while the inherited AbstractSplashActivity
 * handles a full-screen ad, and passes it ByeActivity as its target class. The ad position is
 * fixed once at construction, and each shown ad's eCPM is reported to AdManager.
 */
package com.app.wlanpass.cleanui

import android.os.Bundle
import android.widget.ImageView
import com.app.wlanpass.R
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.sant.libs.sdk.AbstractSplashActivity
import com.yzytmac.commonlib.rotateAnimation

/**
 * The Mb full-screen position is used when one is configured, otherwise the Tt one, and isMoBrain
 * repeats the same check so the flag always matches the chosen position; timeout is 5 * 1000L,
 * i.e. 5000 ms.
 */
class QuitActivity : AbstractSplashActivity(
    if (AdConfig.hasMbFullScreenPos()) {
        AdConfig.getMbFullScreenPos()
    } else {
        AdConfig.getTtFullScreenPos()
    },
    ByeActivity::class.java,
    true,
    isMoBrain = AdConfig.hasMbFullScreenPos(),
    timeout = 5 * 1000L
) {

    private lateinit var waitProgress: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_middle_splash)
        waitProgress = findViewById(R.id.wait_process)
        waitProgress.rotateAnimation(1200)
    }

    override fun onAdShow(adNetworkPlatformId: Int, adNetworkRitId: String, preEcpm: String) {
        // Forwards the eCPM string of the shown ad to AdManager under the key key_act2.
        AdManager.reportEcpm(this, "key_act2",preEcpm)

    }

}
