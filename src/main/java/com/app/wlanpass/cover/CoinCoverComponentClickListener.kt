/*
 * Click handler for the whole coin cover: it stops the shared countdown, if any, then runs the
 * owner's component callback.
 */
package com.app.wlanpass.cover

import android.os.CountDownTimer
import android.view.View
import kotlin.jvm.internal.Ref

class CoinCoverComponentClickListener(private val timer:Ref.ObjectRef<CountDownTimer?>, private val owner: CoinCoverView) : View.OnClickListener{

    override fun onClick(view: View) {
        timer.element?.cancel()
        owner.onComponentClick()
    }
}
