// Stand-in for pushlib's PushLib (com.yzytmac.pushlib), which no registry serves. Asking for the
// notification permission on OPPO phones needs OPPO's push SDK, so this plain stand-in only logs.
package com.yzytmac.pushlib

import android.app.Activity
import android.util.Log

object PushLib {

    @JvmStatic
    fun requestOppoNotificationPermission(activity: Activity) {
        Log.i("PushLib", "OPPO notification permission asked from ${activity.javaClass.simpleName}")
    }
}
