package com.app.wlanpass.fragment

import android.view.View
import com.app.wlanpass.activity.WifiConnectActivity
import com.lib.wifimanager.IWifi
import com.yzytmac.commonlib.BaseDialog

/**
 * 关闭弹窗后，按标志交给工具类或所在的 Fragment 处理该 Wi‑Fi
 */
class ConnectClickListener(private val dialog: BaseDialog<*>, private val fragment: WifiFragment, private val needAd: Boolean, private val wifi: IWifi) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if(needAd) {
            WifiConnectActivity.start(fragment.requireContext(), wifi)
        }else {
            fragment.connectWifi(wifi)
        }
    }

}
