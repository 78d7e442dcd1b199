/*
 * Stand-in for the ad SDK's splash screen base, com.sant.libs.sdk.AbstractSplashActivity, which no
 * registry serves. It is no ad service: when the countdown starts (on the first resume, unless a
 * subclass holds onCountingDown back) it lays a plain placeholder over the screen where the splash
 * ad goes, reports it to onAdShow, and jumps to the next screen after waitTime.
 */
package com.sant.libs.sdk

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * [next] is the screen the default [onJump] starts. option1/option2 and [timeout] (how long the real
 * service waits for an ad) change nothing here: the placeholder is there at once.
 */
abstract class AbstractSplashActivity(
    private val posId: String,
    private val next: Class<*>,
    option1: Boolean,
    option2: Boolean = false,
    isMoBrain: Boolean = false,
    private val waitTime: Long = 3000L,
    timeout: Long = 5000L
) : Activity() {
    private val main = Handler(Looper.getMainLooper())
    private var started = false
    private var jumped = false

    override fun onResume() {
        super.onResume()
        if (!started) {
            started = true
            onCountingDown()
        }
    }

    /** Shows the placeholder ad, reports it and schedules the jump. */
    open fun onCountingDown() {
        val ad = TextView(this).apply {
            text = "AD"
            textSize = 32f
            gravity = Gravity.CENTER
            setTextColor(Color.DKGRAY)
            setBackgroundColor(Color.LTGRAY)
        }
        addContentView(ad, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        onAdShow(0, posId, "0")
        main.postDelayed({ performJumping() }, waitTime)
    }

    open fun onAdShow(adNetworkPlatformId: Int, adNetworkRitId: String, preEcpm: String) {}

    /** Default: go to the next screen and close this one. */
    open fun onJump(intent: Intent) {
        startActivity(intent)
        finish()
    }

    /** Jumps once, now. */
    fun performJumping() {
        if (jumped) return
        jumped = true
        main.removeCallbacksAndMessages(null)
        onJump(Intent(this, next))
    }

    override fun onDestroy() {
        main.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
