/*
 * Runs a timed cleaning screen. start stores the file list in AppDataStore and passes the size and
 * flags as string extras, and initView reads them back. initView then shows either the size or a
 * notification text, starts a ten-second animation and hands the list to CleanManager. When the
 * animation finishes, the screen waits one second, opens CleanFinishAdActivity with the reward
 * progress and closes itself. Two seconds after setup, a tip dialog may appear, followed by a
 * reward video whose progress is kept for that hand-off.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.CleanuilibCleaningActivityBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.AppDataStore
import com.app.wlanpass.utils.DialogConfig
import com.app.wlanpass.view.CleanTrashView
import com.stkj.clean.CleanCallback
import com.stkj.clean.CleanManager
import com.stkj.clean.FileInfo
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleaningActivity :
    RewardBaseActivity<CleanuilibCleaningActivityBinding, BaseViewModel>(R.layout.cleanuilib_cleaning_activity) {

    /**
     * Value passed to the trash view; it comes from the extras or is picked at random in initView.
     */
    private var garbageSize = 0L
    private var isFromCleanGarbage: Boolean = false
    /**
     * Last value from the reward video's progress callback; it stays 0 if no video ran, and it is
     * sent as num to the finish screen.
     */
    private var progress = 0

    private fun showTipsDialog() {
        // When watching video is not allowed, no dialog or video appears, so progress stays 0.
        if (!AdConfig.isWatchVideoAllowed()) return
        var optimizeDialog =
            BaseDialog<ViewDataBinding>(this, R.layout.dialog_optimize, DialogConfig.getDialogStyle(), 0.8F)
        // A key press only dismisses the dialog early; the coroutine below still starts the video
        // after its two-second wait.
        optimizeDialog.setKeyDown {
            optimizeDialog.dismiss()
        }
        optimizeDialog.show()

        // Close the tip after two seconds, then start the reward video and keep its progress
        lifecycleScope.launch {
            delay(2000)
            optimizeDialog.dismiss()

            showRewardVideo(progressCallback = {
                progress = it
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        var list = ArrayList<FileInfo>()
        // The list arrives through AppDataStore, not the intent, under the key that start writes;
        // if nothing is stored, an empty list is cleaned.
        val stored = AppDataStore.get("garbageList") as ArrayList<FileInfo>?
        if (stored != null) {
            list = stored
        }
        // Without a given size, show a random one between 2 MB and 5 MB
        garbageSize = intent.extras?.getString("extra_garbage_size")?.toLong()
            ?: (2000000L..5000000L).random()

        val isCleanNotification =
            intent.extras?.getString("isCleanNotification")?.toBoolean() ?: false

        val isSpeed = intent.extras?.getString("isSpeed")?.toBoolean() ?: false
        isFromCleanGarbage = intent.extras?.getString("fromCleanGarbage")?.toBoolean() ?: false
        // Notification cleaning shows a fixed string resource in place of a size.
        if (isCleanNotification) {
            dataBinding.cleanTrashView.setSizeText(
                getString(R.string.notification_garbage_text),
                false
            )
        } else {
            dataBinding.cleanTrashView.setTrashSize(garbageSize)
        }

        // When the animation ends, the screen waits one second, then passes progress as num, so
        // the finish screen gets whatever the reward video last reported.
        dataBinding.cleanTrashView.setOnCleanAnimListener(object : CleanTrashView.CleanAnimListener {
            override fun onFinish() {
                lifecycleScope.launch {
                    delay(1000)
                    CleanFinishAdActivity.launch(
                        this@CleaningActivity,
                        null,
                        fromCleanGarbage = isFromCleanGarbage,
                        num = progress
                    )
                    finish()
                }
            }
        })

        // The clean call below runs alongside the animation, and its callbacks are empty, so the
        // screen's timing depends only on this ten-second animation.
        dataBinding.cleanTrashView.startCleanAnimation(10000)
        val cleanManager =
            CleanManager.getInstance(this)
        cleanManager.clean(list,
            object : CleanCallback {
                override fun onCleanFinished() {

                }

                override fun onFileCleaned(file: FileInfo) {
                }
            })

        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadImageTextAd(dataBinding.adContainer)
        }

        // The tip is delayed two seconds after setup and then waits two more, so the video starts
        // about four seconds into the ten-second animation.
        lifecycleScope.launch {
            delay(2000)
            showTipsDialog()
        }
    }

    override fun initFail() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the animation started in initView when the screen goes away before it ends.
        dataBinding.cleanTrashView.cancelAnimations()
    }

    companion object {
        fun start(
            context: Context,
            garbageSize: Long,
            garbageList: ArrayList<FileInfo>,
            isCleanNotification: Boolean = false,
            isSpeed: Boolean = false,
            fromCleanGarbage: Boolean = false
        ) {
            val intent = Intent(context, CleaningActivity::class.java)
            // Only the list goes through AppDataStore under "garbageList". Every other value is
            // written as a string, which initView parses back with toLong or toBoolean.
            AppDataStore.put("garbageList", garbageList)
            val bundle = Bundle()
            bundle.putString("extra_garbage_size", garbageSize.toString())
            bundle.putString("isCleanNotification", isCleanNotification.toString())
            bundle.putString("isSpeed", isSpeed.toString())
            bundle.putString("fromCleanGarbage", fromCleanGarbage.toString())
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
