// Stand-in for commonlib's OAIDHelper (com.yzytmac.commonlib), which no registry serves. The OAID
// comes from a vendor service outside Android that this build does not have, so the helper
// answers as it does on a device without that service: with an empty id, on the main thread.
package com.yzytmac.commonlib

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

class OAIDHelper(private val updater: AppIdsUpdater) {

    interface AppIdsUpdater {
        fun onIdsAvalid(oaid: String)
    }

    fun getDeviceIds(ctx: Context) {
        Log.i("OAIDHelper", "no OAID service on this device for ${ctx.packageName}")
        Handler(Looper.getMainLooper()).post { updater.onIdsAvalid("") }
    }
}
