/*
 * Shows the user's profile page: about and settings entries, a count of days since install, an
 * optional banner ad and a WeChat avatar that opens a login or the user's details. The logged-in
 * user is kept as JSON in AppPreferences; wxLogin writes it and onResume reads it back into
 * userEntity, which the avatar click handler then checks.
 */
package com.app.wlanpass.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.activity.AboutActivity
import com.app.wlanpass.activity.SettingActivity
import com.app.wlanpass.databinding.FragmentMineBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.ApiClient
import com.app.wlanpass.utils.AppPreferences
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.wxlogin.UserEntity
import com.yzytmac.wxlogin.UserInfoActivity
import com.yzytmac.wxlogin.YWXLoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineFragment : BaseFragment<FragmentMineBinding, BaseViewModel>(R.layout.fragment_mine) {

    /**
     * Null means nobody is logged in; the avatar click uses this to choose between showing user
     * info and starting login.
     */
    var userEntity: UserEntity? = null

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.mineFragmentItemAbout.setupItem(R.drawable.ic_guanyu838, getString(R.string.about)) {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
        dataBinding.mineFragmentItemSetting.setupItem(R.drawable.ic_shezhi399d89, getString(R.string.setting)) {
            SettingActivity.start(requireActivity())
        }

        dataBinding.installDays.text = getString(R.string.install_days, AppPreferences.getUseDays())

        // The avatar only responds to taps when this flag allows it, so with the flag off no login
        // can start from this screen.
        if (AdConfig.isInsideFunctionAllowed()) {
            dataBinding.mineAvatar.setOnClickListener {
                userEntity?.let {
                    UserInfoActivity.start(requireContext(), it.nickname, it.headimgurl, it.sex, it.city)
                } ?: wxLogin()
            }
        }

        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadBannerAd(dataBinding.adContainer)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-parsed on every resume so a login saved while the fragment was hidden shows up; if
        // the stored JSON yields no object, userEntity becomes null.
        userEntity = Gson().fromJson(AppPreferences.getUserJson(), UserEntity::class.java)

        // Because of short-circuit evaluation, Glide only runs when a user exists; with no user
        // the default avatar image is set directly.
        if (userEntity == null || Glide.with(requireContext()).load(userEntity?.headimgurl).circleCrop().placeholder(R.drawable.img_touxiang289d73).into(dataBinding.mineAvatar) == null) {
            dataBinding.mineAvatar.setImageResource(R.drawable.img_touxiang289d73)
        }
    }

    private fun wxLogin() {
        // If init returns false, no login is attempted and the toast below asks the user to
        // install WeChat.
        if (YWXLoginManager.init(requireContext(), AdConfig.getWxAppId(), AdConfig.getWxAppSecret())) {
            YWXLoginManager.login { json, entity ->
                if (entity != null) {
                    userEntity = entity
                    // Saves the raw JSON so later calls to onResume can rebuild the same user.
                    AppPreferences.setUserJson(json)

                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            Glide.with(requireContext()).load(entity.headimgurl).circleCrop().placeholder(R.drawable.img_touxiang289d73).into(dataBinding.mineAvatar)

                            // Reports the WeChat login to the server
                            val openId = entity.openid
                            // Without an openid, the server report is skipped, but the avatar is
                            // still loaded.
                            if (openId != null) {
                                ApiClient.ApiFactory.getApiService().login(
                                    deviceID = DeviceUtil.getAid(requireContext()),
                                    loginID = openId,
                                    deviceModel = android.os.Build.PRODUCT
                                ).await()
                            }
                        } catch (e: Exception) {
                            // A failed image load or server call is only printed; the user is
                            // still saved locally.
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else {
            Toast.makeText(context, getString(R.string.please_install_wechat), Toast.LENGTH_SHORT).show()
        }
    }
}
