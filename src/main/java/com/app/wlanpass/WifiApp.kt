package com.app.wlanpass

import android.app.Application
import android.content.Context
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.initLibs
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
        // The agreement is asked for once (SplashActivity starts the libraries then); after it
        // they start with the application.
        if (getSharedPreferences("permission_lib", Context.MODE_PRIVATE).getBoolean("permission_agree", false)) {
            initLibs()
        }
    }

    companion object {
        lateinit var app: WifiApp
            private set
        val splashShown = AtomicBoolean(false)
    }
}
