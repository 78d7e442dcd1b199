/*
 * Routes deep links through a finishing trampoline activity. The launch intent always carries the
 * link's query parameters as string extras. It goes to SplashActivity unless a direct target is
 * allowed, and the new task replaces any existing one.
 */
package com.app.wlanpass.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.cleanui.QuitActivity
import com.app.wlanpass.cleanui.RiceActivity
import com.app.wlanpass.cleanui.ShareActivity
import com.app.wlanpass.cleanui.SleepActivity
import com.app.wlanpass.cleanui.WifiTaskActivity

/**
 * 把 Deep link 带来的参数转交给 SplashActivity，
 * 或在 isDirectToTarget 为 true 且 target 在 LINK_TARGETS 中时直接转交给该页面；
 * 别的页面不能从外部打开
 */
class DeeplinkActivity : AppCompatActivity() {
    companion object {
        /** 链接可以打开的页面 */
        val LINK_TARGETS = listOf(MainActivity::class.java, RiceActivity::class.java, SleepActivity::class.java, ShareActivity::class.java,
            WifiTaskActivity::class.java, QuitActivity::class.java, FinishSplashActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        val target = data?.getQueryParameter("target")
        // Only a value equal to "true", ignoring case, enables direct opening. An absent or other
        // value means false.
        val isDirectToTarget = data?.getQueryParameter("isDirectToTarget")?.toBoolean() ?: false

        val newIntent = Intent(this, SplashActivity::class.java)
        // Matching is by the class's fully qualified name, so a short name finds nothing and falls
        // back to SplashActivity.
        val linkTarget = LINK_TARGETS.find { it.name == target }
        if(isDirectToTarget && linkTarget != null) {
            newIntent.component = ComponentName(packageName, linkTarget.name)
        }

        newIntent.putExtra("target", target)
        // Clearing the task leaves the launched page as the only activity in its task.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Every parameter, "target" and "isDirectToTarget" included, is copied as a string extra.
        // A repeated key keeps its first value.
        data?.queryParameterNames?.let { names ->
            for(k in names){
                newIntent.putExtra(k, data.getQueryParameter(k))
            }
        }
        startActivity(newIntent)
        finish()
    }

}
