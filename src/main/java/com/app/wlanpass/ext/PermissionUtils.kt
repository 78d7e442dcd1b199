/*
 * Small Activity and Fragment helpers: a color lookup, a time-window test, two jumps into system
 * settings and two permission checks. Each check gives PermissionHelper one description and one
 * permission, then asks for it. toNext runs only when nothing is refused, and a refusal with
 * checked set sends the user to the app's details page through toAppDetailSettings.
 */
package com.app.wlanpass.ext

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.format.DateUtils
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import com.app.wlanpass.R
import com.yzytmac.permissionlib.PermissionHelper

fun getColorCompat(activity: Activity, @ColorRes id: Int): Int {
    // Reads the color through the activity's resources without a theme and returns the packed ARGB
    // int for the id.
    return activity.resources.getColor(id)
}

// lastTime 距今超过 24 小时且不到 48 小时
fun DateUtils.isYesterday(lastTime: Long): Boolean {
    // Both bounds are strict: with lastTime 30 hours ago this is true, but at exactly 24 or 48
    // hours it is false.
    val currentTimeMillis = System.currentTimeMillis()
    // lastTime is in epoch milliseconds and is compared with the wall clock at call time, so
    // changing the device clock shifts the result.
    return (currentTimeMillis > (lastTime + DateUtils.DAY_IN_MILLIS)
            && (currentTimeMillis < (lastTime + 2 * DateUtils.DAY_IN_MILLIS)))
}

// 跳转到应用详情，用于手动处理无法自动申请的权限
fun Activity.toAppDetailSettings() {
    Toast.makeText(applicationContext, "请手动打开对应权限", Toast.LENGTH_LONG).show()
    // Request code 1122 lets onActivityResult tell this return apart.
    startActivityForResult(Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null)
    ), 1122)
}

// 跳转到地址服务设置
fun Fragment.toGpsLocationSetting() {
    val intent = Intent()
    intent.action = android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
    // Request code 1212 marks the return from location settings, which is delivered to this
    // Fragment.
    startActivityForResult(intent, 1212)
}

// 检测定位权限
fun Activity.checkLocalPermission(
    onAgreeBtn: () -> Unit = {},
    toNext: () -> Unit) {
    // Only fine location is requested, and the string resource is the text shown for it.
    PermissionHelper.setupPermissions(
        // 权限说明与权限一一对应
        arrayOf(getString(R.string.permission_desc_location)).asList(),
        listOf(Manifest.permission.ACCESS_FINE_LOCATION)
    )
    // 校验是否有权限，
    PermissionHelper.checkPermissions(
        this,
        cancelable = true,
        showRefusedPermissionTips = false,
        onAgreeClick = onAgreeBtn,
        onGotoSettingsButtonClicked = { refused, checked ->
            if (refused.size == 0) {
                // Runs only when the refused list is empty, meaning every requested permission is
                // granted.
                toNext.invoke()
            } else if (checked) {
                // If permissions are still refused and checked is false, neither branch runs, so
                // toNext is skipped.
                toAppDetailSettings()
            }
        }
    )
}

// 检测存储权限
fun Activity.checkCleanPermission(
    onAgreeBtn: () -> Unit = {},
    toNext: () -> Unit) {
    // Same flow as checkLocalPermission, but for writing to external storage.
    PermissionHelper.setupPermissions(
        // 权限说明与权限一一对应
        arrayOf(getString(R.string.permission_desc_memory)).asList(),
        listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    )
    // 校验是否有权限，
    PermissionHelper.checkPermissions(
        this,
        cancelable = true,
        showRefusedPermissionTips = false,
        onAgreeClick = onAgreeBtn,
        onGotoSettingsButtonClicked = { refused, checked ->
            if (refused.size == 0) {
                toNext.invoke()
            } else if (checked) {
                // A refusal with checked set opens the app details page. With checked unset
                // nothing further happens, so toNext is skipped.
                toAppDetailSettings()
            }
        }
    )
}
