/*
 * Builds an about screen with a title bar, the installed app version and two rows that open the
 * service agreement and privacy policy. Both documents are HTML pages bundled in the app's assets,
 * which WebActivity opens from this screen. All content is set once in initView, so nothing
 * changes while the screen stays open.
 */
package com.app.wlanpass.activity

import android.os.Bundle
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityAboutBinding
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.permissionlib.WebActivity

class AboutActivity : BaseActivity<ActivityAboutBinding, BaseViewModel>(R.layout.activity_about) {
    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.activityAboutTitleBar.setupTitleBar(
            title = getString(R.string.about)
        )
        // The version comes from this app's own PackageInfo, fetched with no flags, and is
        // formatted into a string resource.
        dataBinding.activityAboutAppVersion.text =
            getString(
                R.string.activity_about_app_version_text,
                packageManager.getPackageInfo(packageName, 0).versionName
            )
        // Both rows pass the same final argument to WebActivity.start and differ only in their
        // icon, label and asset path.
        dataBinding.serviceAgreement.setupItem(
            leftIcon = R.drawable.ic_fuwuxieyi20,
            leftText = getString(R.string.service_agreement_text),
            clickAction = {
                WebActivity.start(
                    this@AboutActivity,
                    "file:///android_asset/service.html",
                    300
                )
            }
        )
        dataBinding.privacyPolicy.setupItem(
            leftIcon = R.drawable.ic_yinsizhengce2345,
            leftText = getString(R.string.privacy_policy_text),
            clickAction = {
                WebActivity.start(
                    this@AboutActivity,
                    "file:///android_asset/privacy.html",
                    300
                )
            }
        )
    }
}
