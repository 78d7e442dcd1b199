package com.app.wlanpass.model

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean

/**
 * An installed app as the app lists show it (app_item_layout, app_item_layout2): size is the
 * APK's length in bytes, and checked is the row's check box.
 */
class AppInfo(
    val packageName: String,
    val name: String,
    val size: Long,
    val icon: Drawable,
    val checked: ObservableBoolean = ObservableBoolean(false)
)
