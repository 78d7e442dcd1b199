/*
 * Connects to the single Wi-Fi network passed in the launching intent, animates a two-step
 * progress display and then hands off to WifiConnectResultActivity. initView reads the extras,
 * registers the activity as listener on a new manager, starts the connection and starts a
 * 20-second timer. The outcome is decided either by the manager's wifi-changed callback or by the
 * timer comparing the currently connected SSID with the target. The resultShown flag lets only the
 * first outcome act. Each outcome shows a toast, finishes one second later and opens the result
 * screen.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityWifiConnectBinding
import com.app.wlanpass.databinding.WifiProcessItemBinding
import com.app.wlanpass.utils.Logger
import com.lib.wifimanager.WifiUtils
import com.lib.wifimanager.OnConnectChangedListener
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.IWifiManager
import com.lib.wifimanager.OnStateChangedListener
import com.lib.wifimanager.OnWifiChangedListener
import com.lib.wifimanager.State
import com.lib.wifimanager.WifiManagerFactory
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiConnectActivity :
    BaseActivity<ActivityWifiConnectBinding, BaseViewModel>(R.layout.activity_wifi_connect),
    OnWifiChangedListener, OnConnectChangedListener, OnStateChangedListener {

    /**
     * Sets a step's caption and hides its status icon, so the step starts with no spinner or check
     * mark.
     */
    private fun setStepTitle(binding: WifiProcessItemBinding, mainTitle: String) {
        binding.wifiStatusMaintitle.text = mainTitle
        binding.wifiStatusIcon.visibility = View.INVISIBLE
    }

    private fun setupWifiManager() {
        wifiManager = WifiManagerFactory.create(this)
        wifiManager.setOnWifiChangedListener(this)
        wifiManager.setOnConnectChangedListener(this)
        wifiManager.setOnStateChangedListener(this)
    }

    /**
     * Several callers can reach this: the timer's finish and onWifiChanged. The guard means only
     * the first success or failure is acted on. It stops the second step's spinner and shows the
     * name it is given, which may be a different network's name. The toast shows immediately, and
     * the result screen opens with false after one second.
     */
    private fun setFail(ssid: String?) {
        if (resultShown) return
        resultShown = true
        setStepState(dataBinding.wifiAssignDoor, 0)
        dataBinding.wifiStatus.text = getString(R.string.wifi_wifi_connect_fail)
        dataBinding.wifiName.text = ssid

        lifecycleScope.launch {
            delay(1000)
            finish()
            WifiConnectResultActivity.start(this@WifiConnectActivity, wifi, false)
        }
        Toast.makeText(
            applicationContext, R.string.wifi_wifi_connect_fail, Toast.LENGTH_LONG
        ).show()
    }

    /**
     * State codes: 0 hides the icon and stops its animation, 1 shows the rotating loading icon,
     * and 2 shows the check icon without animation. Any other value changes nothing.
     */
    private fun setStepState(binding: WifiProcessItemBinding, state: Int) {
        when (state) {
            0 -> {
                binding.wifiStatusIcon.visibility = View.INVISIBLE
                binding.wifiStatusIcon.clearAnimation()
            }

            1 -> {
                binding.wifiStatusIcon.visibility = View.VISIBLE
                binding.wifiStatusIcon.setImageResource(R.drawable.ic_jiazaiing49rf)
                binding.wifiStatusIcon.rotateAnimation()
            }

            2 -> {
                binding.wifiStatusIcon.visibility = View.VISIBLE
                binding.wifiStatusIcon.setImageResource(R.drawable.ic_gouimks)
                binding.wifiStatusIcon.clearAnimation()
            }
        }
    }

    /**
     * This is guarded the same way as setFail. Before the target network is forwarded to the
     * result screen, the password is stored on it only when it is non-empty. isShared is passed
     * through unchanged.
     */
    private fun setSucceed() {
        if (resultShown) return
        resultShown = true

        dataBinding.wifiStatus.text = getString(R.string.wifi_status_connected)
        setStepState(dataBinding.wifiAssignDoor, 2)
        lifecycleScope.launch {
            delay(1000)
            finish()
            wifi?.let {
                if (!TextUtils.isEmpty(password)) {
                    it.setPsw(password!!)
                }
            }
            WifiConnectResultActivity.start(this@WifiConnectActivity, wifi, isShared = isShared)
        }
        Toast.makeText(
            applicationContext, R.string.wifi_wifi_connect_succeed, Toast.LENGTH_LONG
        ).show()
    }

    /**
     * This acts only when the list contains a connected entry; a null list or no connected entry
     * does nothing. The sorted copy is used only for the log line.
     */
    override fun onWifiChanged(wifis: List<IWifi>?) {
        Logger.log("onWifiChanged ${wifis?.sortedByDescending { it.isSaved() }}")
        wifis?.firstOrNull { it.isConnected() }?.let {
            val currentSSID = wifi?.SSID()
            Logger.log("onWifiChanged old：$currentSSID new: ${it.SSID()}")
            // When no target network was given, currentSSID is null, so any connected network is
            // reported as a failure.
            if (currentSSID != null && currentSSID == it.SSID()) {
                setSucceed()
            } else {
                setFail(it.name())
            }
        }

    }

    override fun onStateChanged(state: State) {
        Logger.log("onStateChanged $state")
    }

    lateinit var wifiManager: IWifiManager
    var wifi: IWifi? = null
        private set
    var password: String? = null
        private set
    var isShared: Boolean = false
        private set
    private var resultShown = false

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityWifiConnectTitleBar, getString(R.string.wifi_connect))

        setupWifiManager()

        // These keys must match the ones written by Launcher.start.
        wifi = intent?.extras?.get("wifi_key") as IWifi?
        password = intent?.extras?.get("wifi_psw_key") as String?
        isShared = intent?.extras?.getBoolean("wifi_share") ?: false

        // Without a target network, nothing connects and no timer starts, so the screen stays in
        // its initial state.
        wifi?.let {
            try {
                val pwd = password
                if (pwd != null) {
                    wifiManager.connectWithPassword(it, pwd)
                } else {
                    wifiManager.connect(it)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            setViews()
            // The timer lasts 20000 ms and ticks every 1000 ms.
            timer = object : CountDownTimer(20000, 1000) {
                override fun onFinish() {
                    //20后执行结果
                    if (it.SSID() == WifiUtils.getConnectedSsid(this@WifiConnectActivity))
                        setSucceed()
                    else
                        setFail(it.name())
                }

                override fun onTick(millisUntilFinished: Long) {

                    // 20000 - 4 * 1000 = 16000, so early success is checked only after at least 4
                    // s have passed; for example, a tick with 15000 ms left is 5 s in. Ticks never
                    // report failure; failure waits for onFinish.
                    if (millisUntilFinished < 20000 - 4 * 1000
                        && it.SSID() == WifiUtils.getConnectedSsid(this@WifiConnectActivity)
                    ) {
                        //大于4秒 判断成功就直接退了吧
                        setSucceed()
                    }
                }
            }.start()
        }
    }

    private fun setViews() {
        // This runs in lifecycleScope so the 1500 ms delay does not block the main thread. The
        // first step spins and then shows a check, and the second step then starts spinning.
        lifecycleScope.launch {
            //重置
            dataBinding.wifiName.text = wifi?.name()
            dataBinding.wifiStatus.text = getString(R.string.wifi_connecting)
            setStepTitle(dataBinding.wifiEstablishConnect, getString(R.string.wifi_item_establish_connect))
            setStepTitle(dataBinding.wifiAssignDoor, getString(R.string.wifi_item_assign_door))

            setStepState(dataBinding.wifiEstablishConnect, 1)
            setStepState(dataBinding.wifiAssignDoor, 0)
            //开始自动执行
            delay(1500)
            setStepState(dataBinding.wifiEstablishConnect, 2)
            setStepState(dataBinding.wifiAssignDoor, 1)

        }
    }

    private var timer: CountDownTimer? = null

    override fun onConnectChanged(status: Boolean) {
        Logger.log("onConnectChanged $status")
    }

    /**
     * Cancelling the timer here keeps onFinish from firing and starting a result screen after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        wifiManager.destroy()
        timer?.cancel()
    }

    /**
     * Builds the intent read by initView. A null psw makes initView connect without a password,
     * and share is forwarded to the result screen on success.
     */
    companion object Launcher {
        fun start(context: Context, wifi: IWifi, psw: String? = null, share: Boolean = false) {
            val intent = Intent(context, WifiConnectActivity::class.java)
            intent.putExtra("wifi_key", wifi)
            intent.putExtra("wifi_psw_key", psw)
            intent.putExtra("wifi_share", share)
            context.startActivity(intent)
        }
    }
}
