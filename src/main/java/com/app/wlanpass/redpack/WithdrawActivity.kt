/*
 * Shows the user's coin balance as money and lets them request a withdrawal to the account whose
 * nickname appears in the sheet. initView reads the coin info and user from the launching intent,
 * fills in the total, optionally loads an inline ad, and wires four texts to open the rule dialog,
 * the sign-in check or a bottom sheet for a fixed amount. The sheet compares the requested amount
 * with total_money. If the balance is too low it becomes a notice; otherwise its button posts a
 * withdraw request and rewrites the sheet with the server's result. extraCoinInfo and mUserEntity
 * are shared by every path and must be set from the intent before any click handler runs.
 */
package com.app.wlanpass.redpack

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.DailySignActivity
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.ActivityWithdrawBinding
import com.app.wlanpass.databinding.WithdrawRuleBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.commonlib.VersionUtil
import com.yzytmac.http.CoinInfo
import com.yzytmac.http.HttpUtils
import com.yzytmac.wxlogin.UserEntity
import kotlinx.coroutines.launch

class WithdrawActivity :
    RewardBaseActivity<ActivityWithdrawBinding, BaseViewModel>(R.layout.activity_withdraw) {
    /**
     * This is the balance behind every amount check; it is set from the "coin_info" extra in
     * initView and replaced by loadCoinInfo's result in initData when that result is non-null.
     */
    private lateinit var extraCoinInfo: CoinInfo
    private lateinit var mUserEntity: UserEntity
    override fun initData() {
        // A null result keeps the current value, so the displayed total stays the figure passed in
        // the intent.
        extraCoinInfo = loadCoinInfo() ?: extraCoinInfo
        dataBinding.withdrawTotalMoney.text = extraCoinInfo.info.total_money.toString()
    }


    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(
            dataBinding.titleBar,
            "提现",
            bgColor = R.color.income_title_bg
        )
        // These casts throw if an extra is missing or of another type, so callers must pass both
        // "coin_info" and "user" as Serializable.
        extraCoinInfo = intent.getSerializableExtra("coin_info") as CoinInfo
        mUserEntity = intent.getSerializableExtra("user") as UserEntity
        dataBinding.withdrawTotalMoney.text = extraCoinInfo.info.total_money.toString()

        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadImageTextAd(dataBinding.adContainer)
        }

        // Each text opens the sheet with its own fixed amount in yuan: 0.3 here, 100 for the
        // subtitle, and 1 only after the sign-in check passes.
        dataBinding.titleText.setOnClickListener {
            openWithdrawSheet(0.3f)
        }
        dataBinding.detailText.setOnClickListener {
            loadSignInInfo()
        }
        dataBinding.subtitleText.setOnClickListener {
            openWithdrawSheet(100f)
        }
        dataBinding.hintText.setOnClickListener {
            openRuleDialog()
        }


    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    private fun loadSignInInfo() {
        // launchWhenResumed suspends the block while the activity is not resumed, so the request
        // and the navigation run only in the foreground. Any exception ends the block silently,
        // opening neither the sign-in screen nor the sheet.
        lifecycleScope.launchWhenResumed {
            try {
                val signIn = HttpUtils.getApiService().getSignInInfo(
                    getString(com.app.wlanpass.R.string.PRODUCT_ID),
                    DeviceUtil.getAid(this@WithdrawActivity),
                    WifiApp.app.getOAID()
                )
                // Fewer than 7 sign-ins or less than 1 yuan sends the user to daily sign-in first
                if ((signIn?.code == 0 && signIn.data.info.count < 7) || extraCoinInfo.info.total_money < 1f) {
                    // For example, a code 0 reply with count 7 and total_money 1.2 falls to the
                    // else branch and opens the 1 yuan sheet. A count of 3 or a total of 0.8 opens
                    // daily sign-in instead.
                    DailySignActivity.start(this@WithdrawActivity)
                } else {
                    openWithdrawSheet(1f)
                }
            } catch (e: Exception) {
                return@launchWhenResumed
            }
        }
    }


    private fun openRuleDialog() {
        val baseDialog =
            BaseDialog<WithdrawRuleBinding>(this, com.app.wlanpass.R.layout.withdraw_rule)

        baseDialog.getDialogBinding().closeButton.setOnClickListener {
            baseDialog.dismiss()
        }
        baseDialog.show()
    }

    private fun openWithdrawSheet(money: Float) {
        val dialog = BottomSheetDialog(this)
        val view = View.inflate(this, com.app.wlanpass.R.layout.withdraw_bottom_sheet, null)
        val close = view.findViewById<ImageView>(com.app.wlanpass.R.id.close)
        close.setOnClickListener {
            dialog.dismiss()

        }
        val withdrawMoney = view.findViewById<TextView>(R.id.withdraw_money)
        withdrawMoney.text = "${money}元"
        val wechatName = view.findViewById<TextView>(R.id.wechat_name)
        wechatName.text = mUserEntity.nickname
        val title = view.findViewById<TextView>(R.id.title)
        val btn = view.findViewById<TextView>(com.app.wlanpass.R.id.withdraw_confirm)
        val msg = view.findViewById<TextView>(com.app.wlanpass.R.id.withdraw_msg)
        val wechatIcon = view.findViewById<View>(R.id.wechat_icon)
        val moneyDes = view.findViewById<View>(R.id.withdraw_money_des)
        val wechatLayout = view.findViewById<View>(R.id.wechat_layout)
        val ruleDes = view.findViewById<View>(R.id.rule_des)
        // With total_money 0.5 and money 1, the sheet becomes a notice whose only button dismisses
        // it and closes the activity. With 0.5 and 0.3 it stays a confirmation.
        if (extraCoinInfo.info.total_money < money) {
            title.text = "提示"
            msg.text = "金币不足，可以去赚金币哦~"
            msg.visibility = View.VISIBLE
            moneyDes.visibility = View.INVISIBLE
            withdrawMoney.visibility = View.GONE
            wechatLayout.visibility = View.GONE
            ruleDes.visibility = View.GONE
            btn.text = "我知道了"
        }
        btn.setOnClickListener {
            // The button label doubles as the sheet's state. Once it reads the acknowledge text,
            // set either by the low-balance branch or after a request, a tap closes the sheet and
            // finishes the activity instead of sending another withdrawal.
            if (btn.text == "我知道了") {
                dialog.dismiss()
                finish()
                return@setOnClickListener
            }
            // Disabled until the request returns, so a second tap cannot send it again.
            btn.isEnabled = false
            // lifecycleScope ties the request to the activity, so it is cancelled if the activity
            // is destroyed while the call is pending.
            lifecycleScope.launch {
                try {
                    val result= HttpUtils.getApiService().withdraw(
                        DeviceUtil.getAid(this@WithdrawActivity),
                        WifiApp.app.getOAID(),
                        mUserEntity.openid,
                        DeviceUtil.getImei(this@WithdrawActivity),
                        "CT216",
                        AdConfig.getProductId(),
                        money,
                        VersionUtil.getVersionCode(this@WithdrawActivity)
                    )
                    // Whatever the code, the amount, account and rule views are hidden and the
                    // message is shown, so afterwards the sheet can only be acknowledged. A failed
                    // code shows the server's msg under the notice title.
                    btn.text = "我知道了"
                    moneyDes.visibility = View.INVISIBLE
                    withdrawMoney.visibility = View.GONE
                    wechatLayout.visibility = View.GONE
                    ruleDes.visibility = View.GONE
                    msg.visibility = View.VISIBLE
                    if (result.code != 0) {
                        title.text = "提示"
                        msg.text = result.msg
                    } else {
                        title.text = "提现成功"
                        msg.visibility = View.VISIBLE
                        wechatIcon.visibility = View.VISIBLE
                    }
                } catch (ex: Exception) {
                    // On an exception the sheet keeps its confirm state, and the finally block
                    // re-enables the button so the user can retry.
                    ex.printStackTrace()
                } finally {
                    btn.isEnabled = true
                }
            }

        }
        if (AdConfig.isInsideAdAllowed()) {
            val bottomAd = view.findViewById<ViewGroup>(R.id.ad_container)
            AdManager.loadImageTextAd(bottomAd)
        }
        dialog.setContentView(view)
        dialog.show()
        // Expanding right after show displays the whole sheet, ad included, rather than the
        // collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
