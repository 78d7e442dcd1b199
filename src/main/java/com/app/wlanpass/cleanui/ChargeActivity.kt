/*
 * Lists the user-installed apps (other than this one) with checkboxes, then shows how many are
 * checked before moving to a finish screen. initView binds the shared allChecked flag and sets up
 * the recycler over appList. If consent to read the app list is already stored, it scans right
 * away; otherwise a dialog asks first. loadApps fills appList from a background coroutine, posting
 * each insert to the main thread, and keeps the scan overlay up for at least three seconds. The
 * kill button counts the checked items, shows an overlay, and after 1.5 seconds opens
 * CleanFinishAdActivity and closes this screen.
 */
package com.app.wlanpass.cleanui

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.BR
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityChargeBinding
import com.app.wlanpass.databinding.DialogSimpleTypeBinding
import com.app.wlanpass.model.AppInfo
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.AppPreferences
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.CommonAdapter
import com.yzytmac.commonlib.rotateAnimation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.random.Random

class ChargeActivity : BaseActivity<ActivityChargeBinding, BaseViewModel>(R.layout.activity_charge) {

    lateinit var commonAdapter: CommonAdapter<AppInfo>
    /**
     * Starts true because every AppInfo is created checked.
     */
    var allChecked = ObservableBoolean(true)
    val appList by lazy {
        mutableListOf<AppInfo>()
    }

    private fun setupRecycler() {
        // 1 is the item layout's data binding variable id
        commonAdapter = CommonAdapter<AppInfo>(this, R.layout.app_item_layout2, BR.appInfo, appList) { _, position, _ ->
            appList[position].checked.set(!appList[position].checked.get())
            // The "false or" adds nothing, so this is true while any item stays checked. For
            // example, with three items all unchecked it becomes false, and checking one sets it
            // back to true.
            allChecked.set(false or appList.any { it.checked.get() })
        }
        dataBinding.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        dataBinding.recycler.adapter = commonAdapter
    }

    private fun loadApps() {
        dataBinding.roundIv.rotateAnimation()
        // Runs on the IO dispatcher so the package query and icon loading stay off the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val startTs = System.currentTimeMillis()
            val applicationList = packageManager.getInstalledApplications(0)
            for (app in applicationList) {
                // skip system apps
                if (app.flags and ApplicationInfo.FLAG_SYSTEM > 0) {
                    continue
                } else {
                    // Leaves this app itself out of the list.
                    if (app.packageName == applicationInfo.packageName) {
                        continue
                    }
                    val apkFile = File(app.sourceDir)
                    // The APK file's size in bytes, passed into AppInfo.
                    val size = apkFile.length()
                    val appLabel = app.loadLabel(packageManager).toString()
                    val appIcon = app.loadIcon(packageManager)
                    val appInfo = AppInfo(app.packageName, appLabel, size, appIcon, ObservableBoolean(true))
                    // Each app that passes the filters has an even chance of being added.
                    if (Random.nextBoolean()) {
                        // appList backs the adapter, so it is changed and notified on the main
                        // thread; size - 1 is the index of the item just added.
                        withContext(Dispatchers.Main) {
                            appList.add(appInfo)
                            commonAdapter.notifyItemInserted(appList.size - 1)
                        }
                    }
                }
            }
            dataBinding.appList = appList
            //至少要3秒
            val cutTs = System.currentTimeMillis() - startTs
            // If the scan took 1200 ms, this sleeps 1800 ms, so the overlay shows for about 3
            // seconds in total. The sleep blocks the IO thread, not the UI.
            if (cutTs < 3000) {
                SystemClock.sleep(3000 - cutTs)
            }
            withContext(Dispatchers.Main) {
                hideScanLayout()
            }
        }
    }

    private fun hideScanLayout() {
        // Stops the rotation started in loadApps before hiding the overlay.
        dataBinding.roundIv.clearAnimation()
        dataBinding.scanLayout.visibility = ViewGroup.GONE
    }

    private fun showNeedAppListDialog() {
        BaseDialog<DialogSimpleTypeBinding>(this, R.layout.dialog_simple_type).apply {
            dialogBinding.dialogTitle.text = getString(R.string.need_app_list_title)
            dialogBinding.dialogDes.text = String.format(
                getString(R.string.need_app_list_des),
                "手机省电"
            )
            dialogBinding.dialogOk.text = "同意"
            (dialogBinding.settingsBt.parent as View).visibility = View.GONE
            // Cancelling closes the screen as well, so no list is shown without consent.
            dialogBinding.dialogCancel.setOnClickListener {
                dismiss()
                finish()
            }
            dialogBinding.dialogOk.setOnClickListener {
                loadApps()
                // Stores the consent, so the check in initView skips this dialog next time.
                AppPreferences.setAppListPermission(true)
                dismiss()
            }
            // The dialog shows an ad only when AdConfig allows it.
            if (AdConfig.isInsideAdAllowed()) {
                AdManager.loadImageTextAd(dialogBinding.adContainer)
            }
        }.show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.allChecked = allChecked
        setupTitleBar(dataBinding.chargeTitle, getString(R.string.phone_save_power))
        setupRecycler()
        dataBinding.killButton.setOnClickListener {
            // The count is taken when the button is tapped.
            dataBinding.killNum = appList.filter {
                it.checked.get()
            }.size
            dataBinding.killLayout.visibility = View.VISIBLE
            // lifecycleScope cancels this if the activity is destroyed during the delay.
            lifecycleScope.launch {
                delay(1500)
                CleanFinishAdActivity.launch(this@ChargeActivity, null, fromCharge = false)
                finish()
            }
        }
        if (AppPreferences.getAppListPermission()) {
            loadApps()
        } else {
            showNeedAppListDialog()
        }
    }
}
