/*
 * Plays a timed three-step speed-up sequence for the current network, then moves to the finish
 * screen. initView reads the network name from the navigation graph's argument default. setViews
 * fills in the three item rows and, inside a lifecycle coroutine, marks each one in progress and
 * then done, two seconds apart. The whole sequence takes about six seconds before navigating away.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.wlanpass.R
import com.app.wlanpass.databinding.FragmentWifiSpeedUpBinding
import com.app.wlanpass.databinding.WifiProcessItemBinding
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiSpeedUpFragment : BaseFragment<FragmentWifiSpeedUpBinding, BaseViewModel>(R.layout.fragment_wifi_speed_up) {

    /**
     * Null means no WiFi name was found; setViews then shows a fixed fallback label and uses the
     * mobile prefix for the signal row. Only this class can assign it.
     */
    var wifiKey: String? = null
        private set

    private fun bindItemText(binding: WifiProcessItemBinding, mainTitle: String, subTitle: String) {
        binding.wifiStatusMaintitle.text = mainTitle
        binding.wifiStatusItemSubtitle.text = subTitle
        binding.wifiStatusItemSubtitle.visibility = View.VISIBLE
    }

    // state: 0 = idle (icon hidden), 1 = in progress (spinning), 2 = done (check mark)
    private fun bindItemState(binding: WifiProcessItemBinding, state: Int) {
        // A state other than 0, 1 or 2 leaves the icon as it was.
        when (state) {
            0 -> {
                binding.wifiStatusIcon.visibility = View.INVISIBLE
                binding.wifiStatusIcon.clearAnimation()
            }
            1 -> {
                binding.wifiStatusIcon.visibility = View.VISIBLE
                binding.wifiStatusIcon.setImageResource(R.drawable.ic_jiazaiing49rf)
                binding.wifiStatusIcon.rotateAnimation()
            }
            2 -> {
                binding.wifiStatusIcon.visibility = View.VISIBLE
                binding.wifiStatusIcon.setImageResource(R.drawable.ic_gouimks)
                // Stops the spin that state 1 started, so the check mark shows still.
                binding.wifiStatusIcon.clearAnimation()
            }
        }
    }

    private fun setViews() {
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, so the
        // remaining delays and the final navigate don't run after that.
        lifecycleScope.launch {
            dataBinding.speedIconCircle.rotateAnimation()
            dataBinding.wifiName.text = wifiKey ?: "移动网络"
            val signalPrefix = if (wifiKey != null) "WiFi" else "移动"

            bindItemText(dataBinding.speedCleanMemory, getString(R.string.clean_memory), getString(R.string.clean_memory_sub))
            bindItemText(dataBinding.speedSignalEnhance, "$signalPrefix${getString(R.string.signal_enhance)}", getString(R.string.signal_enhance_sub))
            bindItemText(dataBinding.speedIntelligent, getString(R.string.speed_intelligent), getString(R.string.speed_intelligent_sub))

            // Rows advance strictly in order: each goes to state 1, waits 2000 ms, then goes to
            // state 2 before the next row starts, so the three rows take 6000 ms in total.
            bindItemState(dataBinding.speedCleanMemory, 1)
            delay(2000)
            bindItemState(dataBinding.speedCleanMemory, 2)

            bindItemState(dataBinding.speedSignalEnhance, 1)
            delay(2000)
            bindItemState(dataBinding.speedSignalEnhance, 2)

            bindItemState(dataBinding.speedIntelligent, 1)
            delay(2000)
            bindItemState(dataBinding.speedIntelligent, 2)

            // Stops the central spin before leaving this screen.
            dataBinding.speedIconCircle.clearAnimation()

            findNavController().navigate(R.id.wifi_speed_finish_fragment)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The connected network's name is passed as the default value of the graph's "wifi_key" argument
        val graph = findNavController().graph
        val argument = graph.arguments["wifi_key"]
        // A missing argument, or a default that is not a String, yields null through the safe
        // cast.
        wifiKey = argument?.defaultValue as? String
        // This call must follow the assignment, because setViews reads wifiKey straight away.
        setViews()
    }
}
