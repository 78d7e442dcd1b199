/*
 * Builds the withdraw-style guide piece that shows a price, a coin button and a close icon, each
 * wired to its own callback. One CountDownTimer ref is shared by the timer and the three click
 * listeners, so any click first cancels the countdown and its callback cannot fire a second
 * action. If the timer is allowed to reach its end, it triggers the get-coin path by itself.
 */
package com.app.wlanpass.cover

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.wlanpass.R
import com.app.wlanpass.utils.AdConfig
import com.binioter.guideview.Component
import com.yzytmac.commonlib.scaleAnimal
import kotlin.jvm.internal.Ref

class CoinCoverView(
    private val price: Float,
    val onComponentClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val onGetCoinClick: () -> Unit
) : Component {

    override fun getView(inflater: LayoutInflater?): View {
        val view = inflater?.inflate(R.layout.cover_withdraw_layout, null)

        view?.let {
            val coinTV = it.findViewById<TextView>(R.id.cover_task_bye)
            // Shared with the click listeners so any click can stop the countdown
            val countdown = Ref.ObjectRef<CountDownTimer?>()
            // When video watching is not allowed, no timer is created and the button keeps its
            // layout text.
            if (AdConfig.isWatchVideoAllowed()){
                // Five seconds at one-second ticks. start() returns the timer itself, which is
                // what gets stored for cancelling.
                countdown.element = CoinCoverCountdownTimer(coinTV , 5000,1000,this).start()
            }

            // The Float is shown with Kotlin's default formatting, so 1.5f reads "¥ 1.5".
            it.findViewById<TextView>(R.id.cover_task_des).text = "¥ ${price}"
            val getCoinTV = it.findViewById<TextView>(R.id.cover_task_get_coin)
            getCoinTV.scaleAnimal()

            // The same TextView shows the countdown and also acts as the get-coin button.
            coinTV.setOnClickListener(CoinCoverGetCoinClickListener(countdown,this))
            it.findViewById<ImageView>(R.id.close).setOnClickListener(CoinCoverCloseClickListener(countdown,this))
            // Taps on the coin button or close icon are handled by their own listeners. Taps
            // anywhere else reach this root handler.
            it.setOnClickListener (CoinCoverComponentClickListener(countdown,this))
        }

        return view!!
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getAnchor(): Int {
        return 4
    }

}
