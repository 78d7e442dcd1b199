/*
 * Click handler for the coin button: it cancels any running countdown before running the owner's
 * get-coin callback.
 */
package com.app.wlanpass.cover

import android.os.CountDownTimer
import android.view.View
import kotlin.jvm.internal.Ref

class CoinCoverGetCoinClickListener(private val timer:Ref.ObjectRef<CountDownTimer?>, private val owner: CoinCoverView) : View.OnClickListener{

    override fun onClick(view: View) {
        timer.element?.cancel()
        owner.onGetCoinClick()
    }
}
