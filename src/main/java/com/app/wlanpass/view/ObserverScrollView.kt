/*
 * Reports when a ScrollView is idle, being dragged or settling, and passes raw scroll offsets to a
 * listener. Touch dispatch records whether a finger is moving, and onScrollChanged picks dragging
 * or settling from that flag. A main-looper handler polls scrollY every 80 ms to decide when
 * motion has stopped. The state listener fires only when the state value actually changes.
 */
package com.app.wlanpass.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class ObserverScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    private var touching = false
    private val handler: Handler

    init {
        handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
            // Starts at Int.MIN_VALUE so the first check after a lift never matches. For example,
            // lifting at scrollY 300 records 300 and reposts, and only a second check still at 300
            // sets idle, roughly 160 ms later.
            private var lastScrollY = Int.MIN_VALUE
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what != 1) {
                    return false
                }
                val y: Int = scrollY
                if (touching || lastScrollY != y) {
                    lastScrollY = y
                    postScrollCheck()
                } else {
                    lastScrollY = Int.MIN_VALUE
                    scrollState = SCROLL_STATE_IDLE
                }
                return true
            }
        })
    }

    private fun postScrollCheck() {
        // Dropping any pending check first means each scroll event restarts the 80 ms window
        // instead of stacking checks.
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 80)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {}
            // ACTION_DOWN leaves touching unchanged, so a press with no movement never makes
            // scrolling count as dragging.
            MotionEvent.ACTION_MOVE -> touching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                postScrollCheck()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    var scrollState: Int = SCROLL_STATE_IDLE
        /**
         * Writes come only from this class's own tracking, and a repeated value is swallowed
         * without notifying the listener.
         */
        private set(state) {
            if (field != state) {
                field = state
                if (onScrollStateListener != null) {
                    onScrollStateListener!!(state)
                }
            }
        }
    private var onScrollStateListener: ((state: Int) -> Unit)? = null
    private var onScrollListener: ((l: Int, t: Int, oldl: Int, oldt: Int) -> Unit)? = null

    fun setOnScrollStateListener(onScrollStateListener: (state: Int) -> Unit) {
        this.onScrollStateListener = onScrollStateListener
    }

    fun setOnScrollListener(onScrollListener: ((l: Int, t: Int, oldl: Int, oldt: Int) -> Unit)?) {
        this.onScrollListener = onScrollListener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (onScrollListener != null) {
            onScrollListener!!(l, t, oldl, oldt)
        }
        if (touching) {
            scrollState = SCROLL_STATE_DRAGGING
        } else {
            scrollState = SCROLL_STATE_SETTLING
            postScrollCheck()
        }
    }

    companion object {
        private const val SCROLL_STATE_IDLE = 0
        private const val SCROLL_STATE_DRAGGING = 1 // 开始拖动滚动
        private const val SCROLL_STATE_SETTLING = 2 // 开始惯性滚动
    }
}
