/*
 * Click handler that reports the "velocityexit" event and dismisses the dialog, without the back
 * action the cash handler runs.
 */
package com.app.wlanpass.cleanui

import android.view.View
import com.app.wlanpass.utils.reportWifiEvent
import com.yzytmac.commonlib.BaseDialog

class NetworkSpeedExitClickListener(
    private val dialog: BaseDialog<*>,
    private val activity: NetworkSpeedActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        reportWifiEvent(activity, "velocityexit")
        dialog.dismiss()
    }

}
