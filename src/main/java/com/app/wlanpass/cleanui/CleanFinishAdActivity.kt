/*
 * Shows the result page after a cleaning, speed-up or power-saving run, with a banner ad and, when
 * video ads are allowed, a reward card. Callers start it through the companion launcher, which
 * packs the run type and a count into intent extras. initView reads these extras to choose the
 * title and, outside the guide flow, opens a countdown dialog one second later. Each back press,
 * whether from the title bar, the card or the dialog, reports one of two events based on
 * rectClicked before the base class handles it.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.activity.BaseFullVideoActivity
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.databinding.ActivityCleanFinishAdBinding
import com.app.wlanpass.databinding.DialogAutoNextBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.DialogConfig
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.reportWifiEvent
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.scaleAnimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleanFinishAdActivity :
    BaseFullVideoActivity<ActivityCleanFinishAdBinding, BaseViewModel>(R.layout.activity_clean_finish_ad){
    /**
     * Set by a tap on the reward card so that the next back press reports "optimizetotest" instead
     * of "optimize".
     */
    private var rectClicked: Boolean = false

    companion object {
        /**
         * The extra keys here must match the ones initView reads. Because fromCharge defaults to
         * true, a caller that passes neither flag gets the phone speed title.
         */
        fun launch(
            context: Context,
            size: String?,
            fromCleanGarbage: Boolean = false,
            noGrabage: Boolean = false,
            fromCharge: Boolean = true,
            num:Int=0

        ) {
            context.startActivity(Intent(context, CleanFinishAdActivity::class.java).apply {
                putExtra("size", size)
                putExtra("fromCleanGarbage", fromCleanGarbage)
                putExtra("fromCharge", fromCharge)
                putExtra("noGrabage", noGrabage)
                putExtra("num", num)
            })
        }
    }

    /**
     * Shows nothing when num is 0 or video ads are not allowed. Otherwise the page is left when
     * the countdown expires or when the cash button is tapped.
     */
    private fun openAutoNextDialog(num:Int) {
        if (num==0)
            return
        if (!AdConfig.isWatchVideoAllowed())
            return
        val dialog = BaseDialog<DialogAutoNextBinding>(
            this,
            R.layout.dialog_auto_next,
            DialogConfig.getDialogStyle(),
            0.9f

        )
        dialog.setKeyDown { dialog.dismiss() }
        // Closes the dialog and leaves the page once the countdown ends
        val timer = object : CountDownTimer(5000, 1000) {
            override fun onFinish() {
                // The dialog is dismissed only while the activity is alive; the timer is cancelled
                // when the activity is destroyed, so the back press runs on a live page.
                if (!isDestroyed) {
                    dialog.dismiss()
                }
                onBackPressed()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 4999 ms left shows as 4s.
                dialog.dialogBinding.autoDialogCash.text =
                    "继续领钱(" + millisUntilFinished / 1000 + "s)"
            }

        }.start()

        dialog.dialogBinding.autoDialogRedPack.text = "1.5元"
        dialog.dialogBinding.autoDialogYellow.text = "15元"
        // num fills the placeholder in the get_num_coin string.
        dialog.dialogBinding.autoDialogTitle.text = String.format(getString(R.string.get_num_coin), num)
        dialog.dialogBinding.autoDialogDes.text = getString(R.string.in_speed_get_cash)
        dialog.dialogBinding.autoDialogCash.scaleAnimal()
        dialog.dialogBinding.autoDialogCash.setOnClickListener {
            reportWifiEvent(this, "optimizecash")
            dialog.dismiss()
            onBackPressed()

        }
        // Exit only closes the dialog, and the dismiss listener then stops the timer, so the page
        // stays open.
        dialog.dialogBinding.autoDialogExit.setOnClickListener {
            reportWifiEvent(this, "optimizeexit")
            dialog.dismiss()

        }
        dialog.setOnDismissListener {
            timer.cancel()
        }
        // A destroyed activity never dismisses the dialog, so the timer is cancelled then too.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
        })
        dialog.show()

    }

    override fun goToNextPage() {
        // Either condition routes to MainActivity. cleanFromGuide is cleared first so that the
        // next finish page takes the normal route.
        if (GuideUtils.isCleanGuideNeeded() || GuideUtils.cleanFromGuide){
            GuideUtils.cleanFromGuide = false
            val intent = Intent(
                this,
                MainActivity::class.java
            )
            // current_index is passed as the string "1", so the receiver has to read it as a
            // string.
            intent.putExtra("current_index", "1")
            startActivity(intent)
        }else{
            startActivity(Intent(this, NetworkSpeedActivity::class.java))
        }
        finish()

    }

    fun setRectClicked(isRectClicked: Boolean) {
        rectClicked = isRectClicked
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or extra falls back to true, which matches the launcher default.
        val fromCharge = intent?.getBooleanExtra("fromCharge", true)?:true
        val isCleanGrabage = intent?.getBooleanExtra("fromCleanGarbage", false)?:false
        var title = getString(R.string.phone_speed)
        // Garbage cleaning takes precedence over fromCharge. Otherwise fromCharge false gives the
        // power-saving title, and anything else keeps the speed title.
        if (isCleanGrabage) {
            title =getString(R.string.clean_rubbish)
        } else {
            if (!fromCharge) {
                title = getString(R.string.phone_save_power)
            }
        }
        setupTitleBar(
            dataBinding.cleanuilibCleanFinishBack,
            title
        ) {
            this@CleanFinishAdActivity.onBackPressed()
        }
        if (AdConfig.isInsideAdAllowed()) {
            dataBinding.adContainer.let { AdManager.loadBannerAd(it) }
        }
        // The card and the hand share the same check, so the hint hand never shows without its
        // card.
        dataBinding.rect.visibility =
            if (AdConfig.isWatchVideoAllowed()) View.VISIBLE else View.GONE
        dataBinding.hand.visibility =
            if (AdConfig.isWatchVideoAllowed()) View.VISIBLE else View.GONE
        dataBinding.rect.setOnClickListener {
            setRectClicked(true)
            this@CleanFinishAdActivity.onBackPressed()
        }
        dataBinding.hand.scaleAnimal()
        if (GuideUtils.isCleanGuideNeeded() || GuideUtils.cleanFromGuide) {
            dataBinding.rectIcon.setImageResource(R.drawable.red_pack_item_hongbao)
            dataBinding.rectName.text = "现在去领钱"
            dataBinding.rectDes.text = "进入首页,可直接提现20—100元"
        } else {


            // extras!! throws if the activity was started without any extras; the companion
            // launcher always supplies num.
            val num = intent.extras!!.getInt("num")
            lifecycleScope.launch {
                // The delay runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed before the dialog would open.
                delay(1000)
                openAutoNextDialog(num)
            }
        }
    }

    override fun onBackPressed() {

        if (rectClicked)
            reportWifiEvent(this, "optimizetotest")
        else
            reportWifiEvent(this, "optimize")
        // Cleared after every report, so each card tap affects only the next back press.
        rectClicked = false
        super.onBackPressed()
    }

}
