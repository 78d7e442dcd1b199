package com.app.wlanpass.activity

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.Logger
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.http.ApiResponse
import com.yzytmac.http.CoinInfo
import com.yzytmac.http.HttpUtils
import com.yzytmac.http.OwnCoin
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the screens that pay coins: keeps the device's coin info from the backend and plays
 * reward videos. A video watched to the end is credited to the backend by its reward type (sign-in,
 * meal subsidy, or a plain video reward); a video that fails or is closed early credits nothing.
 */
abstract class RewardBaseActivity<DB : ViewDataBinding, VM : BaseViewModel>(@LayoutRes layoutId: Int) :
    BaseActivity<DB, VM>(layoutId) {

    private var coinInfo: CoinInfo? = null
    private var coinJob: Job? = null
    private var rewardCallback: (() -> Unit)? = null

    /** Coins of the last reward (0 when it failed) and the backend's reason when it refused one. */
    private var rewardCoins = 0
    private var rewardMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
        loadCoinInfo()
    }

    /** Called once after initView. */
    open fun initListener() {}

    /** Called each time coin info arrives, from the backend or from updateCoinInfo(info). */
    open fun initData() {}

    /** Called when the coin info could not be loaded. */
    open fun initFail() {}

    /** A screen's own reward rules; the base has none. */
    open fun initRules() {}

    /** The coin info loaded so far; when there is none yet, starts loading it. */
    fun loadCoinInfo(): CoinInfo? {
        if (coinInfo == null && coinJob?.isActive != true) refreshData()
        return coinInfo
    }

    /** Loads the coin info from the backend again. */
    fun refreshData() {
        coinJob = lifecycleScope.launch {
            try {
                val response = HttpUtils.getApiService()
                    .getCoinInfo(AdConfig.getProductId(), DeviceUtil.getAid(this@RewardBaseActivity), WifiApp.app.getOAID())
                if (response.code == 0) {
                    coinInfo = response.data
                    initData()
                } else {
                    Logger.log("coin info refused: ${response.msg}")
                    initFail()
                }
            } catch (e: Exception) {
                Logger.log("coin info failed: $e")
                initFail()
            }
        }
    }

    fun updateCoinInfo(info: CoinInfo?) {
        coinInfo = info
        if (info != null) initData()
    }

    /** Called when a reward of [type] was credited; loads the new coin balance. */
    open fun updateCoinInfo(type: String) {
        refreshData()
    }

    /** Preloads the reward video. */
    fun loadRewardAd() {
        AdManager.preloadInspireVideo(this)
        onRewardReady()
    }

    /** [cb] runs once when the next reward video has ended and its reward is settled. */
    fun setRewardCallback(cb: () -> Unit) {
        rewardCallback = cb
    }

    /**
     * Plays a reward video and, when it is watched to the end, credits the reward of [coinVideoType]
     * ([isDoubleCoin]: the doubled one). [progressCallback] gets the coins credited, 0 when none.
     * Returns whether the video could be launched.
     */
    fun showRewardVideo(
        isDoubleCoin: Boolean = false,
        coinVideoType: String = VIDEO_REWARD,
        progressCallback: ((Int) -> Unit)? = null
    ): Boolean {
        val launched = AdManager.launchInspireVideo(this) { isSucc, _ ->
            settleReward(isSucc, isDoubleCoin, coinVideoType, progressCallback)
        }
        if (!launched) settleReward(false, isDoubleCoin, coinVideoType, progressCallback)
        return launched
    }

    private fun settleReward(watched: Boolean, isDouble: Boolean, type: String, progressCallback: ((Int) -> Unit)?) {
        lifecycleScope.launch {
            var message: String? = null
            val coin = if (!watched) null else try {
                val response = creditReward(type, isDouble)
                if (response.code == 0) response.data else {
                    message = response.msg
                    null
                }
            } catch (e: Exception) {
                Logger.log("reward credit failed: $e")
                null
            }
            rewardCoins = coin?.coin_num ?: 0
            rewardMessage = message
            onRewardDismissed()
            if (coin != null) {
                updateCoinInfo(type)
                coinJob?.join()
                onRewardComplete()
            }
            onRewardResult(coin != null, isDouble)
            progressCallback?.invoke(rewardCoins)
            rewardCallback?.let {
                rewardCallback = null
                it()
            }
        }
    }

    private suspend fun creditReward(type: String, isDouble: Boolean): ApiResponse<OwnCoin> {
        val api = HttpUtils.getApiService()
        val productId = AdConfig.getProductId()
        val aid = DeviceUtil.getAid(this)
        val oaid = WifiApp.app.getOAID()
        return when (type) {
            SIGN_REWARD -> api.signIn(productId, aid, oaid)
            MEAL_REWARD -> api.getMealSubsidy(productId, aid, oaid, isDouble)
            else -> api.getVideoReward(productId, aid, oaid, isDouble)
        }
    }

    /** The reward video was preloaded. */
    open fun onRewardReady() {}

    /** The reward video has closed, whatever its result. */
    open fun onRewardDismissed() {}

    /** A watched video was credited and the coin info is up to date. */
    open fun onRewardComplete() {}

    /** Says how the reward went: the coins credited, or that nothing was credited and why. */
    open fun onRewardResult(isFinish: Boolean, isDouble: Boolean) {
        val text = if (isFinish) getString(R.string.cong_get_coin_num, rewardCoins)
        else rewardMessage ?: getString(R.string.get_coin_fail)
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    private companion object {
        const val VIDEO_REWARD = "video"
        const val SIGN_REWARD = "sign"
        const val MEAL_REWARD = "subsidy_eat"
    }
}
