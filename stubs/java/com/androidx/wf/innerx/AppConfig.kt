// Stand-in for AppConfig of the outside-window SDK (com.androidx.wf.innerx; not AndroidX), which no
// registry serves: a BroadcastReceiver for ACTION_BATTERY_CHANGED that keeps the battery's
// temperature (tenths of a degree Celsius), whether it is charging, and its level in percent.
package com.androidx.wf.innerx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

class AppConfig : BroadcastReceiver() {
    var tempValue: Int = 0
        private set
    var isCharging: Boolean = false
        private set
    var level: Int = 0
        private set

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Intent.ACTION_BATTERY_CHANGED) return
        tempValue = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        level = if (scale > 0) raw * 100 / scale else raw
    }
}
