package com.app.wlanpass.fragment

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.wlanpass.BR
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.adapter.TaskAdapter
import com.app.wlanpass.databinding.FragmentTaskCenterBinding
import com.app.wlanpass.databinding.LayoutDailySignBinding
import com.app.wlanpass.redpack.RedpackActivity
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.reportWifiEvent
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.commonlib.VersionUtil
import com.yzytmac.commonlib.scaleAnimal
import com.yzytmac.http.CoinInfo
import com.yzytmac.http.HttpUtils

/**
 * Task screen that shows the user's coin balance, a task list from the server and cash-out entry
 * points. Each onResume pulls fresh coin info from MainActivity and reloads the task list, so both
 * refresh whenever the fragment returns to the foreground.
 */
class TaskCenterFragment : BaseFragment<FragmentTaskCenterBinding, BaseViewModel>(R.layout.fragment_task_center) {

    /**
     * Latest balance passed in through updateCoinInfo. It stays null until MainActivity supplies
     * one, and while it is null updateMoneyLayout leaves the labels as they are.
     */
    private var coinInfo: CoinInfo? = null
    private var signDialog: BaseDialog<LayoutDailySignBinding>? = null
    /**
     * Keeps the floating cash guide to at most one showing per fragment instance, even though
     * updateMoneyLayout runs on every resume.
     */
    private var freshManDone = false

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.taskBuy.setOnClickListener {
            val uri = Uri.parse("https://shop.example/buy?sid=113")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        dataBinding.taskGetCash.setOnClickListener {
            reportWifiEvent(requireContext(), "cashone")
            // When video rewards are allowed, the reward flow goes through MainActivity; otherwise
            // the redpack screen opens with the current coinInfo, which may still be null.
            if(AdConfig.isWatchVideoAllowed()) (requireActivity() as? MainActivity)?.showTaskReward()
            else RedpackActivity.start(requireActivity(),null, coinInfo)
        }
        dataBinding.taskGetCash.scaleAnimal()
        updateMoneyLayout()
        // The threshold converts 48dp to pixels using the system metrics; at density 3.0, for
        // example, the bar appears once scrollY passes 144 px.
        dataBinding.taskScroll.setOnScrollListener { _, scrollY, _, _ ->
            // show the money/coin bar once scrolled past 48dp
            dataBinding.taskMoneyCoinLay.isVisible = scrollY > TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics)
        }
         // This waits until the fragment is resumed, so MainActivity is told about the finished
         // guide only while the fragment is visible.
         lifecycleScope.launchWhenResumed {
             if(AppPreferences.isTaskGuideComplete){
                 (requireActivity() as? MainActivity)?.onTaskGuideComplete()
             }
        }
        (requireContext() as? MainActivity)?.onDailySignResult {
            updateSignDialog()
        }
    }

    /**
     * Fetches withdraw info and, on code 0, builds a new task adapter, replacing the previous one
     * on every resume. A non-zero code leaves the old list in place, and any exception is printed
     * and swallowed.
     */
    private fun loadTask(){
        lifecycleScope.launchWhenResumed {
            try {
                val response= HttpUtils.getApiService().getWithdrawInfo(DeviceUtil.getAid(requireContext())
                    ,WifiApp.app.getOAID(),"CT216", AdConfig.getProductId(),VersionUtil.getVersionCode(requireContext()))
                if(response.code==0){
                    val data = response.data
                    var tasks=data.list
                    // A user with no previous withdrawal counts as new: the first task is dropped
                    // from the list and the fresh-man image is shown in its place.
                    val freshMan = data.withdrew == 0
                    if(freshMan){
                        tasks=tasks.subList(1,tasks.size)
                        dataBinding.freshManIv.isVisible=true
                        dataBinding.freshManIv.setOnClickListener {
                            reportWifiEvent(requireContext(),"newcash")
                            (requireActivity() as? MainActivity)?.showFreshManReward()
                        }
                    }
                    val taskAdapter = TaskAdapter(requireContext(), R.layout.item_center_task_speed, BR.taskInfo, tasks) { _, position, _ ->
                        val stat = when (position) {
                            0 -> if(freshMan) "tasktwo" else "taskone"
                            1 -> if(freshMan) "taskthree" else "tasktwo"
                            2 -> if(freshMan) "taskfour" else "taskthree"
                            3 -> if(freshMan) "taskfive" else "taskfour"
                            else -> ""
                        }
                        reportWifiEvent(requireContext(),stat)
                        (requireActivity() as? MainActivity)?.showTaskReward()
                    }
                    dataBinding.taskRycView.run {
                        // Vertical scrolling is turned off so the list scrolls along with the
                        // surrounding taskScroll.
                        layoutManager = object : LinearLayoutManager(requireContext()) {
                            override fun canScrollVertically() =false
                        }
                        adapter=taskAdapter
                    }
                    dataBinding.redpackHand.scaleAnimal()
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    private fun updateMoneyLayout() {
        coinInfo?.run {
            // The amount is formatted to two decimals, so a total of 1.5 shows as 金额:1.50.
            dataBinding.taskCashNumber.text = String.format("金额:%.2f",info?.total_money)
            dataBinding.taskCashUnit.text = "金币:${info?.total_coin_num}"
            dataBinding.taskMoneyCoin.text=getString(R.string.my_cash_coin,info?.total_money,info?.total_coin_num)
            lifecycleScope.launchWhenResumed {
                // The guide waits until the clean guide is no longer needed. The flag is set
                // before posting, so a later resume cannot queue the guide again.
                if (!GuideUtils.isCleanGuideNeeded() && !freshManDone) {
                    freshManDone=true
                    // Posting delays the guide until the target view has been laid out, so its
                    // position can be measured.
                    dataBinding.taskGetCash.post {
                        activity?.run {
                            GuideUtils.showFloatGuide(this,dataBinding.taskGetCash,info?.total_money ?: 0f)
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches an open sign dialog to its signed state and turns the video button into one more
     * rewarded video; tapping it also closes the dialog.
     */
    private fun updateSignDialog() {
        signDialog?.run {
            dialogBinding.todaySign.isVisible =true
            dialogBinding.videoRewardTv.text="再看一个获得金币"
            dialogBinding.videoRewardLay.setOnClickListener {
                (this@TaskCenterFragment.activity as? MainActivity)?.showTaskReward()
                dismiss()
            }
        }
    }

    /**
     * Replaces the balance and redraws the labels; onResume calls it, and other classes can call
     * it too.
     */
    fun updateCoinInfo(coin: CoinInfo?) {
        coinInfo=coin
        updateMoneyLayout()
    }

    override fun onResume() {
        super.onResume()
        updateCoinInfo((requireActivity() as? MainActivity)?.loadCoinInfo())
        loadTask()
    }
}
