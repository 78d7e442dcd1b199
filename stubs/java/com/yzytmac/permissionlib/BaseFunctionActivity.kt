// Stand-in for permissionlib's BaseFunctionActivity (com.yzytmac.permissionlib), which no registry
// serves: the basic-mode switch. It writes base_fun_open in the "permission_lib" preferences and
// answers RESULT_OK once the switch has been changed; started for a result, it uses request 21.
package com.yzytmac.permissionlib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.TextView
import com.app.wlanpass.R

class BaseFunctionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permissionlib_activity_base_function)
        findViewById<TextView>(R.id.permissionlib_base_back).setOnClickListener { finish() }
        val prefs = getSharedPreferences(PermissionHelper.PREFS, Context.MODE_PRIVATE)
        val switch = findViewById<CompoundButton>(R.id.permissionlib_base_switch)
        switch.isChecked = prefs.getBoolean(PermissionHelper.KEY_BASE_FUN_OPEN, false)
        switch.setOnCheckedChangeListener { _, checked ->
            prefs.edit().putBoolean(PermissionHelper.KEY_BASE_FUN_OPEN, checked).apply()
            setResult(RESULT_OK)
        }
    }

    companion object {
        const val REQUEST_CODE = 21

        @JvmStatic
        fun start(activity: Activity, forResult: Boolean) {
            val intent = Intent(activity, BaseFunctionActivity::class.java)
            if (forResult) activity.startActivityForResult(intent, REQUEST_CODE) else activity.startActivity(intent)
        }
    }
}
