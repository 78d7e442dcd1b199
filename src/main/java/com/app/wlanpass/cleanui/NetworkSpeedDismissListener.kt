/*
 * Dismiss listener that cancels the given countdown timer, so ticking stops once the dialog
 * closes.
 */
package com.app.wlanpass.cleanui

import android.content.DialogInterface
import android.os.CountDownTimer

class NetworkSpeedDismissListener(private val timer: CountDownTimer) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        timer.cancel()
    }

}
