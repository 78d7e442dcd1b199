package com.app.wlanpass.activity

import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.Navigation
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityWifiSpeedUpBinding
import com.yzytmac.commonlib.BaseViewModel

class WifiSpeedUpActivity: BaseFullVideoActivity<ActivityWifiSpeedUpBinding, BaseViewModel>(R.layout.activity_wifi_speed_up) {


    private var wifiKey: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityWifiSpeedTitleBar, getString(R.string.wifi_speed_up))

        // The cast throws if the "wifi_key" extra is present but is not a String; a missing extra
        // leaves wifiKey null.
        wifiKey = intent?.extras?.get("wifi_key") as String?

        wifiKey?.let {
            val navController =
                Navigation.findNavController(this, R.id.wifi_speed_navigation)
            val navGraph = navController.graph
            val argument: NavArgument = NavArgument.Builder()
                .setDefaultValue(it)
                .build()
            // The key becomes a graph-wide default for "wifi_key"; the graph is set again so that
            // its start screen, built with the layout, is built anew and reads it.
            navGraph.addArgument("wifi_key", argument)
            navController.graph = navGraph
        }

    }
}
