/*
 * Click handler for the close icon: it stops the shared countdown, if one started, then runs the
 * owner's close callback.
 */
package com.app.wlanpass.cover

import android.os.CountDownTimer
import android.view.View
import kotlin.jvm.internal.Ref

class CoinCoverCloseClickListener(private val timer:Ref.ObjectRef<CountDownTimer?>, private val owner: CoinCoverView) : View.OnClickListener{

    override fun onClick(view: View) {
        // The ref's element stays null when no timer was started, so cancel is skipped.
        timer.element?.cancel()
        owner.onCloseClick()
    }
}
