/*
 * A RecyclerView adapter that shows a list of IWifi entries as five kinds of rows, choosing each
 * row's kind from the string its item's type() returns. onCreateViewHolder inflates a layout per
 * kind, and onBindViewHolder dispatches on the holder class. The head row wires the clean, speed
 * and junk-scan shortcuts and a panel for the currently connected network. Ad, title and foot rows
 * get their own bindings, and other rows use CommonAdapter's binding plus click forwarding.
 * setListWithHead must put the head item first, because only position 0 can become a head row.
 */
package com.app.wlanpass.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.activity.CheckProtectActivity
import com.app.wlanpass.activity.FindDevicesActivity
import com.app.wlanpass.activity.HasShareResultActivity
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.activity.WifiDetailActivity
import com.app.wlanpass.cleanui.CleanFinishAdActivity
import com.app.wlanpass.cleanui.CleaningActivity
import com.app.wlanpass.cleanui.NetworkSpeedActivity
import com.app.wlanpass.cleanui.ScanGarbageActivity
import com.app.wlanpass.databinding.ItemAdBinding
import com.app.wlanpass.databinding.ItemFootBinding
import com.app.wlanpass.databinding.ItemTitleBinding
import com.app.wlanpass.databinding.ItemWifiBinding
import com.app.wlanpass.databinding.LayoutWifiTopBinding
import com.app.wlanpass.utils.AdManager
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.showInputPswDialog
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.WifiUtils
import com.yzytmac.commonlib.CommonAdapter
import com.yzytmac.commonlib.scaleAnimal
import java.util.Random
import kotlinx.coroutines.delay

/**
 * The incoming list is copied into a mutable list, so later insertions here do not touch the
 * caller's list.
 */
class WifiAdapter(
    context: Context,
    itemLayout: Int, brId: Int,
    list: List<IWifi>,
    onItemClick: ((view: View, position: Int, obj: IWifi) -> Unit)?
) : CommonAdapter<IWifi>(context, itemLayout, brId, list.toMutableList(), onItemClick) {

    /**
     * Replaces the whole list with a copy and prepends the optional head item at index 0, then
     * rebinds every row.
     */
    fun setListWithHead(list: List<IWifi>,headData: IWifi? = null) {
        this.list = list.toMutableList()
        headData?.let {
            this.list.add(0, it)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Maps type() to view types: head 0, title 2, ad 3, foot 4, anything else 1. A "head" item
        // that is not at position 0 becomes 1. For example, [head, title, wifi, ad, foot] gives 0,
        // 2, 1, 3, 4.
        return if (list[position].type()=="head" && position == 0) 0 else if (list[position].type()=="ad") 3 else if (list[position].type()=="title") 2 else if (list[position].type()=="foot") 4 else 1
    }

    class HeadViewHolder(headBinding: ViewDataBinding) :
        MyViewHolder(headBinding)

    class TitleViewHolder(titleBinding: ViewDataBinding) :
        MyViewHolder(titleBinding)

    class AdViewHolder(adBinding: ViewDataBinding) :
        MyViewHolder(adBinding)

    class FootViewHolder(footBinding: ViewDataBinding) :
        MyViewHolder(footBinding)

    /**
     * Holds the time of the last clean started from the head row, kept per adapter instance.
     * Because it starts at 0, the first click always passes the two-minute check.
     */
    private var lastCleanTime = 0L

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (holder is HeadViewHolder) {
            (holder.dataBinding as LayoutWifiTopBinding).apply {
                cleanView.setOnClickListener {
                    //距上次清理超过两分钟才重新清理，否则直接进入清理完成页
                    if (System.currentTimeMillis()-lastCleanTime >2*60*1000L){
                        // Random().nextInt(400) returns 0 to 399, so memory falls between 300 and
                        // 699 MB in bytes. For example, 100 gives 400 × 1024 × 1024 = 419,430,400.
                        val memory = (300 + Random().nextInt(400)) * 1024L * 1024L
                        CleaningActivity.start(context, memory, garbageList = ArrayList(), isSpeed = true)
                        //记录时间
                        lastCleanTime = System.currentTimeMillis()
                    }else{
                        CleanFinishAdActivity.launch(context, null, fromCharge = true)
                    }
                }
                speedView.setOnClickListener {
                    NetworkSpeedActivity.start(context)
                }
                garbageView.setOnClickListener {
                    ScanGarbageActivity.start(context)
                }

                // The connected network is searched for over every item, head and title rows
                // included.
                val connectingWifi =list.find { it.isConnected() }
                connectingWifi?.let {
                    wifiName.visibility = View.VISIBLE
                    wifiName.text = it.name().toString()
                    connectedFunLay.visibility = View.VISIBLE
                    connectedWifiView.setOnClickListener {
                        val detailWifi = connectingWifi
                        // Link speed is read when the panel is clicked, not when the row is bound,
                        // and is stored on the item as text ending in "Mbps".
                        detailWifi.setSpeed(WifiUtils.getConnectionInfo(context).linkSpeed.toString()+"Mbps")
                        WifiDetailActivity.start(context, detailWifi)
                    }
                    findDevicesView.setOnClickListener {
                        FindDevicesActivity.start(context, connectingWifi.name())
                    }
                    checkProtectView.setOnClickListener {
                        CheckProtectActivity.start(context, connectingWifi)
                    }
                    // A non-empty password marks the network as already shared, so the button
                    // opens the share result. Otherwise it opens the password input dialog.
                    if (!TextUtils.isEmpty(connectingWifi.psw())) {
                        connectedShare.text = " 已分享 "
                        connectedShare.setOnClickListener {
                            HasShareResultActivity.start(context,connectingWifi)
                        }
                    } else {
                        connectedShare.text = "  分享  "
                        connectedShare.setOnClickListener {
                            showInputPswDialog(context, connectingWifi, true)
                        }
                    }

                }?: run{
                    // INVISIBLE keeps the panel's space in the layout, so the head row's height
                    // stays the same.
                    connectedFunLay.visibility = View.INVISIBLE
                }

                (context as MainActivity).updateWifiTop(this)

                // Posting delays the guide calls until after the pending layout pass, so the head
                // views have been measured.
                root.post {
                    GuideUtils.showNextGuide(context as Activity, this)
                    GuideUtils.showNextGuideAfterSecond(context as Activity, this)
                }
            }
        } else if (holder is AdViewHolder) {
            (holder.dataBinding as ItemAdBinding).apply {
                AdManager.loadImageTextAd(
                    adContainer
                )
            }
        } else if (holder is TitleViewHolder) {
            (holder.dataBinding as ItemTitleBinding).apply {
                val title = list[position].name()
                this.title.text = title
                // The free-connect badge appears only on the title row whose text matches this
                // label. Any other title hides it with GONE.
                freeConnect.visibility=if(title=="免费WiFi") View.VISIBLE else View.GONE
                if(freeConnect.visibility == View.VISIBLE){
                    (context as MainActivity).lifecycleScope.launchWhenResumed {
                        delay(5000)
                        freeConnect.visibility = View.INVISIBLE
                    }
                }
            }
        }else if (holder is FootViewHolder) {
            (holder.dataBinding as ItemFootBinding).apply {
                image.scaleAnimal()
                image.setOnClickListener {
                    // The reward video is offered only when the adapter's context is MainActivity.
                    if(context is MainActivity){
                        (context as RewardBaseActivity<*, *>).showRewardVideo()
                    }

                }
            }
        }else {
            // The base binding runs first, and the click listeners below are added after it.
            super.onBindViewHolder(holder, position)
            (holder.dataBinding as ItemWifiBinding).apply {

                // The listener captures the position at bind time and reads the list entry at that
                // index when clicked.
                itemContent.setOnClickListener { v ->
                    onItemClick?.invoke(v, position, list[position])
                }
                // The more button reuses itemContent's click, so both paths reach the same
                // onItemClick callback.
                moreButton.setOnClickListener {
                    itemContent.performClick()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val holder =
            if (viewType == 0) {
                val headBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context), R.layout.layout_wifi_top, parent, false
                )
                HeadViewHolder(headBinding)
            } else if (viewType == 3){
                val adBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context), R.layout.item_ad, parent, false
                )
                AdViewHolder(adBinding)
            } else if (viewType == 2){
                val titleBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context), R.layout.item_title, parent, false
                )
                TitleViewHolder(titleBinding)
            } else if (viewType == 4){
                val footBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context), R.layout.item_foot, parent, false
                )
                FootViewHolder(footBinding)
            } else {
                // View type 1, and any other unmatched value, is handled by CommonAdapter.
                super.onCreateViewHolder(parent, viewType)
            }
        return holder
    }
}
