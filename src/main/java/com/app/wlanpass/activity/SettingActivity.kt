/*
 * Settings screen with entries for feedback and base function mode. initView records the stored
 * base_fun_open flag. When a result with request code 21 arrives, a different stored flag means
 * the mode was switched, so the permission_lib preferences are cleared and RESULT_OK goes back to
 * the activity that opened this screen through start.
 */
package com.app.wlanpass.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivitySettingBinding
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.permissionlib.BaseFunctionActivity

class SettingActivity : BaseActivity<ActivitySettingBinding, BaseViewModel>(R.layout.activity_setting) {

    private var baseFunOpen = false
    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityAboutTitleBar, getString(R.string.setting))

        setupItem(dataBinding.feedBack, R.drawable.ic_yijianfankui28r9, getString(R.string.feed_back)) {
            startActivity(Intent(this, FeedBackActivity::class.java))
        }

        setupItem(dataBinding.baseFunMode, title = "基本功能模式") {
            BaseFunctionActivity.start(this, true)
        }
        baseFunOpen = getSharedPreferences("permission_lib", MODE_PRIVATE).getBoolean("base_fun_open", false)


    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 21){
            // The base function mode was switched: reset the stored permission state and report back
            if (getSharedPreferences("permission_lib", MODE_PRIVATE).getBoolean("base_fun_open", false) != baseFunOpen){
                // clear() wipes every key in permission_lib, base_fun_open included, and commit()
                // writes synchronously before the activity finishes.
                getSharedPreferences("permission_lib", MODE_PRIVATE).edit().clear().commit()
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun start(activity: Activity) {
            // Request code 23 lets the launching activity recognise the RESULT_OK set in
            // onActivityResult.
            activity.startActivityForResult(Intent(activity, SettingActivity::class.java), 23)
        }
    }
}
