/*
 * Click listener that only dismisses the dialog it was built with, whichever view was clicked.
 */
package com.app.wlanpass.fragment

import android.view.View
import com.yzytmac.commonlib.BaseDialog

class DismissGpsDialogListener(private val dialog: BaseDialog<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
