/*
 * Reports Wi-Fi events to a backend and to analytics, and builds the password dialog used either
 * to connect to a network or to share its password. reportWifiEvent needs an OAID, which it
 * fetches through a callback when none is cached, and sends it with the device aid, the action and
 * the product id. showInputPswDialog wires a BaseDialog's views. Its confirm button checks the
 * typed password, then either opens WifiConnectActivity or uploads the network in a coroutine and
 * swaps the password layout for a tips layout. The share checkbox updates a local flag that the
 * confirm handler reads when clicked.
 */
package com.app.wlanpass.utils

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.ShareProtocalActivity
import com.app.wlanpass.activity.WifiConnectActivity
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.lib.wifimanager.IWifi
import com.umeng.analytics.MobclickAgent
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.commonlib.OAIDHelper
import com.yzytmac.http.HttpUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun reportWifiEvent(context: Context, act: String) {
    val oaid = WifiApp.app.getOAID()
    val aid = DeviceUtil.getAid(context)
    // With no cached OAID, the report is sent only from the OAIDHelper callback. That callback
    // also caches the OAID, so later calls take the else branch.
    if (TextUtils.isEmpty(oaid)) {
        OAIDHelper(object : OAIDHelper.AppIdsUpdater {
            override fun onIdsAvalid(oaidc: String) {
                try {
                    WifiApp.app.setOAID(oaidc)
                    val apiService: ApiClient.ApiService = ApiClient.create()
                    // Errors from building the client or sending the report are only printed, so a
                    // failed report never reaches the caller.
                    apiService.reportEvent(oaidc, aid, act, AdConfig.getProductId())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }).getDeviceIds(context)
    } else {
        try {
            val apiService: ApiClient.ApiService = ApiClient.create()
            apiService.reportEvent(oaid, aid, act, AdConfig.getProductId())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    // Runs in both branches without waiting, so the analytics event can be logged before the
    // backend report when the OAID is still being fetched.
    MobclickAgent.onEvent(context, act)
}

/**
 * bconnectByShare defaults to the opposite of bShareWifiMode. For example, showInputPswDialog(ctx,
 * w, true) gets bconnectByShare = false, so confirming uploads the password instead of connecting.
 */
fun showInputPswDialog(context: Context, iwifi: IWifi, bShareWifiMode: Boolean = false,
                       bconnectByShare: Boolean = !bShareWifiMode): AppCompatDialog {
    val dialog = BaseDialog<DialogWifiPasswordBinding>(
        context, R.layout.dialog_wifi_password)
    dialog.dialogBinding.wifiName.text = iwifi.name()
    // Only confirmButton is used; these two buttons stay hidden.
    dialog.dialogBinding.cancelBt.visibility = View.GONE
    dialog.dialogBinding.confirmBt.visibility = View.GONE
    dialog.dialogBinding.close.setOnClickListener {
        dialog.dismiss()
    }
    // Captured by the confirm and checkbox listeners; the checkbox listener rewrites it, and
    // confirm reads its current value.
    var bshare = bShareWifiMode
    if(bShareWifiMode) {
        dialog.dialogBinding.shareCheckbox.isChecked = true
    }
    dialog.dialogBinding.confirmButton.setOnClickListener {
        val pwdText = dialog.dialogBinding.wifiPassword.text.toString()
        // Accepts only passwords of 8 or more characters; a 7-character entry such as "abc1234"
        // only shows a toast and leaves the dialog open.
        if(!TextUtils.isEmpty(pwdText) && pwdText.length >= 8) {
            if(bShareWifiMode) {
                // In share mode an unchecked box blocks both connecting and uploading.
                if(bshare) {
                    if(bconnectByShare) {
                        dialog.dismiss()
                        WifiConnectActivity.start(context, iwifi, pwdText, bshare)
                    } else {
                        // Shows the tips layout with all result views hidden until the upload
                        // finishes.
                        dialog.dialogBinding.pswLayout.visibility = View.GONE
                        dialog.dialogBinding.tipsLayout.visibility = View.VISIBLE
                        dialog.dialogBinding.dialogShareSucceedMetrial.visibility = View.GONE
                        dialog.dialogBinding.shareSucceedThx.visibility = View.GONE
                        dialog.dialogBinding.shareClose.visibility = View.GONE
                        MainScope().launch {
                            val ssid = iwifi.name() ?: "unknown"
                            val bssid = iwifi.mac() ?: "unknown"
                            val deviceId: String = iwifi.mac() ?: "unknown"
                            try {
                                // A password already stored on iwifi takes priority over the typed
                                // text, which is used only when the stored one is empty.
                                val password: String = if (!TextUtils.isEmpty(iwifi.psw())) {
                                    iwifi.psw()!!
                                } else {
                                    pwdText
                                }
                                // Keeps the tips layout on screen for at least one second before
                                // the request is sent.
                                delay(1000)
                                val apiService: HttpUtils.ApiService = HttpUtils.getApiService()
                                val retData = apiService.uploadWifi(ssid, bssid, deviceId, password, "0", "0")
                                // Code 0 shows the success views; any other code closes the
                                // dialog. An exception shows the failure with the close button.
                                if(retData.code == 0){
                                    dialog.dialogBinding.dialogShareSucceedMetrial.visibility = View.VISIBLE
                                    dialog.dialogBinding.shareSucceedDes.text = "分享成功"
                                    dialog.dialogBinding.shareSucceedThx.visibility = View.VISIBLE
                                    dialog.dialogBinding.shareClose.visibility = View.VISIBLE
                                } else{
                                    dialog.dismiss()
                                }
                            } catch (e: Exception) {
                                dialog.dialogBinding.shareSucceedDes.text = "分享失败"
                                dialog.dialogBinding.shareClose.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    Toast.makeText(context.applicationContext, R.string.pls_select_share, Toast.LENGTH_LONG).show()
                }
            } else {
                // Outside share mode confirm always connects; bshare is false unless the user
                // checked the box.
                dialog.dismiss()
                WifiConnectActivity.start(context, iwifi, pwdText, bshare)
            }
        } else {
            Toast.makeText(context.applicationContext, R.string.wifi_wifi_psw_empty, Toast.LENGTH_LONG).show()
        }
    }
    // Tracks the eye toggle; the field starts in the hidden-password state.
    var isPasswordVisible = false
    dialog.dialogBinding.eyeIcon.setOnClickListener{
        isPasswordVisible = !isPasswordVisible
        dialog.dialogBinding.eyeIcon.setImageResource(
            if(isPasswordVisible) R.drawable.eye_open else R.drawable.eye_closed)
        dialog.dialogBinding.wifiPassword.inputType = if (isPasswordVisible) {
            (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        } else {
            (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }
        // Moves the caret back to the end of the text after the input type changes.
        dialog.dialogBinding.wifiPassword.setSelection(dialog.dialogBinding.wifiPassword.text.length)
    }
    dialog.dialogBinding.shareCheckbox.setOnCheckedChangeListener { _, isChecked ->
        dialog.dialogBinding.shareWifiText.setText(
            if(isChecked) R.string.share_wifi_on else R.string.share_wifi_off)
        dialog.dialogBinding.shareProtocal.visibility = if(isChecked) View.VISIBLE else View.GONE
        bshare = isChecked
    }
    dialog.dialogBinding.shareProtocal.setOnClickListener(
        View.OnClickListener {
            context.startActivity(Intent(context, ShareProtocalActivity::class.java))
        })
    dialog.dialogBinding.shareClose.setOnClickListener {
        dialog.dismiss()
    }
    // The banner loads into adContainer only when inside ads are allowed.
    if(AdConfig.isInsideAdAllowed()) {
        AdManager.loadBannerAd(dialog.dialogBinding.adContainer)
    }
    // Every new dialog starts on the password layout with tips hidden, whatever the layout file
    // sets.
    dialog.dialogBinding.pswLayout.visibility = View.VISIBLE
    dialog.dialogBinding.tipsLayout.visibility = View.GONE
    dialog.show()
    return dialog
}
