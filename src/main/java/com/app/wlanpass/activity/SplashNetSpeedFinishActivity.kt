package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivitySplashNetSpeedFinishBinding
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

/**
 * The end of the first start's speed-up: says it is done and, when the reward video paid, the coins
 * credited ([start]'s coins); the button or back goes on to the home screen.
 */
class SplashNetSpeedFinishActivity :
    BaseActivity<ActivitySplashNetSpeedFinishBinding, BaseViewModel>(R.layout.activity_splash_net_speed_finish) {

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "网络加速") { toMain() }
        val coins = intent.getIntExtra("state", 0)
        if (coins > 0) {
            dataBinding.finishCoins.text = getString(R.string.get_num_coin, coins)
            dataBinding.finishCoins.visibility = View.VISIBLE
        }
        dataBinding.enterMain.setOnClickListener { toMain() }
    }

    override fun onBackPressed() = toMain()

    private fun toMain() = startActivityAndFinish(MainActivity::class.java)

    companion object {
        /** [coins]: the coins the speed-up's reward video credited, 0 for none. */
        fun start(context: Context, coins: Int = 0) {
            context.startActivity(Intent(context, SplashNetSpeedFinishActivity::class.java).putExtra("state", coins))
        }
    }
}
