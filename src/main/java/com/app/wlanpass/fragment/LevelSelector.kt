package com.app.wlanpass.fragment

import com.lib.wifimanager.IWifi

object LevelSelector : (IWifi) -> Comparable<*>? {
    override fun invoke(it: IWifi): Comparable<*>? {
        return it.level()
    }
}
