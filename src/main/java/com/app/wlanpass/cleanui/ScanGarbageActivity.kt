/*
 * Scans storage for junk files, shows the running total while scanning, and then passes the files
 * marked for cleaning to the cleaning screen. The one main button's current label works as the
 * screen's state: initView reads it to choose between starting a scan, stopping it, or cleaning,
 * and clicks the button once on open so a scan starts right away. FileUtils reports each scanned
 * file to a listener, which adds to totalSize and refreshes the labels. When the scan finishes,
 * the grouped result is kept in garbageMap for the detail screen and for startCleaning. resetViews
 * puts the labels back to their start and sets totalSize to zero.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.lifecycle.Observer

import com.app.wlanpass.R
import com.app.wlanpass.activity.BaseFullVideoActivity
import com.app.wlanpass.databinding.ActivityScanGarbageBinding
import com.app.wlanpass.ext.checkCleanPermission
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.AppDataStore
import com.app.wlanpass.utils.FileSizeFormatter
import com.stkj.clean.FileInfo
import com.stkj.clean.FileUtils
import com.stkj.clean.ScanListener
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation
import com.yzytmac.commonlib.scaleAnimal

class ScanGarbageActivity : BaseFullVideoActivity<ActivityScanGarbageBinding, BaseViewModel>(R.layout.activity_scan_garbage) {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ScanGarbageActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Time of the last label refresh in onFileScanned, in milliseconds; it starts at 0, so the
     * first scanned file always refreshes the labels.
     */
    private var lastUpdateTime: Long = 0
    /**
     * Running sum of FileInfo.size for the current scan. The detail screen's result can also
     * overwrite it.
     */
    private var totalSize: Long = 0
    private var selectedFiles: ArrayList<FileInfo> = ArrayList()
    /**
     * Stays an empty map unless a scan finishes with totalSize above sizeThreshold.
     */
    private var garbageMap: java.util.HashMap<String, ArrayList<FileInfo>> =
        java.util.HashMap()
    /**
     * A total counts as found junk only if it is greater than 1. A total of 0 or 1 makes
     * onScanFinished call resetViews instead.
     */
    private val sizeThreshold = 1L

    /**
     * Walks every group in garbageMap and collects only the files whose isSelect flag is set.
     */
    private fun startCleaning() {
        garbageMap.keys.forEach { key ->
            garbageMap[key]?.forEach { fileInfo ->
                if (fileInfo.isSelect)
                    selectedFiles.add(fileInfo)
            }
        }
        CleaningActivity.start(
            this,
            totalSize,
            selectedFiles,
            fromCleanGarbage = true
        )
        // Runs before finish so the labels and totalSize are back at their start state.
        resetViews()
        finish()
    }

    /**
     * Setting the button text back to scan_garbage makes the next tap take the startScan branch in
     * initView.
     */
    private fun resetViews() {
        dataBinding.cleanFragmentGarbageInfo.text = getString(R.string.look_garbage)
        dataBinding.cleanFragmentGarbageButton.text = getString(R.string.scan_garbage)
        dataBinding.cleanFragmentGarbageSize.text = ""
        dataBinding.cleanFragmentGarbageUnit.text = ""
        dataBinding.cleanFragmentGarbageIcon.visibility = View.VISIBLE
        totalSize = 0
    }

    private fun startScan() {
        // Swings the icon from -20 to 20 degrees around its centre, 100 ms each way, reversing
        // forever until clearAnimation.
        val rotateAnimation = RotateAnimation(
            -20f,
            20f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 100
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        dataBinding.cleanFragmentGarbageIcon.startAnimation(rotateAnimation)
        dataBinding.scanAnimView.startAnimation()
        // This label change is what makes the next tap stop the scan.
        dataBinding.cleanFragmentGarbageButton.text = getString(R.string.stop_scan_text)
        dataBinding.cleanFragmentGarbageInfo.text = getString(R.string.garbage_scanning_text)
        FileUtils.getFileUtils(this).startScan(object :
            ScanListener {
            override fun onFileScanned(fileInfo: FileInfo) {
                // The total grows for every file, even when the refresh below is skipped. For
                // example, with the last refresh at 960 ms, a file reported at 1000 ms is counted
                // but not shown.
                totalSize += fileInfo.size
                // Refresh the UI at most every 50 ms
                if (System.currentTimeMillis() - lastUpdateTime >= 50) {
                    dataBinding.cleanFragmentGarbageInfo.text =
                        getString(R.string.garbage_scanning_text2, fileInfo.path)
                    // The isFinishing check keeps a finishing screen's views from being updated.
                    if (totalSize > sizeThreshold && !isFinishing) {
                        dataBinding.cleanFragmentGarbageIcon.clearAnimation()
                        dataBinding.cleanFragmentGarbageIcon.visibility = View.GONE
                        val sizeParts = FileSizeFormatter.formatSizeParts(totalSize)
                        dataBinding.cleanFragmentGarbageSize.text = sizeParts[0]
                        dataBinding.cleanFragmentGarbageUnit.text = sizeParts[1]
                    }
                    lastUpdateTime = System.currentTimeMillis()
                }
            }

            // The whole result map is kept only when something was found. Otherwise garbageMap
            // stays as it was.
            override fun onScanFinished(data: HashMap<String, ArrayList<FileInfo>>) {
                if (!isFinishing) {
                    clearAnimations()
                    if (totalSize > sizeThreshold) {
                        val sizeParts = FileSizeFormatter.formatSizeParts(totalSize)
                        dataBinding.cleanFragmentGarbageSize.text = sizeParts[0]
                        dataBinding.cleanFragmentGarbageUnit.text = sizeParts[1]
                        dataBinding.cleanFragmentGarbageIcon.visibility = View.GONE
                        dataBinding.cleanFragmentGarbageInfo.text =
                            getString(R.string.look_detail_text)
                        dataBinding.cleanFragmentGarbageButton.text =
                            getString(R.string.clean_at_once_text)
                        dataBinding.cleanFragmentGarbageButton.scaleAnimal()
                        garbageMap = data
                    } else {
                        // Nothing found: the labels go back to their start, so the user can scan again.
                        resetViews()
                    }
                }
            }
        })
    }

    private fun stopScan() {
        FileUtils.getFileUtils(this).stopScan()
        clearAnimations()
    }

    private fun clearAnimations() {
        dataBinding.cleanFragmentGarbageIcon.clearAnimation()
        dataBinding.cleanFragmentCleanBall.clearAnimation()
        dataBinding.cleanFragmentScanLight.clearAnimation()
        dataBinding.scanAnimView.start()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.scanFilesTitle, getString(R.string.scan_garbage)) {
            onBackPressed()
        }

        dataBinding.cleanFragmentGarbageButton.setOnClickListener {
            checkCleanPermission {
                // The visible label picks the action. Text that matches none of the three strings
                // does nothing.
                when (dataBinding.cleanFragmentGarbageButton.text) {
                    getString(R.string.scan_garbage) -> {
                        startScan()
                        dataBinding.cleanFragmentGarbageButton.clearAnimation()
                        dataBinding.cleanFragmentCleanBall.rotateAnimation()
                    }

                    getString(R.string.stop_scan_text) -> {
                        stopScan()
                        dataBinding.cleanFragmentScanView.clearAnimation()
                    }

                    getString(R.string.clean_at_once_text) -> {
                        startCleaning()
                    }
                }
            }
        }
        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadImageTextAd(dataBinding.adContainer)
        }
        // Triggers the listener above once, so the scan starts without a tap, though still only
        // through checkCleanPermission.
        dataBinding.cleanFragmentGarbageButton.performClick()

        dataBinding.cleanFragmentGarbageInfo.setOnClickListener {
            // The info text acts as a link only after a successful scan has set it to
            // look_detail_text.
            if (dataBinding.cleanFragmentGarbageInfo.text == getString(R.string.look_detail_text)) {
                // 1234 is the same request code that onActivityResult checks.
                TrashDetailActivity.start(
                    this,
                    1234,
                    totalSize, garbageMap
                )
            }
        }
        AppDataStore.cleanEvent().observe(this, Observer {
            if (it == "clean") {
                // Clearing the value consumes the event, so it is not delivered again to a later
                // observer.
                AppDataStore.cleanEvent().value = null
                resetViews()
                finish()
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == RESULT_OK && data != null) {
            // If the cleanSize extra is missing, the current totalSize is kept as the default.
            totalSize = data.getLongExtra("cleanSize", totalSize)
            val sizeParts = FileSizeFormatter.formatSizeParts(totalSize)
            dataBinding.cleanFragmentGarbageSize.text = sizeParts[0]
            dataBinding.cleanFragmentGarbageUnit.text = sizeParts[1]
        }
    }
}
