/*
 * Shows the user-installed apps with their APK sizes, lets the user check several, and opens the
 * system uninstall screen for each checked one, beside the storage used and available. initView
 * binds the observables and builds the adapter, and it asks for consent once. Each onResume clears
 * the list and selection, refreshes the storage figures and, once consent is stored, starts
 * loadApps. loadApps builds the entries on an IO coroutine and appends each one on the main
 * thread. Tapping an item toggles it and updates selectedSize and hasSelected, which the layout
 * observes.
 */
package com.app.wlanpass.cleanui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.wlanpass.BR
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityAppManagerBinding
import com.app.wlanpass.databinding.DialogSimpleTypeBinding
import com.app.wlanpass.model.AppInfo
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.FileSizeFormatter
import com.app.wlanpass.utils.AdConfig
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.CommonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class AppManagerActivity :
    BaseActivity<ActivityAppManagerBinding, BaseViewModel>(R.layout.activity_app_manager) {

    /**
     * This same list instance is handed to CommonAdapter, so adding or clearing here followed by a
     * notify call is what changes the on-screen list.
     */
    val apps: MutableList<AppInfo> by lazy { mutableListOf() }
    /**
     * True while at least one app is checked. It is bound to the layout.
     */
    var hasSelected = ObservableBoolean(false)
    /**
     * Running sum of the checked apps' APK file lengths, in bytes.
     */
    var selectedSize = ObservableLong(0)
    /**
     * Kept so onResume can cancel a load that is still running.
     */
    private var loadJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityAppTitleBar, getString(R.string.software_manager))
        dataBinding.uninstallButton.setOnClickListener {
            // Starts one uninstall screen per checked app, in list order. Nothing is unchecked
            // here, because onResume resets the selection when the user comes back.
            apps.filter { it.checked.get() }.forEach { uninstallApp(it) }
        }

        dataBinding.hasSelected = hasSelected
        dataBinding.selectedSize = selectedSize
        // This must run before onResume, since commonAdapter is lateinit and onResume calls
        // notifyDataSetChanged on it.
        setupAdapter()
        // Consent is stored, so the dialog only appears until the user agrees; onResume loads the list.
        if (!AppPreferences.getAppListPermission()) {
            showPermissionDialog()
        }
    }

    /**
     * Reloads the list and clears the selection state every time the screen returns to the
     * foreground, for example after an uninstall screen closes.
     */
    override fun onResume() {
        super.onResume()
        // A load still adding apps from before stops first, so no app is listed twice.
        loadJob?.cancel()
        apps.clear()
        commonAdapter.notifyDataSetChanged()
        selectedSize.set(0)
        hasSelected.set(false)
        updateStorageInfo()
        if (AppPreferences.getAppListPermission()) loadApps()
    }

    private fun showPermissionDialog() {
        val dialog = BaseDialog<ViewDataBinding>(this, R.layout.dialog_simple_type)
        (dialog.dialogBinding as DialogSimpleTypeBinding).dialogTitle.text =
            getString(R.string.need_app_list_title)
        // Fills the description's format placeholder with a fixed screen label.
        val format = String.format(getString(R.string.need_app_list_des), "软件管理")
        (dialog.dialogBinding as DialogSimpleTypeBinding).dialogDes.text = format
        (dialog.dialogBinding as DialogSimpleTypeBinding).dialogOk.text = "同意"
        ((dialog.dialogBinding as DialogSimpleTypeBinding).settingsBt.parent as View).visibility = View.GONE
        (dialog.dialogBinding as DialogSimpleTypeBinding).dialogCancel.setOnClickListener {
            dialog.dismiss()
            // Declining closes the screen, since nothing is listed without consent.
            finish()
        }
        (dialog.dialogBinding as DialogSimpleTypeBinding).dialogOk.setOnClickListener {
            // onResume has already run without consent and loaded nothing, so the load starts here
            // directly.
            loadApps()
            AppPreferences.setAppListPermission(true)
            dialog.dismiss()
        }
        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadNativeBigImageAd((dialog.dialogBinding as DialogSimpleTypeBinding).adContainer)
        }
        dialog.show()
    }

    private fun updateStorageInfo() {
        val externalPath: String = Environment.getExternalStorageDirectory().path
        val rootPath: String = Environment.getRootDirectory().path

        val externalStat = StatFs(externalPath)
        val rootStat = StatFs(rootPath)

        // The external partition's block size is the one used for both of its counts.
        val partSize = externalStat.blockSizeLong
        // Each partition's block counts are scaled by its own block size. With 4096-byte blocks on
        // both, 1000+500 total and 300+100 available, used is 1100×4096 = 4,505,600 bytes.
        val totalCount = externalStat.blockCountLong * partSize + rootStat.blockCountLong * rootStat.blockSizeLong
        val availCount = externalStat.availableBlocksLong * partSize + rootStat.availableBlocksLong * rootStat.blockSizeLong
        // Used space is total minus available over both partitions together.
        dataBinding.usedSize = FileSizeFormatter.formatSize(totalCount - availCount)
        dataBinding.availableSize = FileSizeFormatter.formatSize(availCount)

    }

    lateinit var commonAdapter: CommonAdapter<AppInfo>

    private fun setupAdapter() {
        // The click handler receives the position and reads that item from apps.
        commonAdapter = CommonAdapter(
            this,
            R.layout.app_item_layout,
            // data binding variable id of the item layout
            BR.appInfo,
            apps
        ) { _, position, _ ->
            apps[position].checked.set(apps[position].checked.get().not())

            if (apps[position].checked.get()) {
                // Adjusts the total by this app's size. Checking a 20 MB and a 5 MB app gives 25
                // MB, and unchecking the 20 MB one leaves 5 MB.
                selectedSize.set(selectedSize.get() + apps[position].size)
            } else {
                selectedSize.set(selectedSize.get() - apps[position].size)
            }
            // The whole list is rescanned, so hasSelected is true if any item is still checked.
            var selected = false
            apps.forEach {
                selected = selected or it.checked.get()
            }
            hasSelected.set(selected)

        }

        dataBinding.appList.run {
            layoutManager = LinearLayoutManager(this@AppManagerActivity, LinearLayoutManager.VERTICAL, false)
            adapter = commonAdapter
        }

    }

    private fun loadApps() {
        // Runs on lifecycleScope, so the work ends with the activity. The IO dispatcher keeps the
        // package queries and file reads off the main thread.
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            val packages =
                packageManager.getInstalledApplications(0)
            for (packageInfo in packages) {
                // skip system apps
                if (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM > 0) {
                    continue
                }
                val packageName = packageInfo.packageName
                // This app itself is left out of the list.
                if (packageName == applicationInfo.packageName) {
                    continue
                }
                val path: String = packageInfo.sourceDir
                val file = File(path)
                // The size is only the base APK at sourceDir, and File.length gives 0 if that file
                // can't be read.
                val appSize = file.length()
                val appName = packageInfo.loadLabel(packageManager).toString()
                val appIcon = packageInfo.loadIcon(packageManager)
                val appInfo = AppInfo(packageName, appName, appSize, appIcon)
                // The list and the RecyclerView are touched only on the main thread, so each app is
                // added there from the IO coroutine.
                withContext(Dispatchers.Main) {
                    apps.add(appInfo)
                    // Items are only ever appended, so the inserted index is the last one.
                    commonAdapter.notifyItemInserted(apps.size -1)
                }
            }
        }
    }

    private fun uninstallApp(appInfo: AppInfo) {
        // The package: URI names the app to remove, and the system then shows its own
        // confirmation.
        val packageURI = Uri.fromParts("package", appInfo.packageName, null)
        val uninstallIntent = Intent(Intent.ACTION_DELETE, packageURI)
        startActivity(uninstallIntent)
    }
}
