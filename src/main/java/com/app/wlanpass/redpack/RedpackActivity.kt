/*
 * Shows a task-progress screen after a coin reward. start packs a coin, coin info and a finish
 * flag into the intent, and initView reads them back and passes them to loadTask. loadTask fetches
 * withdraw info while the screen is resumed, and the first entry's progress decides what the main
 * button does: below 100 it plays a reward video and closes, and at 100 it shows a full video ad
 * and opens IncomeActivity. When video is allowed, a five-second timer kept in downTimer presses
 * that button by itself. Back, destroy and both click handlers call cancelTimer.
 */
package com.app.wlanpass.redpack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.ActivityRedpackBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.commonlib.VersionUtil
import com.yzytmac.commonlib.scaleAnimal
import com.yzytmac.http.CoinInfo
import com.yzytmac.http.HttpUtils
import com.yzytmac.http.OwnCoin

class RedpackActivity : RewardBaseActivity<ActivityRedpackBinding, BaseViewModel>(R.layout.activity_redpack) {

    companion object {
        /**
         * The extra keys must match the ones initView reads. needFinish defaults to true, so the
         * screen shows the earned coin count unless the caller passes false.
         */
        fun start(context: Context, coin: OwnCoin?, info: CoinInfo?, needFinish: Boolean = true) {
            val intent = Intent(context, RedpackActivity::class.java)
            intent.putExtra("own_coin", coin)
            intent.putExtra("coin_info", info)
            intent.putExtra("is_finish", needFinish)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the running auto-press countdown so cancelTimer can stop it, and is null when none is
     * running.
     */
    private var downTimer : CountDownTimer? = null
    private fun loadTask(finish: Boolean, info: CoinInfo?, ownCoin: OwnCoin?) {
        // launchWhenResumed suspends this block while the screen is not resumed, so the view
        // updates below run only on a resumed screen.
        lifecycleScope.launchWhenResumed {
            try {
                val aid = DeviceUtil.getAid(this@RedpackActivity)
                val oaid = WifiApp.app.getOAID()
                val result = HttpUtils.getApiService().getWithdrawInfo(aid,oaid,"CT216", AdConfig.getProductId(),
                    VersionUtil.getVersionCode(this@RedpackActivity)
                )
                if(result != null && result.code == 0){
                    dataBinding.redpackGetMoney.scaleAnimal()
                    val withdrawInfo = result.data
                    // Only the first entry is read. An empty list throws, the catch below logs it,
                    // and the button gets no listener.
                    val data = withdrawInfo.list[0]
                    val speed = data.speed
                    if(speed != 100){
                        // Example: finish true with an ownCoin of 50 coins shows the
                        // congratulation string filled with 50, while finish false or a null
                        // ownCoin shows the failure string.
                        dataBinding.redpackCoinDes.text = if(finish && ownCoin != null){
                            getString(R.string.cong_get_coin_num, ownCoin.coin_num)
                        }else{
                            getString(R.string.get_coin_fail)
                        }
                        dataBinding.redpackCoinImage.setImageResource(if(finish)R.drawable.red_pack_wencheng
                        else R.drawable.red_pack_weiwancheng)
                        dataBinding.redpackGetMoney.text = "继续去赚钱"
                        dataBinding.redpackGetMoney.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                // Cancelling first keeps a manual press from being followed by a
                                // second, automatic one.
                                cancelTimer()
                                setRewardCallback {
                                    finish()
                                }
                                showRewardVideo()
                            }

                        })
                    }else{
                        dataBinding.redpackGetMoney.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // launchFullVideo returns whether an ad was shown. If it was not,
                                // the same IncomeActivity step runs at once so the user still
                                // moves on.
                                val show = AdManager.launchFullVideo(this@RedpackActivity) {
                                    IncomeActivity.start(this@RedpackActivity,info)
                                    finish()
                                }
                                if(!show){
                                    IncomeActivity.start(this@RedpackActivity,info)
                                    finish()
                                }
                                cancelTimer()
                            }
                        })
                    }
                    // For example, a speed of 40 shows "40%".
                    dataBinding.taskSpeed.text = speed.toString()+"%"
                    if(AdConfig.isWatchVideoAllowed()){
                        // Counts down and then clicks the button automatically
                        setCountDownTimer(object : CountDownTimer(5000,1000){
                            override fun onFinish() {
                                // performClick runs whichever of the two listeners above was set.
                                dataBinding.redpackGetMoney.performClick()
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                if(speed != 100){
                                    // The label shows whole seconds left, because integer division
                                    // drops the remainder of millisUntilFinished.
                                    dataBinding.redpackGetMoney.text = "继续去赚钱(${millisUntilFinished/1000}s)"
                                }else{
                                    dataBinding.redpackGetMoney.text = "现在去提现(${millisUntilFinished/1000}s)"
                                }
                            }

                        }.start())

                    }
                }
            }catch (e : Exception){
                // Network and data failures are only logged, and the screen keeps its layout
                // state.
                e.printStackTrace()
            }
        }
    }

    private fun cancelTimer(){
        downTimer?.cancel()
        downTimer = null
    }

    private fun goToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // The index is put as a String, not an Int, so it must be read back as a string extra.
        intent.putExtra("current_index", "1")
        startActivity(intent)
    }

    fun setCountDownTimer(cdTimer: CountDownTimer?) {
        // Only stores the reference; the caller starts the timer, as loadTask does with start().
        downTimer = cdTimer
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar,title = "任务进度", bgColor = R.color.income_title_bg)
        val coin = intent.getSerializableExtra("own_coin") as? OwnCoin
        val info = intent.getSerializableExtra("coin_info") as? CoinInfo
        // The intent's info is stored before loadCoinInfo is read for the total and for loadTask.
        updateCoinInfo(info)
        val finish = intent.getBooleanExtra("is_finish",true)
        dataBinding.incomeTotalMoney.text = loadCoinInfo()?.info?.total_money?.toString()

        if(AdConfig.isInsideAdAllowed()){
            AdManager.loadImageTextAd(dataBinding.adContainer)
        }
        loadTask(finish,loadCoinInfo(),coin)
        loadRewardAd()
    }

    override fun onBackPressed() {
        // Starts MainActivity with current_index before this screen finishes, so back leads to the
        // main screen.
        goToMain()
        cancelTimer()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Leaving by any other way, such as the title bar's back, stops the countdown too.
        cancelTimer()
        super.onDestroy()
    }
}
