package com.app.wlanpass.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 把 Deep link 带来的参数转交给 SplashActivity，
 * 或在 isDirectToTarget 为 true 且 target 为主界面时直接转交给主界面；
 * 别的页面不能从外部直接打开
 */
class DeeplinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        val target = data?.getQueryParameter("target")
        val isDirectToTarget = data?.getQueryParameter("isDirectToTarget")?.toBoolean() ?: false

        val newIntent = Intent(this, SplashActivity::class.java)
        if(isDirectToTarget && target == MainActivity::class.java.name) {
            newIntent.component = ComponentName(packageName, target)
        }

        newIntent.putExtra("target", target)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        data?.queryParameterNames?.let { names ->
            for(k in names){
                newIntent.putExtra(k, data.getQueryParameter(k))
            }
        }
        startActivity(newIntent)
        finish()
    }

}
