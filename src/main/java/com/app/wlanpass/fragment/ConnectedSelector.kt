package com.app.wlanpass.fragment

import com.lib.wifimanager.IWifi

object ConnectedSelector : (IWifi) -> Comparable<*>? {
    override fun invoke(it: IWifi): Comparable<*>? {
        return it.isConnected()
    }
}
