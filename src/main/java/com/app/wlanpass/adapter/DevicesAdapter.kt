/*
 * Shows Device items through the shared CommonAdapter, which receives a mutable copy of the given
 * list.
 */
package com.app.wlanpass.adapter

import android.content.Context
import com.lib.wifimanager.Device
import com.yzytmac.commonlib.CommonAdapter

class DevicesAdapter(
    context: Context,
    itemLayout: Int,
    brId: Int,
    list: List<Device>,
) : CommonAdapter<Device>(
    context, itemLayout, brId,list.toMutableList()
)
