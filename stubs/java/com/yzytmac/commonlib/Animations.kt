// Stand-in for commonlib's view animations (com.yzytmac.commonlib), which no registry serves: an
// endless spin, an endless pulse and an endless up-and-down move as extensions. They are view
// animations, so clearAnimation() stops them.
package com.yzytmac.commonlib

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/** Turns the view round its centre once every [duration] ms, until cleared. */
fun View.rotateAnimation(duration: Long = 1000L) {
    val animation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )
    animation.duration = duration
    animation.interpolator = LinearInterpolator()
    animation.repeatCount = Animation.INFINITE
    startAnimation(animation)
}

/** Grows the view by a tenth and back, every [duration] ms each way, until cleared. */
fun View.scaleAnimal(duration: Long = 600L) {
    val animation = ScaleAnimation(
        1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )
    animation.duration = duration
    animation.repeatCount = Animation.INFINITE
    animation.repeatMode = Animation.REVERSE
    startAnimation(animation)
}

/** Moves the view from [fromY] down by [distance] px and back, [duration] ms each way, until cleared. */
fun View.upDownAnimation(duration: Long = 1000L, fromY: Float = 0f, distance: Int = 100) {
    val animation = TranslateAnimation(0f, 0f, fromY, fromY + distance)
    animation.duration = duration
    animation.interpolator = LinearInterpolator()
    animation.repeatCount = Animation.INFINITE
    animation.repeatMode = Animation.REVERSE
    startAnimation(animation)
}
