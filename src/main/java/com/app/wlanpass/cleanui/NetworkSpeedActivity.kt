/*
 * Runs a network speed check screen and animates a gauge while it works. When a connection exists,
 * initView fills in the network name and signal, hides the title bar and launches one coroutine.
 * That coroutine runs ping, download, upload and a final step in that order, then shows the title
 * bar again and cancels the looping rotation. Cancelling that rotation fires its end callback,
 * which starts the two-second gauge sweep that ends by swapping the instrument for a flipping
 * award. Separately, two seconds after setup a tips dialog leads into a reward video, and the back
 * key reports an event and may pass through a video before opening MainActivity.
 */
package com.app.wlanpass.cleanui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.ActivityNetworkSpeedBinding
import com.app.wlanpass.databinding.DialogAutoNextBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.ApiClient
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.DialogConfig
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.NetworkStateUtils
import com.app.wlanpass.utils.reportWifiEvent
import com.app.wlanpass.view.WifiSpeedProgressView
import com.lib.wifimanager.WifiUtils
import com.stkj.clean.FileCopier
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.scaleAnimal
import java.io.File
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Screen whose views come from ActivityNetworkSpeedBinding; all setup happens in initView, and
 * initData does nothing.
 */
class NetworkSpeedActivity :
    RewardBaseActivity<ActivityNetworkSpeedBinding, BaseViewModel>(R.layout.activity_network_speed) {
    /**
     * Set only by the rect click just before it calls onBackPressed, which reads it to choose the
     * reported event name and then clears it.
     */
    private var returnToCash = false
    private var networkChecking = false
    private var speedProgressView: WifiSpeedProgressView? = null
    private var loadingImage: ImageView? = null
    private var animatorSet: AnimatorSet? = null
    private var rotateAnimation: RotateAnimation? = null
    private var speedAnimator: ValueAnimator? = null

    /**
     * Needs loadingImage to have been set by initSpeedViews, since it is dereferenced with !!.
     * Both animators run 2000 ms linearly, so the image turns from -210 to 30 degrees, 240 degrees
     * in all, while the progress view moves from 0 to 240 in step.
     */
    private fun startLoadingAnimation() {
        val rotationAnim = ObjectAnimator.ofFloat(loadingImage!!, "rotation", -210f, 30f).apply {
            interpolator = LinearInterpolator()
            duration = 2000
        }
        val progressAnim = ValueAnimator.ofFloat(0f, 240f).apply {
            addUpdateListener {
                speedProgressView?.setProgress(it.animatedValue as Float)
            }
            interpolator = LinearInterpolator()
            duration = 2000 // 与旋转动画同步
        }

        animatorSet = AnimatorSet().apply {
            playTogether(rotationAnim, progressAnim)
            addListener(object : AnimatorListenerAdapter() {
                // The isFinishing check keeps this callback from touching views when the set ends
                // because the screen is closing, as when onDestroy cancels it.
                override fun onAnimationEnd(animator: Animator) {
                    if (!isFinishing) {
                        //隐藏进度图
                        speedProgressView?.visibility = View.GONE
                        //隐藏仪表框
                        dataBinding.networkSpeedInstrument.instrumentFrame.visibility =
                            View.GONE
                        //隐藏loading图片
                        loadingImage!!.visibility = View.GONE
                        //展示奖杯
                        showAwardAnim(dataBinding.networkSpeedInstrument.ivAward)
                    }
                }
            })
            start()
        }
    }

    /**
     * The steps run strictly one after another because each is a suspend call inside one
     * coroutine. Each step catches its own exceptions, so a failed step does not stop the later
     * ones or the final title bar and rotation handling.
     */
    private fun checkNetWork() {
        lifecycleScope.launch {
            dataBinding.networkSpeedInstrument.networkSpeedScanState.text =
                getString(R.string.checking_network)
            testPing()
            testDownload()
            testUpload()
            speed()
            networkChecking = false
            dataBinding.networkSpeedTitlebar.root.visibility = View.VISIBLE
            // Cancelling ends the endless rotation, and its end listener then starts the gauge
            // sweep in startLoadingAnimation.
            rotateAnimation?.cancel()
        }
    }

    /**
     * Shows nothing for a zero coin count or when videos are not allowed. Otherwise the dialog
     * puts the coin count in its title and starts a countdown of 5000 ms ticking every 1000 ms,
     * built with the dialog and this activity.
     */
    private fun showAutoNextDialog(coinNum: Int) {
        if (coinNum == 0) return
        if (!AdConfig.isWatchVideoAllowed()) return
        val dialog =
            BaseDialog<DialogAutoNextBinding>(
                this,
                R.layout.dialog_auto_next,
                DialogConfig.getDialogStyle(),
                0.9f
            )
        dialog.keyDown = NetworkSpeedDismissAction(dialog)
        val countDown = NetworkSpeedCountdownTimer(dialog, 5000, 1000, this).start()
        dialog.dialogBinding.autoDialogRedPack.text =
            "2.4元"
        dialog.dialogBinding.autoDialogYellow.text =
            "24元"
        dialog.dialogBinding.autoDialogTitle.text =
            String.format(getString(R.string.get_num_coin), coinNum)
        dialog.dialogBinding.autoDialogDes.text =
            getString(R.string.in_task_center_get_cash)
        dialog.dialogBinding.autoDialogCash.scaleAnimal()
        dialog.dialogBinding.autoDialogCash.setOnClickListener(
            NetworkSpeedCashClickListener(dialog, this)
        )
        dialog.dialogBinding.closeButton.setOnClickListener(
            NetworkSpeedExitClickListener(dialog, this)
        )
        // The running countdown object is handed to the dismiss listener, so the listener has the
        // timer when the dialog closes.
        dialog.setOnDismissListener(NetworkSpeedDismissListener(countDown))
        dialog.show()
    }

    /**
     * Only reached when a network is available, because initView returns early otherwise; without
     * this call loadingImage stays null and no gauge animation starts.
     */
    private fun initSpeedViews() {
        speedProgressView = dataBinding.networkSpeedInstrument.progressView
        loadingImage = dataBinding.networkSpeedInstrument.loadingImage
        startRotateAnimation()
    }

    /**
     * 展示优化弹窗，两秒后关闭并播放激励视频
     */
    private fun showTipsDialog() {
        if (!AdConfig.isWatchVideoAllowed()) return
        val dialog = BaseDialog<ViewDataBinding>(this, R.layout.dialog_optimize, DialogConfig.getDialogStyle(), 0.8f)
        dialog.keyDown = NetworkSpeedDismissAlternateAction(dialog)
        dialog.show()
        lifecycleScope.launch {
            delay(2000)
            dialog.dismiss()
            // The reward callback's number is passed on as the coin count, and the follow-up
            // dialog is offered only while the first guide is not complete.
            showRewardVideo { num ->
                if (!GuideUtils.isFirstGuideComplete()) {
                    showAutoNextDialog(num)
                }
            }
        }
    }

    /**
     * Rotates the loading image from 0 to 180 degrees about its centre and back, looping forever
     * every 1200 ms with overshoot, until checkNetWork or onDestroy cancels it.
     */
    private fun startRotateAnimation() {
        rotateAnimation = RotateAnimation(
            0f, 180f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        loadingImage?.setAnimation(rotateAnimation)
        rotateAnimation?.apply {
            repeatMode = Animation.REVERSE
            interpolator = OvershootInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                // Cancelling the endless rotation is the only way to reach this; the isFinishing
                // check stops the gauge sweep from starting when the cancel comes from onDestroy.
                override fun onAnimationEnd(animation: Animation) {
                    if (!isFinishing) {
                        startLoadingAnimation()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            repeatCount = Animation.INFINITE
            duration = 1200
        }
        loadingImage?.startAnimation(rotateAnimation)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.networkSpeedTitlebar, getString(R.string.deep_check_net_speed))
        // With no connection the labels show the offline texts, a toast appears and the method
        // returns. As a result, no check, gauge animation, rect or hand setup, or tips dialog
        // happens.
        if (!NetworkStateUtils.isNetworkAvailable(this)) {
            dataBinding.networkSpeedInstrument.networkSpeedScanState.text =
                getString(R.string.no_network)
            dataBinding.networkSpeedNetName.text = getString(R.string.no_network)
            dataBinding.networkSpeedConnectState.text = getString(R.string.unconnect_text)
            Toast.makeText(this, R.string.no_network_toast, Toast.LENGTH_SHORT).show()
            return
        } else {
            // Hidden until the check coroutine finishes and shows it again.
            dataBinding.networkSpeedTitlebar.root.visibility = View.GONE
            val type = NetworkStateUtils.getNetworkType(this)
            // Type 0 gets the mobile labels and type 1 the Wi-Fi labels; any other value leaves
            // these labels as the layout has them.
            if (type == 0) {
                dataBinding.networkSpeedNetName.text =
                    getString(R.string.mobile_network)
                dataBinding.networkSpeedNetState.text =
                    getString(R.string.mobile_network_status)
                dataBinding.networkSpeedLevel.text = getString(
                    R.string.sign_level,
                    NetworkStateUtils.getSignalLevel(this)
                )
            } else if (type == 1) {
                var connectName = WifiUtils.getPlainSsid(this)
                dataBinding.networkSpeedNetName.text =
                    if ("<unknown ssid>" == connectName) "" else connectName
                dataBinding.networkSpeedNetState.text =
                    getString(R.string.wifi_network_status)
                dataBinding.networkSpeedLevel.text = getString(
                    R.string.sign_level,
                    NetworkStateUtils.getSignalLevel(this)
                )
            }
            // The check coroutine is launched before initSpeedViews runs; it reads rotateAnimation
            // with ?. at its end, so a missing animation is simply skipped.
            checkNetWork()
        }
        initSpeedViews()
        dataBinding.rect.visibility = if (AdConfig.isWatchVideoAllowed()) View.VISIBLE else View.GONE
        dataBinding.hand.visibility = if (!AdConfig.isWatchVideoAllowed()) View.GONE else View.VISIBLE
        // Sets the flag so onBackPressed reports the cash variant of the event.
        dataBinding.rect.setOnClickListener {
            setReturnToCash(true)
            onBackPressed()
        }
        dataBinding.hand.scaleAnimal()
        lifecycleScope.launch {
            delay(2000)
            showTipsDialog()
        }
    }

    /**
     * Marks the first guide complete if it is not yet, so later reward callbacks skip the
     * follow-up dialog. It then opens MainActivity with current_index "0" and closes this screen.
     */
    fun goToMainActivity() {
        if (!GuideUtils.isFirstGuideComplete()) {
            AppPreferences.setGuideIndex(GuideUtils.GUIDE.FIRST_COMPLETE.ordinal)
        }
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("current_index", "0")
        startActivity(intent)
        finish()
    }

    fun setReturnToCash(cash: Boolean) {
        returnToCash = cash
    }

    private suspend fun speed() {
        dataBinding.networkSpeedInstrument.networkSpeedScanState.text =
            getString(R.string.speed_network)
        try {
            delay(1500)
            // This subtracts 0–4 from the number shown, never going below 0. If the text is not an
            // integer, it stays unchanged.
            dataBinding.networkSpeedDeffer.text =
                (Integer.parseInt(dataBinding.networkSpeedDeffer.text.toString()) - Random().nextInt(5)).coerceAtLeast(0).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dataBinding.networkSpeedInstrument.networkSpeedScanState.text =
            getString(R.string.speed_network_complete)
    }

    /**
     * Times the request plus the copy into filesDir/100mb, rounds the elapsed time down to whole
     * seconds with a floor of 1, and converts bytes to megabits. For example, 104857600 bytes
     * gives 104857600 * 8 / 1024 / 1024 = 800; a 4.5 s run becomes 4 s and shows 200, and a 300 ms
     * run counts as 1 s and shows 800.
     */
    private suspend fun testDownload() {
        try {
            val time = System.currentTimeMillis()
            val response = ApiClient.api(ApiClient.speedTestUrl).getFileAsync()
            val body = response.await()
            val downLoadFile = File(filesDir, "100mb")
            val copied = withContext(Dispatchers.IO) { FileCopier.copy(downLoadFile, body.byteStream()) }
            // A -1 result from the copy leaves the download label as it was.
            if (copied != -1L) {
                val timeM = ((System.currentTimeMillis() - time) / 1000).coerceAtLeast(1)
                val size = downLoadFile.length() * 8 / 1024 / 1024
                val speed = size / timeM
                dataBinding.networkSpeedDown.text = speed.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            lifecycleScope.launch {
                dataBinding.networkSpeedDown.text = "0"
            }
        }
    }

    /**
     * The average is measured on the IO dispatcher and written back on the main thread. On failure
     * the label keeps its previous text, which speed later adjusts.
     */
    private suspend fun testPing() {
        try {
            dataBinding.networkSpeedDeffer.text = withContext(Dispatchers.IO) {
                measurePingAverage()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reuses the file the download step wrote and creates one only when it is missing. If creation
     * fails, the upload label shows 0 and the method returns without sending anything.
     */
    private suspend fun testUpload() {
        var uploadFile = File(filesDir, "100mb")
        try {
            if (!uploadFile.exists()) {
                withContext(Dispatchers.IO) {
                    createUploadFile(uploadFile)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            lifecycleScope.launch {
                dataBinding.networkSpeedUpload.text = "0"
            }
            return
        }
        try {
            val time = System.currentTimeMillis()
            val requestBody =
                RequestBody.create("application/octet-stream".toMediaTypeOrNull(), uploadFile)
            val responseBody =
                ApiClient.api(ApiClient.speedTestUrl).upload(requestBody).await()
            // Same arithmetic as the download: the file's megabits divided by whole elapsed
            // seconds, with at least 1 second.
            val timeM = ((System.currentTimeMillis() - time) / 1000).coerceAtLeast(1)
            val size = uploadFile.length() * 8 / 1024 / 1024
            val speed = size / timeM
            dataBinding.networkSpeedUpload.text = speed.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            lifecycleScope.launch {
                dataBinding.networkSpeedUpload.text = "0"
            }
        }
    }

    /**
     * Reports velocitytocash after the rect click and velocity otherwise, then clears the flag so
     * the next press reports the plain event.
     */
    override fun onBackPressed() {
        if (returnToCash) {
            reportWifiEvent(this, "velocitytocash")
        } else {
            reportWifiEvent(this, "velocity")
        }
        returnToCash = false
        if (AdConfig.isWatchVideoAllowed()) {
            //可以看视频时 才可以看插屏
            if (!AdManager.launchInspireVideo(this) { _, _ ->
                    goToMainActivity()
                })
                super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    NetworkSpeedActivity::class.java
                )
            )
        }
    }

    /**
     * Cancelling the rotation and the set here also fires their end callbacks, which the
     * isFinishing checks turn into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        animatorSet?.cancel()
        speedAnimator?.cancel()
        rotateAnimation?.cancel()
    }

    /**
     * Flips the view in around the Y axis, from edge-on at -90 degrees to facing front, over 2000
     * ms with overshoot, and makes it visible as it starts.
     */
    fun showAwardAnim(newView: View) {
        val viewFlipAnim =
            ObjectAnimator.ofFloat(newView, "rotationY", -90f, 0f).apply {
                interpolator = OvershootInterpolator()
                duration = 2000
                start()
            }
        newView.visibility = View.VISIBLE
        viewFlipAnim.start()
    }
}
