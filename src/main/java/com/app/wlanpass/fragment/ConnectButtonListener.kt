package com.app.wlanpass.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.databinding.DialogConnectWifiBinding
import com.app.wlanpass.utils.AdManager
import com.lib.wifimanager.IWifi
import com.yzytmac.commonlib.BaseDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectButtonListener(
    private val dialog: BaseDialog<DialogConnectWifiBinding>,
    private val originalText: String,
    private val fragment: WifiFragment,
    private val wifi: Ref.ObjectRef<IWifi>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.getDialogBinding().connectBt.let {
            if (it.text.toString() == originalText) {
                wifi.element.setName(fragment.getResources().getStringArray(R.array.fake_wifi).random())
                it.text = "免费连接"
                it.performClick()
            } else {
                fragment.lifecycleScope.launch {
                    dialog.getDialogBinding().connectingLayout.visibility = View.VISIBLE
                    dialog.getDialogBinding().beginConnectLayout.visibility = View.GONE
                    dialog.getDialogBinding().connectingWifiResult.text = wifi.element.name()
                    delay(1000)
                    AdManager.launchFullVideo(fragment.requireActivity()) {AdManager.preloadInspireVideo(fragment.requireActivity())}
                    delay(1000 * 5)
                    dialog.getDialogBinding().beginConnectLayout.visibility = View.VISIBLE
                    dialog.getDialogBinding().connectingLayout.visibility = View.GONE
                    dialog.getDialogBinding().wifiName.text = "连接失败"
                    dialog.getDialogBinding().wifiDes.text = "不要气馁哦~\n多尝试几个WiFi可以大大提高连接成功率~"
                    dialog.getDialogBinding().connectBt.text = originalText
                }
            }
        }
    }


}
