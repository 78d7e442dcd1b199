/*
 * Countdown that shows the remaining whole seconds on the dialog's cash button each tick, then at
 * the end dismisses the dialog unless the activity is destroyed, and goes back.
 */
package com.app.wlanpass.cleanui

import android.os.CountDownTimer
import com.app.wlanpass.databinding.DialogAutoNextBinding
import com.yzytmac.commonlib.BaseDialog

class NetworkSpeedCountdownTimer(
    private val dialog: BaseDialog<DialogAutoNextBinding>,
    millisInFuture: Long, countDownInterval: Long,
    private val activity: NetworkSpeedActivity
) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        if (!activity.isDestroyed) {
            dialog.dismiss()
        }
        activity.onBackPressed()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Division truncates, so 4999 ms shows as 4s.
        val i = millisUntilFinished / 1000
        dialog.dialogBinding.autoDialogCash.text = "继续领钱(" + i + "s)"
    }

}
