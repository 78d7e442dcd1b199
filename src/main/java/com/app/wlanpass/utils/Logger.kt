/*
 * Sends debug messages to Logcat under the single tag WlanPass.
 */
package com.app.wlanpass.utils

import android.util.Log

object Logger {
    fun log(msg: String) {
        Log.d("WlanPass", msg)
    }
}
