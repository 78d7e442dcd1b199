/*
 * Lists the devices found on a network, with a summary line and an optional image-text ad. start
 * packs the device list and the network name into the intent. initView unpacks them, binds a
 * DevicesAdapter over the list and formats the count text.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.wlanpass.BR
import com.app.wlanpass.R
import com.app.wlanpass.adapter.DevicesAdapter
import com.app.wlanpass.databinding.ActivityDevicesBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdManager
import com.lib.wifimanager.Device
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

class DevicesActivity : BaseActivity<ActivityDevicesBinding, BaseViewModel>(R.layout.activity_devices) {
    companion object {
        fun start(context: Context, devices: ArrayList<Device>?, wifiName: String?) {
            val intent = Intent(context, DevicesActivity::class.java)
            // The list is passed as a Serializable extra, and the "devices_key" name must match
            // the read in initView.
            intent.putExtra("devices_key", devices)
            intent.putExtra("wifi_name_key", wifiName)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "连上设备")

        // A missing or non-ArrayList extra gives null, which skips the list and the summary. The
        // element type is not checked by this cast.
        val devices = intent?.getSerializableExtra("devices_key") as? ArrayList<Device>
        // A missing name becomes an empty string, so the format below still receives a value.
        val wifiName = intent?.getStringExtra("wifi_name_key") ?: ""

        if (devices != null) {
            val adapter = DevicesAdapter(this, R.layout.item_device, BR.device, devices)
            dataBinding.devicesRycView.layoutManager = LinearLayoutManager(this)
            dataBinding.devicesRycView.adapter = adapter
            val text = getString(R.string.scan_device_result)
            // The resource's placeholders are filled with the network name and the count, in that
            // order. For example, a list of 3 devices passes 3.
            val format = String.format(text, wifiName, devices.size)
            dataBinding.deviceSum.text = format
        }

        if (AdConfig.isInsideAdAllowed()) {
            AdManager.loadImageTextAd(dataBinding.adContainer)
        }
    }
}
