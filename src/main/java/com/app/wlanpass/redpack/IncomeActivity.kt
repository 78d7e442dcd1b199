/*
 * Shows the coin and money totals passed in through the intent, lets the user sign in with WeChat,
 * and requests a fixed withdrawal from a bottom sheet. initView reads the CoinInfo extra that
 * start puts in and wires up the buttons. The login button either opens the profile screen or runs
 * WeChat login, which stores the user JSON that updateUserView reads back on every onResume. The
 * withdraw button hands off to the login click when there is no user or no coin info. Once a
 * withdrawal response arrives, the sheet switches to a "我知道了" state, and leaving it returns to
 * MainActivity and finishes this screen.
 */
package com.app.wlanpass.redpack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.ActivityIncomeBinding
import com.app.wlanpass.databinding.WithdrawRuleBinding
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.reportWifiEvent
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.commonlib.VersionUtil
import com.yzytmac.commonlib.scaleAnimal
import com.yzytmac.http.CoinInfo
import com.yzytmac.http.HttpUtils
import com.yzytmac.wxlogin.UserEntity
import com.yzytmac.wxlogin.UserInfoActivity
import com.yzytmac.wxlogin.YWXLoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IncomeActivity :
    RewardBaseActivity<ActivityIncomeBinding, BaseViewModel>(
        R.layout.activity_income
    ) {

    private var loggedIn = false
    /**
     * Set by the login callback and replaced on each updateUserView call from the stored JSON; the
     * withdraw and login handlers check it for null.
     */
    private var currentUser: UserEntity? = null

    companion object {
        /**
         * The extra goes under "coin_info", the key initView reads back; a null coinInfo is
         * allowed and leaves both totals blank.
         */
        fun start(context: Context, coinInfo: CoinInfo?) {
            val intent = Intent(context, IncomeActivity::class.java).apply {
                putExtra("coin_info", coinInfo)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Passes "current_index" as the string "1", not an Int; back presses and leaving the finished
     * withdrawal sheet both go through here.
     */
    private fun goToMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("current_index", "1")
        startActivity(intent)
    }

    private fun updateUserView() {
        val binding = dataBinding
        
        // 每次检查本地存储
        val userJson = AppPreferences.getUserJson()
        // A null JSON string makes Gson return null, so having no stored user leads to the
        // logged-out branch below.
        val localUser = Gson().fromJson(userJson, UserEntity::class.java)
        currentUser = localUser
        
        // Logged in shows the avatar and nickname and hides the login button; logged out does the
        // reverse and shows the not-logged-in text.
        if (localUser != null) {
            Glide.with(this)
                .load(currentUser!!.headimgurl)
                .circleCrop()
                .placeholder(R.drawable.income_vator_bg)
                .into(binding.incomeLoginImage)
            
            binding.incomeLoginImage.visibility = android.view.View.VISIBLE
            binding.incomeLoginDes.text = currentUser!!.nickname
            binding.incomeLogin.visibility = android.view.View.GONE
        } else {
            binding.incomeLoginImage.visibility = android.view.View.GONE
            binding.incomeLoginDes.text = getString(R.string.not_login_des)
            binding.incomeLogin.visibility = android.view.View.VISIBLE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = dataBinding
        
        setupTitleBar(binding.titleBar, "我的收益", bgColor = R.color.income_title_bg)

        // as? yields null when the extra is missing or of another type; the safe-call chains below
        // then set null text, so the totals show empty.
        val coinInfo = intent.getSerializableExtra("coin_info") as? CoinInfo
        binding.incomeTotalMoney.text = coinInfo?.info?.total_money?.toString()
        binding.incomeTotalCoin.text = coinInfo?.info?.total_coin_num?.toString()

        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadImageTextAd(binding.adContainer)
        }

        binding.incomeWithdraw.setOnClickListener {
            reportWifiEvent(this,"cash")
            // With no user or no coin info, the click is passed to the login button, which opens
            // the profile or starts WeChat login.
            if(currentUser==null||coinInfo?.info==null){
                binding.incomeLogin.performClick()
            }else{
                // The amount is fixed at 0.3 whatever the coin totals are.
                val money = 0.3f
                showWithdrawDialog(money)
            }
        }
        binding.incomeWithdraw.scaleAnimal()

        binding.incomeLogin.setOnClickListener {
            if (currentUser != null) {
                UserInfoActivity.start(
                    this,
                    currentUser!!.nickname,
                    currentUser!!.headimgurl,
                    currentUser!!.sex,
                    currentUser!!.city
                )
            } else {
                val appId = getString(R.string.wx_app_id)
                val appSecret = getString(R.string.wx_app_secret)
                
                // When init returns false, WeChat login cannot run, and the user only gets a toast
                // asking them to install WeChat.
                if (!YWXLoginManager.init(this, appId, appSecret)) {
                    Toast.makeText(this, getString(R.string.please_install_wechat), Toast.LENGTH_SHORT).show()
                } else {
                    YWXLoginManager.login { userJson, userinfo ->
                        if (userinfo != null) {
                            currentUser = userinfo
                            loggedIn = true
                            AppPreferences.setUserJson(userJson)
                            // The view refresh and the wxlogin request run in one coroutine; the
                            // wxlogin result is not used, and any exception is printed and skips
                            // the success toast.
                            lifecycleScope.launch(Dispatchers.Main) {
                                try {
                                    // Skips touching views when the activity is already closing.
                                    if (!isFinishing) {
                                        updateUserView()
                                    }
                                    currentUser?.openid?.let {
                                        HttpUtils.getApiService().wxlogin(
                                            DeviceUtil.getAid(this@IncomeActivity),
                                            WifiApp.app.getOAID(),
                                            it,
                                            getString(R.string.product)
                                        )
                                    }
                                    Toast.makeText(this@IncomeActivity, "微信登入成功", Toast.LENGTH_SHORT).show()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }

        binding.incomeLoginImage.setOnClickListener {
            binding.incomeLogin.performClick()
        }
        
        initRules()
        
        binding.rulesText.setOnClickListener {
            showRuleDialog()
        }
    }

    /**
     * The sheet has two states that are told apart only by the confirm button's text: before
     * sending it shows the amount and nickname, and after a response it shows the result.
     */
    private fun showWithdrawDialog(money: Float) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val dialogView = View.inflate(this, R.layout.withdraw_bottom_sheet, null)

        val withdrawMoneyText = dialogView.findViewById<TextView>(R.id.withdraw_money)
        withdrawMoneyText.text = money.toString() + "元"

        val wechatName = dialogView.findViewById<TextView>(R.id.wechat_name)
        wechatName.text = currentUser!!.nickname

        val title = dialogView.findViewById<TextView>(R.id.title)
        val confirmBtn = dialogView.findViewById<TextView>(R.id.withdraw_confirm)
        val msg = dialogView.findViewById<TextView>(R.id.withdraw_msg)
        val wechatIcon = dialogView.findViewById<View>(R.id.wechat_icon)
        val withdrawMoneyDes = dialogView.findViewById<View>(R.id.withdraw_money_des)
        val withdrawMoney = dialogView.findViewById<View>(R.id.withdraw_money)
        val wechatLayout = dialogView.findViewById<View>(R.id.wechat_layout)
        val ruleDes = dialogView.findViewById<View>(R.id.rule_des)
        val progress = dialogView.findViewById<View>(R.id.withdraw_pb)
        
        dialogView.findViewById<ImageView>(R.id.close).setOnClickListener {
            bottomSheetDialog.dismiss()
            // In the result state, closing the sheet also returns to MainActivity, the same as the
            // confirm button does.
            if (confirmBtn.text == "我知道了") {
                goToMain()
                finish()
            }
        }
        
        confirmBtn.setOnClickListener {
            if (confirmBtn.text == "我知道了") {
                bottomSheetDialog.dismiss()
                goToMain()
                finish()
            } else {
                // INVISIBLE keeps the button's space in the layout while the progress bar shows,
                // and a hidden button takes no further taps until the request ends.
                confirmBtn.visibility = View.INVISIBLE
                progress.visibility = View.VISIBLE
                lifecycleScope.launch {
                    try{
                        // The request sends device ids, the WeChat openid, the product id, the
                        // amount and the app version code.
                        val response = HttpUtils.getApiService().withdraw(
                            DeviceUtil.getAid(this@IncomeActivity),
                            WifiApp.app.getOAID(),
                            currentUser!!.openid,
                            DeviceUtil.getImei(this@IncomeActivity), 
                            "CT216",
                            AdConfig.getProductId(),
                            money,
                            VersionUtil.getVersionCode(this@IncomeActivity)
                        )
                        // Any response, success or not, switches the sheet to the result state, so
                        // the next confirm tap leaves the screen instead of sending again.
                        confirmBtn.visibility = View.VISIBLE
                        progress.visibility = View.GONE
                        confirmBtn.text = "我知道了"
                        withdrawMoneyDes.visibility = View.INVISIBLE
                        withdrawMoney.visibility = View.GONE
                        wechatLayout.visibility = View.GONE
                        ruleDes.visibility = View.GONE
                        msg.visibility = View.VISIBLE
                        
                        // A nonzero code shows the server's msg under a notice title; code 0 shows
                        // the success title and the WeChat icon.
                        if (response.code != 0) {
                            title.text = "提示"
                            msg.text = response.msg
                        } else {
                            title.text = "提现成功"
                            msg.visibility = View.VISIBLE
                            wechatIcon.visibility = View.VISIBLE
                        }
                    } catch (ex: Exception) {
                        // A failed request brings the button back, so the user can send it again.
                        confirmBtn.visibility = View.VISIBLE
                        progress.visibility = View.GONE
                        ex.printStackTrace()
                    }
                }
            }
        }

        if (AdConfig.isInsideAdAllowed()) {
            // The !! throws if the inflated sheet layout has no ad_container view.
            AdManager.loadImageTextAd(dialogView.findViewById<ViewGroup>(R.id.ad_container)!!)
        }

        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.show()

        val behavior = bottomSheetDialog.behavior
        // Expanding after show puts the whole sheet on screen without the user dragging it up.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    
    /**
     * Shows the rules layout in a BaseDialog whose only action is the close button.
     */
    private fun showRuleDialog() {
        val ruleDialog = BaseDialog<WithdrawRuleBinding>(this, R.layout.withdraw_rule)
        
        ruleDialog.dialogBinding.closeButton.setOnClickListener {
            ruleDialog.dismiss()
        }
        
        ruleDialog.show()
    }

    override fun onBackPressed() {
        // MainActivity is started before super finishes this activity, so going back always lands
        // on MainActivity rather than the previous screen.
        goToMain()
        super.onBackPressed()
    }
    
    override fun onResume() {
        super.onResume()
        // Rereading stored user data on each resume means a login or profile change made elsewhere
        // shows here when the user comes back.
        updateUserView()
    }

    /**
     * Nothing to load, because initView takes all its data from the intent and updateUserView
     * takes it from preferences.
     */
    override fun initData() {
    }
}
