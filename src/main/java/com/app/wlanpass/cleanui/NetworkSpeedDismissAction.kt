/*
 * Function object that dismisses the given dialog when invoked.
 */
package com.app.wlanpass.cleanui

import com.yzytmac.commonlib.BaseDialog

class NetworkSpeedDismissAction(private val dialog: BaseDialog<*>) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
