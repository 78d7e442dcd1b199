package com.app.wlanpass

import android.app.Application
import com.app.wlanpass.utils.AppPreferences
import java.util.concurrent.atomic.AtomicBoolean

class WifiApp : Application() {
    private var oaid: String? = null

    fun getOAID(): String? = oaid

    fun setOAID(oaid: String?) {
        this.oaid = oaid
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        AppPreferences.init(this)
    }

    companion object {
        lateinit var app: WifiApp
            private set
        val splashShown = AtomicBoolean(false)
    }
}
