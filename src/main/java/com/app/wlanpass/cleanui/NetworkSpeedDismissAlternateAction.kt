/*
 * Invoking this function object dismisses the dialog it was built with.
 */
package com.app.wlanpass.cleanui

import com.yzytmac.commonlib.BaseDialog

class NetworkSpeedDismissAlternateAction(private val dialog: BaseDialog<*>) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
