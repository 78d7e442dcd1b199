// Stand-in for wxlogin's YWXLoginManager (com.yzytmac.wxlogin), which no registry serves. WeChat
// sign-in and share need WeChat's own SDK and app, so this is a plain stand-in: init says whether
// WeChat can be used (it is installed and an app id is given); login answers with the user JSON
// set in signedInUserJson (what WeChat would hand back once the user approves), and with no user
// while none is set; share only logs.
package com.yzytmac.wxlogin

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.google.gson.Gson

object YWXLoginManager {
    private const val TAG = "YWXLoginManager"
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    private var appId = ""

    /** The user-info JSON the next login returns; null means the user does not sign in. */
    @JvmStatic
    var signedInUserJson: String? = null

    @JvmStatic
    fun init(ctx: Context, appId: String, appSecret: String): Boolean {
        this.appId = appId
        val installed = try {
            ctx.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        Log.i(TAG, "init: WeChat installed=$installed, app id given=${appId.isNotEmpty()}, secret given=${appSecret.isNotEmpty()}")
        return installed && appId.isNotEmpty()
    }

    @JvmStatic
    fun login(callback: (json: String?, entity: UserEntity?) -> Unit) {
        val json = signedInUserJson
        Log.i(TAG, "login for app $appId: " + if (json == null) "no user" else "user signed in")
        callback(json, json?.let { Gson().fromJson(it, UserEntity::class.java) })
    }

    @JvmStatic
    fun share(activity: Activity, iconRes: Int) {
        Log.i(TAG, "share from ${activity.javaClass.simpleName} with icon $iconRes for app $appId")
    }
}
