package com.app.wlanpass.fragment

import com.lib.wifimanager.IWifi

object PswSelector : (IWifi) -> Comparable<*>? {
    override fun invoke(it: IWifi): Comparable<*>? {
        return it.psw()
    }
}
