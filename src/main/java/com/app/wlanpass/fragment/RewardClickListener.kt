package com.app.wlanpass.fragment

import android.view.View
import com.app.wlanpass.activity.MainActivity
import com.yzytmac.commonlib.BaseDialog

/**
 * 关闭弹窗后，若宿主是 MainActivity 则由其展示奖励。
 */
class RewardClickListener(
    private val dialog: BaseDialog<*>,
    private val fragment: WifiFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        (fragment.requireContext() as? MainActivity)?.let { ma ->
            ma.showReward()
        }
    }
}
