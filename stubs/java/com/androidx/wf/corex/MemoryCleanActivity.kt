// Stand-in for MemoryCleanActivity of the outside-window SDK (com.androidx.wf.corex; not AndroidX),
// which no registry serves: a plain screen with the device's available and total memory as
// ActivityManager reports them, and a close button.
package com.androidx.wf.corex

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.app.wlanpass.R

class MemoryCleanActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wf_activity_memory_clean)
        val info = ActivityManager.MemoryInfo()
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        findViewById<TextView>(R.id.wf_memory_text).text =
            getString(R.string.wf_memory_available, info.availMem / (1024 * 1024), info.totalMem / (1024 * 1024))
        findViewById<TextView>(R.id.wf_memory_close).setOnClickListener { finish() }
    }

    companion object {
        @JvmStatic
        fun start(ctx: Context) {
            val intent = Intent(ctx, MemoryCleanActivity::class.java)
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }
}
