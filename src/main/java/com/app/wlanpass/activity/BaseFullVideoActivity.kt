/*
 * Provides a base screen that preloads a video through AdManager when AdConfig allows it. On back
 * press it tries to show a full-screen video, and it moves to MainActivity once that video closes.
 * When videos are not allowed or none launches, back works as usual.
 */
package com.app.wlanpass.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

abstract class BaseFullVideoActivity<DB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes contentLayoutId: Int
) : BaseActivity<DB, VM>(contentLayoutId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AdConfig.isWatchVideoAllowed()) {
            AdManager.preloadInspireVideo(this@BaseFullVideoActivity)
        }
    }

    override fun goToNextPage() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onBackPressed() {
        if (AdConfig.isWatchVideoAllowed()) {
            // launched reports whether a video was shown. When one closes, goToNextPage starts
            // MainActivity and finishes this screen.
            val launched = AdManager.launchFullVideo(this, onClose = { goToNextPage() })

            // A new preload is requested whether or not the launch succeeded.
            AdManager.preloadInspireVideo(this@BaseFullVideoActivity)

            // If a video did launch, the back press is consumed and navigation waits for its close
            // callback.
            if (!launched) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}
