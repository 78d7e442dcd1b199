/*
 * An extension on Application, so the agreement screen and WifiApp share one call; each call
 * submits the grant again.
 */
package com.app.wlanpass.utils

import android.app.Application
import com.umeng.commonsdk.UMConfigure

/**
 * Starts what may run only once the user has agreed to the protocol: the analytics library is told
 * of the consent, so the events sent through MobclickAgent are kept. Called on the agreement and,
 * on later starts, by WifiApp.
 */
fun Application.initLibs() {
    UMConfigure.submitPolicyGrantResult(this, true)
}
