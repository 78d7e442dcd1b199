/*
 * The one place the dialog theme is set, so changing it here restyles every dialog.
 */
package com.app.wlanpass.utils

import com.app.wlanpass.R

object DialogConfig {
    /** The style every BaseDialog of the app is built with. */
    fun getDialogStyle(): Int = R.style.DialogStyle
}
