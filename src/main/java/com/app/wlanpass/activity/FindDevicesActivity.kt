/*
 * Scans the current network for connected devices and shows a running count. initView reads the
 * network name, loads a banner ad when inside ads are allowed, registers this activity as the
 * scanner's listener and starts the scan. Each onDeviceFound callback refreshes the count, and
 * onScanComplete either forwards the list to DevicesActivity or leaves the final count on screen.
 * The scanner is stopped when the activity is destroyed.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityFindDevicesBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.lib.wifimanager.Device
import com.lib.wifimanager.OnWifiDeviceScanListener
import com.lib.wifimanager.WifiDeviceScanner
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation

class FindDevicesActivity : BaseActivity<ActivityFindDevicesBinding, BaseViewModel>(R.layout.activity_find_devices),
    OnWifiDeviceScanListener {

    private var scanner: WifiDeviceScanner? = null
    private var wifiName = ""

    /**
     * With at least one device, the list is copied into a new ArrayList and handed to
     * DevicesActivity with the network name, and this screen closes; a null or empty result keeps
     * the screen open showing 0.
     */
    override fun onScanComplete(devices: MutableList<Device>?) {
        dataBinding.mainTv.text = getString(R.string.scan_device_result, wifiName, devices?.size ?: 0)
        if (!devices.isNullOrEmpty()) {
            DevicesActivity.start(this, ArrayList<Device>().also {
                it.addAll(devices)
            }, wifiName)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "连上设备")
        // Reads the key written by start, and a missing name becomes an empty string.
        wifiName = intent?.getStringExtra("wifi_name_key") ?: ""
        if (AdConfig.isInsideAdAllowed()){
            AdManager.loadBannerAd(dataBinding.adContainer)
        }
        scanner = WifiDeviceScanner(this@FindDevicesActivity)
        scanner?.setListener(this)
        scanner?.startScan()
        dataBinding.roundIv.rotateAnimation()
        dataBinding.mainTv.text = getString(R.string.scan_device_result, wifiName, 0)
    }

    override fun onDeviceFound(device: Device?, devices: MutableList<Device>?) {
        dataBinding.mainTv.text = getString(R.string.scan_device_result, wifiName, devices?.size ?: 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        scanner?.stop()
    }

    companion object {
        fun start(context: Context, wifiName: String?) {
            Intent(context, FindDevicesActivity::class.java).apply {
                putExtra("wifi_name_key", wifiName)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
