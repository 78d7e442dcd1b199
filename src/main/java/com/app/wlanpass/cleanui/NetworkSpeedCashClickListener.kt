/*
 * Click handler that reports the "velocitycash" event, dismisses the given dialog, then runs the
 * activity's back action, in that order.
 */
package com.app.wlanpass.cleanui

import android.view.View
import com.app.wlanpass.utils.reportWifiEvent
import com.yzytmac.commonlib.BaseDialog

class NetworkSpeedCashClickListener(
    private val dialog: BaseDialog<*>,
    private val activity: NetworkSpeedActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        reportWifiEvent(activity, "velocitycash")
        dialog.dismiss()
        activity.onBackPressed()
    }

}
