/*
 * Counts down on the coin button's label each tick and, when time runs out, fires the owner's
 * get-coin callback as if the user had tapped it.
 */
package com.app.wlanpass.cover

import android.os.CountDownTimer
import android.widget.TextView

class CoinCoverCountdownTimer(private val textView: TextView, millisInFuture:Long, countDownInterval: Long, private val owner: CoinCoverView) : CountDownTimer(millisInFuture,countDownInterval){
    override fun onFinish() {
        owner.onGetCoinClick()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 4300 ms left shows as 4s.
        val s = millisUntilFinished/1000
        textView.text = "倒计时进入(${s}s)"

    }

}
