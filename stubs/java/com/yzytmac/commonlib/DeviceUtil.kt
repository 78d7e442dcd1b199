// Stand-in for commonlib's DeviceUtil (com.yzytmac.commonlib), which no registry serves: the
// device's own ids as Android gives them to the app.
package com.yzytmac.commonlib

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

object DeviceUtil {

    /** Settings.Secure.ANDROID_ID, or "" when the system has none. */
    @JvmStatic
    fun getAid(ctx: Context): String =
        Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * The IMEI (the device id before Android 8), or "" when Android does not give it: without
     * READ_PHONE_STATE, on Android 10 and later, or with no phone.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getImei(ctx: Context): String {
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return try {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tm.imei else @Suppress("DEPRECATION") tm.deviceId) ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }
}
