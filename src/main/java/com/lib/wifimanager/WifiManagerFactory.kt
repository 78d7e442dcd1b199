/*
 * The only way to get the internal SystemWifiManager from outside its module.
 */
package com.lib.wifimanager

import android.content.Context

class WifiManagerFactory {
    companion object {
        fun create(context: Context): IWifiManager = SystemWifiManager(context)
    }
}
