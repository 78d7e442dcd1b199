/*
 * Runs a timed, three-step animated check screen that needs no user input. A repeating scan line
 * and a bobbing icon play while a coroutine moves each check row from checking to done. It then
 * shows a random improvement figure and a success animation, and opens
 * SplashNetSpeedFinishActivity. Midway, if AdConfig allows it, a dialog shows for one second and a
 * reward video is then offered; that video's callback can open the finish screen with the coin
 * count. The `resumed` flag, kept by onPause and onResume, and the main flow's withResumed call
 * both keep navigation from happening while the screen is paused.
 */
package com.app.wlanpass.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivitySplashNetSpeedBinding
import com.app.wlanpass.databinding.CheckProcessItemBinding
import com.app.wlanpass.databinding.DialogOptimizeBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.DialogConfig
import com.app.wlanpass.utils.reportWifiEvent
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation
import com.yzytmac.commonlib.upDownAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashNetSpeedActivity : RewardBaseActivity<ActivitySplashNetSpeedBinding, BaseViewModel>(R.layout.activity_splash_net_speed) {

    /**
     * Stored so the infinite scan animation can be cancelled, both when the check finishes and in
     * onDestroy.
     */
    private var lineAnimatorSet: android.animation.AnimatorSet? = null
    private var iconAnimatorSet: android.animation.AnimatorSet? = null

    /**
     * Defaults to true so the hand-off works before the first onResume; it only gates the
     * navigation after the reward video.
     */
    private var resumed = true
    
    /**
     * Read only by the delayed reward-video callback, which runs after the callback has returned.
     */
    fun isActivityResumed() = resumed

    /**
     * The check flow starts straight from view setup.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityWifiConnectTitleBar, "网络加速")
        startCheckFlow()
    }


    /**
     * Back presses never reach super, so the screen cannot be left this way while the flow runs;
     * the user only sees a toast.
     */
    override fun onBackPressed() { Toast.makeText(applicationContext, "正在加速中，请稍后...", Toast.LENGTH_LONG).show() }

    /**
     * The line animators repeat forever, so without this cancel they would keep running against a
     * destroyed view.
     */
    override fun onDestroy() { super.onDestroy(); lineAnimatorSet?.cancel() }
    /**
     * If the screen is paused when the reward video's timer expires, the finish screen is not
     * opened from there; the check flow's own hand-off waits until the screen is resumed again.
     */
    override fun onPause() { super.onPause(); resumed = false }
    override fun onResume() { super.onResume(); resumed = true }
    
    override fun initListener() {}

    /**
     * Each 500 ms pass moves the line's translationY from its y minus 255 to its y plus 255. At
     * the same time its alpha rises and falls, so the line fades in and out on every sweep.
     */
    private fun playLineAnimation() {
        val animator = ObjectAnimator.ofFloat(dataBinding.line, "translationY",
            dataBinding.line.y - 255f,
            dataBinding.line.y + 255f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 500L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }

        // The animated value runs 0 to 255 and back to 0, and dividing by 255 gives alpha. For
        // example, at 250 ms the value is 255, so alpha is 1.0.
        val alphaAnimator = ValueAnimator.ofFloat(0f, 255f, 0f).apply {
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                dataBinding.line.alpha = value / 255f
            }
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            duration = 500L
        }

        lineAnimatorSet = android.animation.AnimatorSet().apply {
            playTogether(animator, alphaAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }
                // Cancelling an AnimatorSet also calls onAnimationEnd, so the cancel in the check
                // flow is what hides the line.
                override fun onAnimationEnd(p0: Animator) {
                    dataBinding.line.visibility = View.GONE
                }
                override fun onAnimationCancel(p0: Animator) {
                }
                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Plays once: over 500 ms the icon rises 1000 px and fades from alpha 1 to 0. The end listener
     * then puts it back and shows the finished image.
     */
    private fun playSuccessAnimation() {
        val startY = dataBinding.icon.y
        val moveAnimator = ObjectAnimator.ofFloat(dataBinding.icon, "translationY", startY, startY - 1000).apply {
            interpolator = LinearInterpolator()
            duration = 500L
            repeatCount = 0
            repeatMode = ObjectAnimator.RESTART
        }

        val alphaAnimator = ValueAnimator.ofFloat(255f, 0f).apply {
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                dataBinding.icon.alpha = value / 255f
            }
            interpolator = LinearInterpolator()
            repeatCount = 0
            repeatMode = ObjectAnimator.RESTART
            duration = 500L
        }

        iconAnimatorSet = android.animation.AnimatorSet().apply {
            playTogether(moveAnimator, alphaAnimator)
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(p0: Animator) {
                }
                override fun onAnimationEnd(p0: Animator){
                    // Restores the position and opacity that the move and fade changed, so the new
                    // image appears where the icon started.
                    dataBinding.icon.y = startY
                    dataBinding.icon.alpha = 1.0f
                    // Drops any view Animation still attached to the icon before the image is
                    // swapped.
                    dataBinding.icon.clearAnimation()
                    dataBinding.icon.setImageResource(R.drawable.speed_wancheng)
                }
                override fun onAnimationCancel(p0: Animator) {
                }
                override fun onAnimationRepeat(p0: Animator){}
            })
            start()
        }
    }

    /**
     * The timeline runs 2.5 s for the connection row, 2.5 s for the network row and 2.2 s for the
     * DNS row, then waits 1 s before leaving. That is about 8.2 s in all.
     */
    private fun startCheckFlow() {
        with(dataBinding) {
            icon.upDownAnimation(300L, 0f, 50)
            playLineAnimation()
            lifecycleScope.launch {
                updateStep(connectWifiStatus, 1)
                delay(2500L)
                updateStep(connectWifiStatus, 2)
                updateStep(netWork, 1)
                delay(2500L)
                updateStep(netWork, 2)
                // Returns at once; the dialog and video run in their own coroutine, so the DNS
                // step goes on at the same time.
                triggerTipsDialog()
                updateStep(dnsNormal, 1)
                delay(2200L)
                updateStep(dnsNormal, 2)
                iconTips.visibility = View.VISIBLE
                // random() on the range 21..80 includes both ends.
                checkingProgress.text = "本次网络提升${(21..80).random()}%"
                checkingProgress.textSize = 14f
                speedTips.text = "加速成功"
                playSuccessAnimation()
                lineAnimatorSet?.cancel()
                delay(1000L)
                // Suspends until the lifecycle is RESUMED, so a paused screen does not navigate.
                // If the activity is destroyed first, the scope cancels this coroutine.
                withResumed {
                    SplashNetSpeedFinishActivity.start(this@SplashNetSpeedActivity)
                    finish()
                }
            }
        }
    }

    /**
     * Maps 0 to waiting, 1 to checking with a spinning icon, and 2 to done; any other value
     * changes nothing.
     */
    private fun updateStep(binding: CheckProcessItemBinding, state: Int) {
        when (state) {
            0 -> {
                binding.checkIcon.setImageResource(R.drawable.check_dengdai)
                binding.checkIcon.clearAnimation()
            }
            1 -> {
                binding.checkIcon.setImageResource(R.drawable.check_jiancezhong)
                binding.checkIcon.rotateAnimation()
            }
            2 -> {
                binding.checkIcon.setImageResource(R.drawable.check_chenggong)
                binding.checkIcon.clearAnimation()
            }
        }
    }

    private fun triggerTipsDialog() {
        // When videos are not allowed, neither the dialog nor the video appears.
        if (!AdConfig.isWatchVideoAllowed()) return
        
        val tipsDialog = BaseDialog<DialogOptimizeBinding>(this, R.layout.dialog_optimize, DialogConfig.getDialogStyle(), 0.8f)
        // Any key press closes the dialog early.
        tipsDialog.setKeyDown {
            tipsDialog.dismiss()
        }
        tipsDialog.show()
        // The dialog is dismissed after one second whether or not it is still showing.
        lifecycleScope.launch {
            delay(1000L)
            tipsDialog.dismiss()
            // The callback gets the coin count and waits 2 s before opening the finish screen with
            // those coins.
            if (showRewardVideo { coins ->             // 广告回调
                    lifecycleScope.launch {
                        delay(2000L)
                        if (isActivityResumed()) {
                            SplashNetSpeedFinishActivity.start(this@SplashNetSpeedActivity, coins)
                            finish()
                        }
                    }
                }) {
                // The flag is stored in AppPreferences, so the first-video event is reported only
                // once, the first time a video is shown.
                if (!AppPreferences.isEventDone("firstvideoad")) {
                    reportWifiEvent(this@SplashNetSpeedActivity, "firstvideoad")
                    AppPreferences.markEventDone("firstvideoad")
                }
            }
        }
    }
}
