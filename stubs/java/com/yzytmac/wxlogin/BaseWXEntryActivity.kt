// Stand-in for wxlogin's BaseWXEntryActivity (com.yzytmac.wxlogin), which no registry serves: the
// screen WeChat opens to hand back a sign-in or share result. Without WeChat's SDK there is no
// result to read, so it logs the call and closes.
package com.yzytmac.wxlogin

import android.app.Activity
import android.os.Bundle
import android.util.Log

open class BaseWXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("BaseWXEntryActivity", "opened with ${intent?.action}")
        finish()
    }
}
