package com.app.wlanpass.fragment

import com.lib.wifimanager.IWifi

object SavedSelector : (IWifi) -> Comparable<*>? {
    override fun invoke(it: IWifi): Comparable<*>? {
        return it.isSaved()
    }
}
