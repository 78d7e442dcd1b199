/*
 * Shows one Wi-Fi network passed in through the launching Intent and offers actions on it:
 * connect, forget, or withdraw a shared password. start stores the network under the "wifi_key"
 * extra, and initView reads it back, binds it to the layout and sets up each button according to
 * whether the network is connected, saved, or has a locally known password. Connecting and
 * forgetting hand off to WifiConnectActivity or WifiConnectResultActivity and close this screen.
 * Withdrawing a share runs in a dialog that calls the server from a lifecycle coroutine. The
 * IWifiManager is created in initView and released in onDestroy, so both depend on initView having
 * run.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityWifiDetailBinding
import com.app.wlanpass.databinding.DialogSimpleTypeBinding
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.Logger
import com.app.wlanpass.utils.showInputPswDialog
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.IWifiManager
import com.lib.wifimanager.WifiManagerFactory
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.http.HttpUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiDetailActivity :
    BaseActivity<ActivityWifiDetailBinding, BaseViewModel>(R.layout.activity_wifi_detail) {


    /**
     * Assigned by initWifiManager from initView; reading this lateinit property before that
     * assignment throws.
     */
    lateinit var wifiManager: IWifiManager
    private fun initWifiManager() {
        wifiManager = WifiManagerFactory.Companion.create(this)
    }

    /**
     * Holds the network read from the Intent in initView.
     */
    private var currentWifi: IWifi? = null
    /**
     * Builds a dialog with two states: the password panel (pswLayout) asks for the shared
     * password, and the tips panel (tipsLayout) shows progress and the server's answer. Confirming
     * swaps the panels and sends the SSID and password to the API. On success it also hides this
     * screen's cancelSharePsw button; on a non-zero code it returns to the password panel with an
     * empty, focused field.
     */
    private fun showPasswordDialog(context: Context, wifi: IWifi) {
        val dialog = BaseDialog<DialogWifiPasswordBinding>(context, R.layout.dialog_wifi_password)
        dialog.dialogBinding.wifiName.text = wifi.name()
        // close and confirmButton are hidden, so cancelBt and confirmBt are the buttons in use.
        dialog.dialogBinding.close.visibility = View.GONE
        dialog.dialogBinding.confirmButton.visibility = View.GONE
        dialog.dialogBinding.cancelBt.setOnClickListener {
            dialog.dismiss()
        }

        dialog.dialogBinding.confirmBt.setOnClickListener {
            val psw =
                dialog.dialogBinding.wifiPassword.text.toString()
            // Rejects empty or short input before any network call: "abc1234" has 7 characters and
            // stops here with a toast, while an 8-character password goes on.
            if (TextUtils.isEmpty(psw) || psw.length < 8) {
                Toast.makeText(
                    context.applicationContext,
                    R.string.wifi_wifi_psw_empty,
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }

            // Switches to the tips panel with only the progress text visible; the result image,
            // thanks line and close button stay hidden until the request finishes.
            dialog.dialogBinding.pswLayout.visibility = View.GONE
            dialog.dialogBinding.tipsLayout.visibility = View.VISIBLE
            dialog.dialogBinding.shareSucceedDes.text =
                "取消热点分享中~"
            dialog.dialogBinding.dialogShareSucceedMetrial.visibility =
                View.GONE
            dialog.dialogBinding.shareSucceedThx.visibility =
                View.GONE
            dialog.dialogBinding.shareClose.visibility =
                View.GONE
            // lifecycleScope ties the request to this activity, so the coroutine is cancelled if
            // the activity is destroyed before the call returns.
            this.lifecycleScope.launch {
                // A null SSID is sent as the literal "unknown".
                val wifiName = wifi.SSID() ?: "unknown"
                try {
                    val service = HttpUtils.getApiService()
                    val bean =
                        service.delectWifi(
                            wifiName, psw
                        )
                    // Waits one more second after the response arrives before updating the dialog.
                    delay(1000)
                    // Code 0 counts as success; any other code is handled like a rejected
                    // password.
                    if (bean.code == 0) {
                        dialog.dialogBinding.dialogShareSucceedMetrial.visibility =
                            View.VISIBLE
                        dialog.dialogBinding.shareSucceedDes.text =
                            "取消分享成功"
                        dialog.dialogBinding.shareSucceedThx.visibility =
                            View.VISIBLE
                        dialog.dialogBinding.shareSucceedThx.text =
                            " 记得下次再来分享哦！"
                        dialog.dialogBinding.shareClose.visibility =
                            View.VISIBLE
                        // Also updates the activity's own layout, hiding the button that opened
                        // this dialog.
                        dataBinding.cancelSharePsw.visibility =
                            View.GONE
                    } else {
                        dialog.dialogBinding.pswLayout.visibility =
                            View.VISIBLE
                        dialog.dialogBinding.tipsLayout.visibility =
                            View.GONE
                        dialog.dialogBinding.wifiPassword.setText("")
                        dialog.dialogBinding.wifiPassword.requestFocus()
                        Toast.makeText(
                            context.applicationContext,
                            R.string.wifi_wifi_psw_empty,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: Exception) {
                    // Exceptions from the API call leave the tips panel showing a failure text and
                    // the close button, so the dialog can still be dismissed.
                    dialog.dialogBinding.shareSucceedDes.text =
                        "取消分享失败"
                    dialog.dialogBinding.shareClose.visibility =
                        View.VISIBLE
                }

            }

        }
        // Local to this dialog, so each opening starts with the password hidden; the eye icon
        // handler captures and flips it.
        var showPsw = false
        dialog.dialogBinding.eyeIcon.setOnClickListener {
            showPsw = !showPsw
            dialog.dialogBinding.eyeIcon.setImageResource(
                if (showPsw) R.drawable.eye_open else R.drawable.eye_closed
            )
            // 获取 EditText 并切换输入类型
            val wifiPswEt = dialog.dialogBinding.wifiPassword
            // inputType holds the class and the variation in one int, so the text class bit is
            // OR-ed with the chosen password variation.
            wifiPswEt.inputType = if (showPsw) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            // 保持光标在密码末尾
            wifiPswEt.setSelection(wifiPswEt.text.length)
        }


        dialog.dialogBinding.shareClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.dialogBinding.shareProtocalLay.visibility =
            View.GONE

        // The ad is requested only when AdConfig allows in-page ads, the same check used for the
        // screen and the other dialog.
        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadNativeBigImageAd(dialog.dialogBinding.adContainer)
        }

        // The dialog always opens in the password-entry state; confirming moves it to the tips
        // state.
        dialog.dialogBinding.pswLayout.visibility = View.VISIBLE
        dialog.dialogBinding.tipsLayout.visibility = View.GONE
        dialog.show()
    }

    override fun initView(savedInstanceState: Bundle?) {

        setupTitleBar(
            dataBinding.activityWifiDetailTitleBar,
            getString(R.string.wifi_detail)
        )

        // Must run before any click handler or onDestroy touches wifiManager.
        initWifiManager()

        // A missing intent or extra yields null, which skips all the network bindings below, so
        // only the title bar and ad are set up.
        val wifi = intent?.extras?.get("wifi_key") as IWifi?

        currentWifi = wifi

        wifi?.let {
            dataBinding.wifi = it

            // 设置连接按钮点击事件
            dataBinding.connectBt.setOnClickListener {
                // There are three paths. A saved network connects without a password, and an
                // unsaved one with a locally known password passes that password along. Both of
                // these close this screen; otherwise the password input dialog opens over it.
                if (wifi.isSaved()) {
                    // 已保存的WiFi点击直接连接按钮直接跳转
                    WifiConnectActivity.start(this, wifi)
                    finish()
                } else {
                    // 查看本地是否有密码，有则直接连接
                    if (!TextUtils.isEmpty(wifi.psw())) {
                        WifiConnectActivity.start(this, wifi, wifi.psw())
                        finish()
                    } else {
                        showInputPswDialog(this, wifi)
                    }
                }
            }

            dataBinding.run {
                // Visibility follows the network state: connect is hidden when already connected,
                // forget is shown only for saved networks, and cancel-share is shown only when a
                // password is known locally.
                connectBt.visibility = if (it.isConnected()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                forgetPswBt.visibility = if (it.isSaved()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                forgetPswBt.setOnClickListener {
                    // remove returns whether the saved network was dropped; on false the user is
                    // pointed to the system Wi-Fi settings instead.
                    val isRemoved = wifiManager.remove(wifi)
                    Logger.log("isRemoved: ${isRemoved}")
                    if (isRemoved) {
                        WifiConnectResultActivity.start(this@WifiDetailActivity, wifi, isForget = true)
                        finish()

                    } else {
                        showCancelSharePswDialog()
                    }
                }
                cancelSharePsw.visibility =
                    if (TextUtils.isEmpty(wifi.psw())) View.GONE else View.VISIBLE
                cancelSharePsw.setOnClickListener {
                    showPasswordDialog(this@WifiDetailActivity, wifi)
                }

            }


        }

        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadNativeBigImageAd(dataBinding.adContainer)
        }

    }


    private fun showCancelSharePswDialog() {
        val dialog = BaseDialog<DialogSimpleTypeBinding>(this, R.layout.dialog_simple_type)
        (dialog.dialogBinding.dialogOk.parent as View).visibility = View.GONE
        dialog.dialogBinding.cancelBt.setOnClickListener {
            dialog.dismiss()
        }
        dialog.dialogBinding.settingsBt.setOnClickListener {
            // Opens the system Wi-Fi settings screen and then closes the dialog.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            dialog.dismiss()
        }
        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadNativeBigImageAd(dialog.dialogBinding.adContainer)
        }
        dialog.show()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the manager created in initView after the base class teardown.
        wifiManager.destroy()
    }

    companion object {
        /**
         * Launches the detail screen for wifi, storing it under "wifi_key", the same key initView
         * reads back.
         */
        fun start(context: Context, wifi: IWifi) {
            val intent = Intent(
                context,
                WifiDetailActivity::class.java
            )
            intent.putExtra("wifi_key", wifi)
            context.startActivity(intent)
        }
    }
}
