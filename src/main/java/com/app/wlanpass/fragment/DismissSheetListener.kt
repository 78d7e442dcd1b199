package com.app.wlanpass.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
