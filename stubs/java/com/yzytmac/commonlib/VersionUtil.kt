// Stand-in for commonlib's VersionUtil (com.yzytmac.commonlib), which no registry serves: the
// app's own version code from its installed package.
package com.yzytmac.commonlib

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object VersionUtil {

    @JvmStatic
    fun getVersionCode(ctx: Context): Int =
        PackageInfoCompat.getLongVersionCode(ctx.packageManager.getPackageInfo(ctx.packageName, 0)).toInt()
}
