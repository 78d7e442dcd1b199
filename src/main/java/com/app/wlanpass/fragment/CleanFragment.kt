/*
 * Runs the cleaning screen: four shortcut items open cleaning pages, and one garbage button runs
 * the scan. The button's label drives a three-step cycle: scan, then stop while scanning, then
 * clean now once garbage is found. Scanner callbacks add to totalSize and throttle the label
 * updates. onScanFinished stores garbageMap, which cleanSelectedFiles later reads to collect the
 * ticked files for CleaningActivity. resetGarbageViewsState returns the labels, the total and the
 * selection to their start, either after a clean event or after a scan that found nothing.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.cleanui.CleanFinishAdActivity
import com.app.wlanpass.cleanui.CleaningActivity
import com.app.wlanpass.cleanui.ImageDetailActivity
import com.app.wlanpass.cleanui.TrashDetailActivity
import com.app.wlanpass.cleanui.WechatDetailActivity
import com.app.wlanpass.databinding.FragmentCleanBinding
import com.app.wlanpass.ext.checkCleanPermission
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.AppDataStore
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.FileSizeFormatter
import com.app.wlanpass.utils.GuideUtils
import com.stkj.clean.FileInfo
import com.stkj.clean.GarbageScanner
import com.stkj.clean.ScanListener
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation
import com.yzytmac.commonlib.scaleAnimal
import com.yzytmac.permissionlib.PermissionHelper
import java.util.Random

/**
 * 清理界面
 */
class CleanFragment :
    BaseFragment<FragmentCleanBinding, BaseViewModel>(R.layout.fragment_clean) {

    /**
     * Starts at 0, so the first tap after the fragment is created always passes the two-minute
     * check.
     */
    private var lastCleanTime = 0L

    //上次更新UI的时间戳
    private var lastUpdateTime = 0L

    /**
     * 初始化UI
     */
    override fun initView(savedInstanceState: Bundle?) {
        //手机优化
        setupItem(dataBinding.phoneSpeed, R.drawable.item_phone_speed, "手机优化", "优化手机内存") {
            val currentTime = System.currentTimeMillis()
            // 2 * 60 * 1000 = 120000 ms, so a second tap within 120 s goes to the finish page with
            // 0 instead of starting another optimisation.
            if (currentTime - lastCleanTime > 2 * 60 * 1000) {//2分钟
                // nextInt(400) gives 0..399, so the amount is 300..699 MB; for example 300 becomes
                // 300 * 1024 * 1024 = 314572800 bytes.
                val cleanMemory = Random().nextInt(400) + 300
                CleaningActivity.start(requireContext(),
                    (cleanMemory * 1024L) * 1024L,
                    arrayListOf(),
                    false,
                    true,
                    false
                )
                // The time is stored only on this branch, so the finish-page branch never extends
                // the two-minute window.
                lastCleanTime = System.currentTimeMillis()
            } else {//跳转到清理完成页面
                CleanFinishAdActivity.launch(
                    requireContext(),
                    null,
                    fromCharge = true,//是手机优化
                    num = 0 //内存为0
                )
            }
        }
        //微信专清
        setupItem(dataBinding.wechatClean, R.drawable.item_wechat_clean, "微信专清", "清理微信缓存") {
            WechatDetailActivity.start(requireContext())
        }

        //图片专清
        setupItem(dataBinding.imageClean, R.drawable.item_image_clean, "图片专清", "清理图片缓存") {
            ImageDetailActivity.start(requireContext())
        }
        //通知栏专清
        setupItem(
            dataBinding.notificationClean,
            R.drawable.item_notification_clean,
            "通知栏专清",
            "清理通知栏缓存"
        ) {
            //检测通知栏权限
            if (PermissionHelper.isNotificationListenerEnabled(requireContext())) {
                GarbageScanner.getInstance(requireContext()).clearResults()
                // Gives 3000..6999 and, unlike the phone-speed amount, is passed on without the
                // 1024 * 1024 scaling.
                val notifyMemory = Random().nextInt(4000) + 3000
                CleaningActivity.start(requireContext(),
                    notifyMemory.toLong(),
                    arrayListOf(),
                    true,
                    false,
                    false
                )
            } else {
                PermissionHelper.openNotificationListenSettings(requireContext())
            }
        }
        dataBinding.cleanFragmentGarbageButton.setOnClickListener {
            requireActivity().checkCleanPermission {
                // The current label is the only scan state, and it is set in startScanAnimation,
                // onScanFinished and resetGarbageViewsState. A label that matches none of these
                // three strings does nothing.
                when (dataBinding.cleanFragmentGarbageButton.text) {
                    getString(R.string.scan_garbage) -> {
                        startScanAnimation()
                        dataBinding.cleanFragmentGarbageButton.clearAnimation()
                        dataBinding.cleanFragmentCleanBall.visibility = View.VISIBLE
                        dataBinding.cleanFragmentCleanBall.rotateAnimation()
                    }

                    getString(R.string.stop_scan_text) ->
                        stopScanAnimation()

                    getString(R.string.clean_at_once_text) ->
                        cleanSelectedFiles()
                }
            }
        }

        //加载广告
        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadImageTextAd(dataBinding.adContainer)
        }

        //点击"查看详情"跳到清理明细页面
        dataBinding.cleanFragmentGarbageInfo.setOnClickListener {
            // This label is set only when a scan finishes with more than 1 byte, so the detail
            // page opens only after garbageMap has been filled.
            if (dataBinding.cleanFragmentGarbageInfo.text == getString(R.string.look_detail_text)) {
                //跳到明细页面
                TrashDetailActivity.start(
                    requireActivity(),
                    1234,
                    totalSize,
                    garbageMap
                )
            }
        }
        // 收到清理事件后重置垃圾扫描视图
        AppDataStore.cleanEvent().observe(this) {
            if (it == "clean") {
                // Clearing the value stops LiveData from delivering the same "clean" again when
                // this observer becomes active once more.
                AppDataStore.cleanEvent().value = null
                resetGarbageViewsState()
            }
        }

        lifecycleScope.launchWhenResumed {
            if (AppPreferences.isScanGuideComplete()) {
                (requireActivity() as? MainActivity)?.showGuideTab()
            } else {
                // Posting to the button delays the guide until the button's queued UI work has
                // run, so the guide is placed against the laid-out button.
                dataBinding.cleanFragmentGarbageButton.post {
                    GuideUtils.showScanGuide(requireActivity(), dataBinding.cleanFragmentGarbageButton)
                }
            }
        }

    }

    //总大小
    private var totalSize = 0L
    /**
     * Filled in cleanSelectedFiles and replaced with a new list in resetGarbageViewsState, so each
     * clean starts from an empty selection.
     */
    private var selectedFiles = ArrayList<FileInfo>()
    /**
     * Replaced only when a scan finishes with more than 1 byte, and not cleared by
     * resetGarbageViewsState.
     */
    private var garbageMap = HashMap<String, ArrayList<FileInfo>>()

    //最小垃圾大小阈值：1字节
    private val minGarbageSize = 1L

    //清理选中的垃圾文件
    private fun cleanSelectedFiles() {
        // Walks every category and keeps only the entries marked isSelect, in map iteration order.
        for (key in garbageMap.keys) {
            garbageMap[key]?.forEach {
                if (it.isSelect) {
                    selectedFiles.add(it)
                }
            }
        }
        // The size passed is the scan's full totalSize, not the sum of the selected files.
        CleaningActivity.start(requireContext(),
            totalSize,
            selectedFiles,
            false,
            false,
            true
        )
        // 重置垃圾扫描相关视图状态
        resetGarbageViewsState()
    }

    /**
     * Called after a clean, after a clean event and after a scan that finds 1 byte or less. It
     * leaves garbageMap and the animations as they are.
     */
    private fun resetGarbageViewsState() {
        // 重置垃圾信息文本为初始状态
        dataBinding.cleanFragmentGarbageInfo.text = getString(R.string.look_garbage)
        // 重置按钮文本为扫描垃圾
        dataBinding.cleanFragmentGarbageButton.text = getString(R.string.scan_garbage)
        // 重置垃圾大小相关数值
        dataBinding.cleanFragmentGarbageSize.text = ""
        dataBinding.cleanFragmentGarbageUnit.text = ""
        // 显示垃圾图标（之前扫描后可能隐藏了）
        dataBinding.cleanFragmentGarbageIcon.visibility = View.VISIBLE
        // 重置总大小计数
        totalSize = 0
        // A new list: the one handed to CleaningActivity is still read from AppDataStore
        selectedFiles = ArrayList()

    }

    /**
     * 开始扫描动画
     */
    private fun startScanAnimation() {
        // Swings between -20° and 20° around the icon's centre. With 100 ms per leg and REVERSE,
        // each full shake takes 200 ms, and it runs until clearAnimation is called.
        val animation = RotateAnimation(
            -20f, 20f, // 从 -20 度到 20 度
            Animation.RELATIVE_TO_SELF, 0.5f, // pivotX: 中心点 X 坐标 (相对)
            Animation.RELATIVE_TO_SELF, 0.5f  // pivotY: 中心点 Y 坐标 (相对)
        )
        animation.apply {
            duration = 100L         //设置动画持续时间
            repeatCount = Animation.INFINITE    //设置动画重复次数
            repeatMode = Animation.REVERSE  //设置动画重复模式
        }
        dataBinding.cleanFragmentGarbageIcon.startAnimation(animation)
        dataBinding.cleanFragmentScan.startAnimation()
        dataBinding.cleanFragmentGarbageButton.text = getString(R.string.stop_scan_text)
        dataBinding.cleanFragmentGarbageInfo.text = getString(R.string.garbage_scanning_text)
        // Each scanned file adds to totalSize. The UI is redrawn at most once every 50 ms; because
        // lastUpdateTime starts at 0, the first file redraws at once.
        GarbageScanner.getInstance(requireContext()).startScan(object : ScanListener {
            override fun onFileScanned(fileInfo: FileInfo) {
                totalSize += fileInfo.size
                val currentTime = System.currentTimeMillis()
                // 每50ms更新一次UI
                if (currentTime - lastUpdateTime >= 50) {
                    // 仅当totalSize超过阈值时才更新UI文本
                    if (totalSize > minGarbageSize && (activity != null)) {
                        dataBinding.cleanFragmentGarbageInfo.text = getString(
                            R.string.garbage_scanning_text2, fileInfo.path
                        )
                        // The first visible total replaces the shaking icon with the size text.
                        dataBinding.cleanFragmentGarbageIcon.clearAnimation()
                        dataBinding.cleanFragmentGarbageIcon.visibility = View.GONE
                        // The formatted total is split into a number (index 0) and a unit (index
                        // 1), which go to separate views.
                        val size = FileSizeFormatter.formatSizeParts(totalSize)
                        dataBinding.cleanFragmentGarbageSize.text = size[0]
                        dataBinding.cleanFragmentGarbageUnit.text = size[1]
                    }
                    // 更新上次更新时间
                    lastUpdateTime = System.currentTimeMillis()
                }
            }

            override fun onScanFinished(result: HashMap<String, ArrayList<FileInfo>>) {
                // Without an activity the result is dropped, and garbageMap keeps its earlier
                // contents.
                if (activity != null) {
                    resetAnimations()
                    // When the total is 1 byte or less, the animations stop and the labels go back
                    // to their start, so the user can scan again.
                    if (totalSize > minGarbageSize) {
                        val size = FileSizeFormatter.formatSizeParts(totalSize)
                        dataBinding.cleanFragmentGarbageSize.text = size[0]
                        dataBinding.cleanFragmentGarbageUnit.text = size[1]
                        dataBinding.cleanFragmentGarbageIcon.visibility = View.GONE
                        dataBinding.cleanFragmentGarbageInfo.text =
                            getString(R.string.look_detail_text)
                        dataBinding.cleanFragmentGarbageButton.text =
                            requireActivity().getString(R.string.clean_at_once_text)
                        // 为清理按钮添加缩放动画
                        dataBinding.cleanFragmentGarbageButton.scaleAnimal()
                        // Stored only here, so the detail page and cleanSelectedFiles work on the
                        // most recent scan that found garbage.
                        garbageMap = result
                        // 显示清理引导
                        lifecycleScope.launchWhenResumed {
                            // Deferred until the fragment is resumed, so a scan that ends in the
                            // background shows the guide on return.
                            GuideUtils.showCleanButtonGuide(
                                requireActivity(),
                                dataBinding.cleanFragmentGarbageButton
                            )
                        }
                    } else {
                        resetGarbageViewsState()
                    }
                }
            }
        })
    }

    /**
     * 停止扫描动画
     */
    private fun stopScanAnimation() {
        // Stopping does not change the button label here.
        GarbageScanner.getInstance(requireContext()).stopScan()
        resetAnimations()
    }

    /**
     *归位动画
     */
    private fun resetAnimations() {
        dataBinding.cleanFragmentGarbageIcon.clearAnimation()
        dataBinding.cleanFragmentCleanBall.clearAnimation()
        // INVISIBLE keeps the ball's layout space, so the views around it do not move when
        // scanning ends.
        dataBinding.cleanFragmentCleanBall.visibility = View.INVISIBLE
        dataBinding.cleanFragmentScan.start()
    }

    /**
     * 销毁回调
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
