/*
 * Hosts the app's main screen: a ViewPager2 of up to five tab fragments tied to a TabLayout. The
 * pager pages, icons, titles and tags are kept as parallel lists that filterList trims by ad
 * switches before the adapter and mediator read them. Intent extras choose the starting tab and
 * can start a reward video. The class also fills the Wi-Fi status card with a ping-based delay,
 * shows the red-pack withdraw dialog, turns the back key into guide dismissal or an exit dialog,
 * and moves between tabs as guides finish. selectedTab is the shared state that tab listeners,
 * dialogs and guide code read and write.
 */
package com.app.wlanpass.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.wlanpass.BR
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.adapter.WithdrawAdapter
import com.app.wlanpass.cleanui.ByeActivity
import com.app.wlanpass.databinding.ActivityMainBinding
import com.app.wlanpass.databinding.DialogExitBinding
import com.app.wlanpass.databinding.LayoutWifiTopBinding
import com.app.wlanpass.databinding.PopwindowRedpackBinding
import com.app.wlanpass.ext.getColorCompat
import com.app.wlanpass.fragment.CleanFragment
import com.app.wlanpass.fragment.MineFragment
import com.app.wlanpass.fragment.NewsFragment
import com.app.wlanpass.fragment.TaskCenterFragment
import com.app.wlanpass.fragment.WifiFragment
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.ApiClient
import com.app.wlanpass.utils.AppDataStore
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.DialogConfig
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.Logger
import com.app.wlanpass.utils.NetworkStateUtils
import com.app.wlanpass.utils.reportWifiEvent
import com.app.wlanpass.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lib.wifimanager.IWifi
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.commonlib.VersionUtil
import com.yzytmac.commonlib.scaleAnimal
import com.yzytmac.http.HttpUtils
import com.yzytmac.pushlib.PushLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.URI
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The type arguments bind the generated binding for R.layout.activity_main and the MainViewModel.
 */
class MainActivity : RewardBaseActivity<ActivityMainBinding, MainViewModel>(R.layout.activity_main) {

    /**
     * Holds the last network picked in the Wi-Fi tab; only the select listener set in initView
     * writes it.
     */
    private var currentWifi: IWifi? = null
    /**
     * Index into the filtered lists, so it always names a position among the remaining tabs. The
     * red-pack dialog reads it to decide whether to scroll the Wi-Fi list, and showGuideTab reads
     * it to skip reselecting.
     */
    private var selectedTab = 0
    private var exitDialog: BaseDialog<DialogExitBinding>? = null
    /**
     * Stays 0 here; it is the fallback tab for filterList and for a null tab in onTabSelected.
     */
    private var tabPosition = 0
    /**
     * The Wi-Fi and task fragments are fields so that refreshFragments and showGuideTab reach the
     * same instances that the pager shows.
     */
    private val wifiFragment = WifiFragment()
    private val taskCenterFragment = TaskCenterFragment()
    /**
     * Index i in this list, both icon lists, tabTitleList and tabTagList describes one tab.
     * filterList removes the same positions from each, so they stay aligned.
     */
    private val fragmentList = mutableListOf<Fragment>(
        wifiFragment,
        taskCenterFragment,
        NewsFragment(),
        CleanFragment(),
        MineFragment()
    )

    private val selectedIconList = mutableListOf(
        R.drawable.tab_wifi_on,
        R.drawable.tab_quzhuanqian_on,
        R.drawable.tab_kanzixun_on,
        R.drawable.tab_qingli_selected,
        R.drawable.tab_wode893d9_on
    )
    private val unSelectedIconList = mutableListOf(
        R.drawable.tab_wifi_off,
        R.drawable.tab_quzhuanqian_off,
        R.drawable.tab_kanzixun_off,
        R.drawable.tab_qingli_normal,
        R.drawable.tab_wode893d9_off
    )
    /**
     * Lazy because resources can only be read once the activity is attached; its first use is in
     * initView.
     */
    private val tabTitleList by lazy {
        resources.getStringArray(R.array.tabs).toMutableList()
    }
    /**
     * Tab tags, trimmed in step with the other lists.
     */
    private val tabTagList = mutableListOf<String>("shouye", "qzq", "kzx", "fanxian", "wode")

    /**
     * current_index arrives as a string. When it is absent, the current selectedTab is kept; "3"
     * selects the fourth remaining tab. A non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    private fun doIntent(intent: Intent?) {
        selectedTab = Integer.parseInt(intent?.extras?.getString("current_index") ?: selectedTab.toString())
        Logger.log("doIntent current_index: $selectedTab")
        selectTab(selectedTab)
        intent?.extras?.getString("show_redpack")?.toBoolean()
        // toBoolean is true only for "true", ignoring case; any other value or no extra means no
        // video.
        val isShowVideo = intent?.extras?.getString("show_video")?.toBoolean() ?: false
        Logger.log("doIntent isShowVideo: $isShowVideo")
        if (isShowVideo) {
            showRewardVideo()
        }
    }

    /**
     * Each pending guide takes one back press: it is marked complete and dismissed, and the press
     * goes no further. Only when no guide is pending does back lead to the exit dialog or the bye
     * screen.
     */
    override fun onBackPressed() {
        if (GuideUtils.isTaskGuideNeeded()) {
            AppPreferences.setTaskGuideComplete(true)
            GuideUtils.currentGuide?.dismiss()
            return
        }
        if (GuideUtils.isCleanGuideNeeded()) {
            AppPreferences.setCleanGuideComplete(true)
            GuideUtils.currentGuide?.dismiss()
            return
        }
        if (GuideUtils.isScanGuideNeeded()) {
            AppPreferences.setScanGuideComplete(true)
            GuideUtils.currentGuide?.dismiss()
            return
        }

        if (AdConfig.isWatchVideoAllowed()) {
            showExitDialog()
        } else {
            goToBye()
        }
    }

    /**
     * When videos are allowed, this activity finishes as ByeActivity starts. Otherwise it stays
     * underneath and finishes only when exitEvent posts "exit".
     */
    private fun goToBye() {
        if (AdConfig.isWatchVideoAllowed()) {
            startActivityAndFinish(ByeActivity::class.java)
        } else {
            startActivity(Intent(this@MainActivity, ByeActivity::class.java))
        }
        AppDataStore.exitEvent.observe(this) {
            if (it == "exit") {
                // Clearing the value first stops a later observer from reading the same "exit"
                // again.
                AppDataStore.exitEvent.value = null
                finish()
            }
        }
    }

    /**
     * With inside ads allowed but no Baidu id, index 2 (news) goes, leaving Wi-Fi, task, clean and
     * mine. With inside ads off, index 1 is removed twice, dropping task and then news, leaving
     * Wi-Fi, clean and mine. Every call also resets selectedTab to tabPosition, 0.
     */
    private fun filterList(list: MutableList<out Any>) { // 根据广告开关移除对应的标签页
        if (AdConfig.isInsideAdAllowed()) {
            if (!AdConfig.hasBaiduAppsId()) {
                list.removeAt(2)
            }
        } else {
            list.removeAt(1)
            list.removeAt(1)
        }
        selectedTab = tabPosition
    }

    /**
     * Builds a new dialog on each call. The dialog's back key and the cancel button both lead to
     * goToBye; only the go button plays a reward video instead.
     */
    private fun showExitDialog() {
        exitDialog = BaseDialog(this, R.layout.dialog_exit, DialogConfig.getDialogStyle())
        exitDialog?.let { dialog ->
            dialog.setKeyDown {
                dialog.dismiss()
                goToBye()
            }
            dialog.dialogBinding.cancelButton.setOnClickListener {
                reportWifiEvent(this@MainActivity, "comeagain")
                dialog.dismiss()
                goToBye()
            }
            dialog.dialogBinding.goButton.setOnClickListener {
                reportWifiEvent(this@MainActivity, "go")
                dialog.dismiss()
                showRewardVideo()
            }
            dialog.show()
        }
    }

    override fun initData() {
        refreshFragments()
    }

    /**
     * After the base class credits a reward, a "sign" reward also runs the callback from
     * onDailySignResult; both fragments then get fresh coin info.
     */
    override fun updateCoinInfo(rewardType: String) {
        super.updateCoinInfo(rewardType)
        if (rewardType == "sign") dailySignResult?.invoke()
        refreshFragments()
    }

    private fun refreshFragments() {
        // loadCoinInfo is called once per fragment, so each fragment gets its own result.
        wifiFragment.syncWith(loadCoinInfo())
        taskCenterFragment.updateCoinInfo(loadCoinInfo())
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppPreferences.markEventDone("first_in_main")

        if (AdConfig.isOutsideWindowAllowed()) {
            PushLib.requestOppoNotificationPermission(this)
        }

        // Must run before the adapter and mediator are built, because both index these lists by
        // tab position.
        filterList(fragmentList)
        filterList(selectedIconList)
        filterList(unSelectedIconList)
        filterList(tabTitleList)
        filterList(tabTagList)
        //viewPager2控制类
        dataBinding.mainViewpager.adapter = object : FragmentStateAdapter(this) {
            // Returns the same fragment instances each time, rather than building new ones.
            override fun getItemCount() = fragmentList.size

            override fun createFragment(position: Int) = fragmentList[position]
        }
        // Keeping every page offscreen keeps all fragments alive. With swiping off, only the tabs
        // change pages.
        dataBinding.mainViewpager.offscreenPageLimit = fragmentList.size
        dataBinding.mainViewpager.isUserInputEnabled = false
        //绑定TabLayout + ViewPager
        TabLayoutMediator(
            dataBinding.tabLayout,
            dataBinding.mainViewpager,
            false,
            false
        ) { tab, position ->
            tab.setCustomView(R.layout.main_tab_layout)
            // At attach time selectedTab is 0 (filterList reset it), so the first tab starts with
            // the "on" icon.
            tab.view.findViewById<ImageView>(R.id.icon)
                .setImageResource(if (position == selectedTab) selectedIconList[position] else unSelectedIconList[position])
            tab.view.findViewById<TextView>(R.id.title).run {
                text = tabTitleList[position]
                // The "去赚钱" title keeps its red colour whether or not it is selected; other titles
                // switch between primary and normal colour.
                if ("去赚钱" == text) {
                    setTextColor(getColorCompat(this@MainActivity, R.color.colorRedTabText))
                } else {
                    setTextColor(getColorCompat(this@MainActivity, if (position == selectedTab) R.color.colorPrimary else R.color.normal_text_color))
                }
            }
        }.attach()
        dataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Records the new tab before redrawing, so later reads of selectedTab see the
                // current page.
                selectedTab = tab?.position ?: tabPosition
                updateTabView(tab, selectedTab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Redraws the old tab at its own position; tab.isSelected is now false, so it gets
                // the "off" icon.
                updateTabView(tab, tab?.position ?: 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Selects the starting tab through the TabLayout so the listener and the pager follow it.
        val tabAt = dataBinding.tabLayout.getTabAt(selectedTab)
        tabAt?.select()

        wifiFragment.setOnWifiSelectListener {
            currentWifi = it
            if (selectedTab == tabPosition) {

            }
        }
        // Handled last, so an intent's current_index overrides the default tab chosen above.
        doIntent(intent)
    }

    /**
     * Uses the same rules as the mediator, but reads tab.isSelected instead of selectedTab, so it
     * also works for the tab being unselected.
     */
    fun updateTabView(tab: TabLayout.Tab?, index: Int) {
        if (tab != null) {
            tab.view.findViewById<ImageView>(R.id.icon)
                .setImageResource(if (tab.isSelected) selectedIconList[index] else unSelectedIconList[index])
            tab.view.findViewById<TextView>(R.id.title).run {
                text = tabTitleList[index]
                if ("去赚钱" == text) {
                    setTextColor(getColorCompat(this@MainActivity, R.color.colorRedTabText))
                } else {
                    setTextColor(getColorCompat(this@MainActivity, if (tab.isSelected) R.color.colorPrimary else R.color.normal_text_color))
                }
            }
        }
    }

    fun updateWifiTop(binding: LayoutWifiTopBinding) {
        // 0 means no network, 1 means Wi-Fi and 2 means mobile data. Only a non-zero type fills
        // the figures below with numbers; 0 shows "--".
        val connectedType =
            when {
                NetworkStateUtils.isNetworkAvailable(this@MainActivity) -> {
                    if (!NetworkStateUtils.isWifiConnected(this@MainActivity)) {
                        binding.wifiIcon.setBackgroundResource(R.drawable.four_g_icon)
                        binding.wifiStatus.text = "网络已连接"
                        binding.wifiName.text = "4G数据流量"
                        2
                    } else {
                        binding.wifiStatus.text = "WiFi已连接"
                        1
                    }
                }
                else -> {
                    binding.wifiName.text = ""
                    if (!NetworkStateUtils.isWifiEnabled(this@MainActivity)) {
                        binding.wifiStatus.text = "WiFi已关闭"
                    } else {
                        binding.wifiStatus.text = "无网络"
                    }
                    0
                }
            }
        // A random 10–30 figure shows first; the ping result below replaces it when it arrives.
        binding.wifiDelay.text =
            "优化延时：${if (connectedType != 0) (10..30).random() else "--"}ms"
        binding.wifiOptimizeDelay.text =
            "优化延时：${if (connectedType != 0) (20..40).random() else "--"}%"
        // Runs ping five times against the speed-test host in a shell on the IO dispatcher, then
        // writes the average back on the main thread.
        lifecycleScope.launch {
            try {
                val host = URI(ApiClient.speedTestUrl).host
                val ips = withContext(Dispatchers.IO) {
                    val process = Runtime.getRuntime().exec("sh")
                    val inputStream = process.inputStream
                    val outputStream = DataOutputStream(process.outputStream)

                    // 执行 ping 命令
                    val pingCommand = "ping -c 5 $host\n"
                    outputStream.writeBytes(pingCommand)
                    // Closing stdin lets the shell exit once ping is done.
                    outputStream.close()

                    try {
                        // 读取结果
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        var totalDelay = 0
                        var successfulPings = 0

                        // Reads only the first five output lines. The first line is ping's header
                        // without "time=", so at most four replies are counted. For a line ending
                        // "time=23.4 ms", the substring "23.4 " becomes 23. Replies of 23, 25, 30
                        // and 22 give 100/4 = 25.
                        repeat(5) {
                            val line = reader.readLine().trim()
                            if (line.contains("time=") && line.contains("ms")) {
                                val delayStart = line.indexOf("time=") + 5
                                val delayEnd = line.indexOf("ms")
                                val delayString = line.substring(delayStart, delayEnd)
                                totalDelay += delayString.trim().toDouble().toInt()
                                successfulPings++
                            }
                        }
                        (totalDelay / successfulPings).toString()
                    } finally {
                        // The shell process is destroyed even when parsing throws.
                        process.destroy()
                    }
                }
                binding.wifiDelay.text = "网络延时：${ips}ms"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.wifiAdvance.text =
            "提高稳定性：${if (connectedType != 0) (20..50).random() else "--"}%"
    }

    /**
     * Fetches withdraw info and either scrolls the Wi-Fi list or shows the red-pack dialog.
     * Nothing runs when inside ads are off.
     */
    fun showVideoRewardDialog() {

        if (!AdConfig.isInsideAdAllowed()) {
            return
        }
        // The block waits until the activity is resumed, so the dialog never opens over a stopped
        // screen.
        lifecycleScope.launchWhenResumed {
            try {
                val response = HttpUtils.getApiService().getWithdrawInfo(
                    DeviceUtil.getAid(this@MainActivity),
                    WifiApp.app.getOAID(),
                    "CT216",
                    AdConfig.getProductId(),
                    VersionUtil.getVersionCode(this@MainActivity)
                )
                // A non-zero code shows nothing.
                if (response!!.code == 0) {
                    val list = response.data.list
                    // isShow stays true only if every entry has state 2, including an empty list.
                    // In that case no dialog opens, and the Wi-Fi list scrolls up when its tab is
                    // current.
                    var isShow = true
                    list.forEach {
                        if (it.state != 2) {
                            isShow = false
                        }
                    }
                    if (isShow) {
                        if (selectedTab == 0) {
                            wifiFragment.scrollToTop()
                        }
                        return@launchWhenResumed
                    }
                    val dialog =
                        BaseDialog<PopwindowRedpackBinding>(this@MainActivity, R.layout.popwindow_redpack)
                    dialog.dialogBinding.redpackMoney.text = response.data.now_money.toString()
                    // withdrew == 0 picks the newcomer layout with its own button and a native ad.
                    // Otherwise the returning-user layout lists the withdraw tasks.
                    if (response.data.withdrew == 0) {
                        dialog.dialogBinding.freshManLayout.visibility = View.VISIBLE
                        dialog.dialogBinding.oldManLayout.visibility = View.GONE
                        dialog.dialogBinding.redpackButton.setOnClickListener {
                            reportWifiEvent(this@MainActivity, "clickbutton")
                            dialog.dismiss()
                            showRewardVideo()
                        }
                        dialog.dialogBinding.redpackRuleTxt.text = getString(R.string.task_con_text, response.data.now_money)
                        AdManager.loadNativeBigImageAd(dialog.dialogBinding.adContainer)
                        dialog.dialogBinding.freshManHand.scaleAnimal()
                    } else {
                        dialog.dialogBinding.freshManLayout.visibility = View.GONE
                        dialog.dialogBinding.oldManLayout.visibility = View.VISIBLE
                        dialog.dialogBinding.redpackRuleTxt.text = getString(R.string.task_rule_text, response.data.origin_money)
                        // A click on any row closes the dialog and plays a reward video.
                        val withdrawAdapter = WithdrawAdapter(this@MainActivity, R.layout.item_task_speed, BR.taskInfo, list) { _, _, _ ->
                            dialog.dismiss()
                            showRewardVideo()
                        }
                        dialog.dialogBinding.taskRycView.apply {
                            // Vertical scrolling is turned off, so the list shows inside the
                            // dialog without scrolling on its own.
                            layoutManager = object : LinearLayoutManager(this@MainActivity) {
                                override fun canScrollVertically(): Boolean {
                                    return false
                                }
                            }
                            adapter = withdrawAdapter
                        }
                        dialog.dialogBinding.redpackHand.scaleAnimal()
                    }
                    dialog.dialogBinding.closeButton.setOnClickListener {
                        reportWifiEvent(this@MainActivity, "closesplash")
                        dialog.dismiss()
                        if (selectedTab == 0) {
                            wifiFragment.scrollToTop()
                        }
                    }
                    if (AdConfig.isWatchVideoAllowed()) {
                        // Counts down 5 seconds in 1-second ticks, showing the whole seconds left,
                        // then closes the dialog and plays a video by itself.
                        val timer = object : CountDownTimer(5000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                dialog.dialogBinding.redpackBottomText.text = "倒计时进入(${millisUntilFinished/1000}s)"
                            }

                            override fun onFinish() {
                                dialog.dismiss()
                                showRewardVideo()
                            }
                        }.start()
                        // Any dismissal cancels the timer, so closing the dialog by hand stops the
                        // automatic video.
                        dialog.setOnDismissListener {
                            timer.cancel()
                        }
                    }
                    // Not cancellable, so only the buttons, a list row or the timer close it.
                    dialog.setCancelable(false)
                    dialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun selectTab(index: Int) {
        dataBinding.tabLayout.selectTab(dataBinding.tabLayout.getTabAt(index))
    }

    /**
     * Set through onDailySignResult; updateCoinInfo runs it after a "sign" reward.
     */
    private var dailySignResult: (() -> Unit)? = null

    /** [result] runs each time a daily-sign reward has been credited here. */
    fun onDailySignResult(result: () -> Unit) {
        dailySignResult = result
    }

    /** The reward a Wi-Fi dialog offers: a reward video. */
    fun showReward() {
        showRewardVideo()
    }

    /** A task of the task tab (get cash, a video task, one more sign video): a reward video. */
    fun showTaskReward() {
        showRewardVideo()
    }

    /** The newcomer's reward: the same red-pack dialog the home screen offers. */
    fun showFreshManReward() = showVideoRewardDialog()

    /**
     * The guides run tab after tab: the first round on the Wi-Fi tab, the scan guide and then (after
     * a scan) the clean guide on the clean tab, and last the task guide on the task tab, whose
     * coin info it needs. A tab whose guide is done, or the clean guide when it closes, calls one
     * of these three; they select the tab of the next guide not done yet.
     */
    fun onTaskGuideComplete() = showGuideTab()

    /**
     * Called when the clean guide closes; it moves on the same way.
     */
    fun onCleanGuideDismissed() = showGuideTab()

    /**
     * Does nothing until the first guide is done. A pending scan guide points to the clean tab. A
     * pending clean guide points nowhere, because it runs on the clean tab already. A pending task
     * guide points to the task tab, but only once coin info exists. indexOf returns -1 for null or
     * a filtered-out fragment, so no tab changes then.
     */
    fun showGuideTab() {
        if (!GuideUtils.isFirstGuideComplete()) return
        val next = when {
            !AppPreferences.isScanGuideComplete() -> fragmentList.firstOrNull { it is CleanFragment }
            !AppPreferences.isCleanGuideComplete() -> null
            !AppPreferences.isTaskGuideComplete && loadCoinInfo() != null -> taskCenterFragment
            else -> null
        }
        val index = fragmentList.indexOf(next)
        if (index >= 0 && index != selectedTab) selectTab(index)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful result for request 23 restarts the app through SplashActivity and closes
        // this screen.
        if (requestCode == 23) {
            if (resultCode == Activity.RESULT_OK) {
                startActivity(Intent(this@MainActivity, SplashActivity::class.java))
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        Logger.log("doIntent onNewIntent")
        // Replaces the stored intent so that later getIntent calls see the new extras.
        setIntent(intent)

        doIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Preloads ads each time the screen resumes, but only while inside ads are allowed; the
        // same switch marks the app as in use.
        if (AdConfig.isInsideAdAllowed()) {
            AdManager.preloadFullVideo(this)
            loadRewardAd()
            AppPreferences.setInApp(true)
        }
    }
}
