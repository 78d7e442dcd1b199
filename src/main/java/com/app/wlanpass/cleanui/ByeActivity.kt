/*
 * On each resume, posts an exit signal, waits one second, closes itself, and opens the
 * memory-clean screen only if outside windows are allowed.
 */
package com.app.wlanpass.cleanui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.androidx.wf.corex.MemoryCleanActivity
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityByeBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AppDataStore
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ByeActivity : BaseActivity<ActivityByeBinding, BaseViewModel>(R.layout.activity_bye) {


    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        AppDataStore.exitEvent.postValue("exit")
        lifecycleScope.launch {
            // Running in lifecycleScope means the wait and finish are cancelled if the activity is
            // destroyed first.
            delay(1000)
            finish()
            // Runs after finish(), still using this activity as the launch context.
            if(AdConfig.isOutsideWindowAllowed()){
                MemoryCleanActivity.start(this@ByeActivity)
            }

        }

    }
}
