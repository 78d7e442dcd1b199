/*
 * Stand-in for the ad SDK's entry point, com.sant.libs.Libs, which no registry serves. It is no ad
 * service: template ads show a plain placeholder in their container, preloads do nothing, and a
 * launched video is reported as watched to the end on the next turn of the main thread. Remote limit
 * switches are answered from [limits], and [videosFail] makes every video launch fail. Only a test's
 * own call changes these two settings; each application gets fresh ones.
 */
package com.sant.libs

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class Libs private constructor(private val app: Context) {
    /** Setting: the answer of isLimitsAllow for each key; a key not in the map is allowed. */
    val limits = HashMap<String, Boolean>()

    /** Setting: when true, video launches return false and report nothing. */
    var videosFail = false

    private val main = Handler(Looper.getMainLooper())

    /** There is no remote side: the limits are already in [limits], so onSynced follows at once. */
    fun doSyncLimitsWithParam(oaid: String?, imei: String?, productId: String, onSynced: () -> Unit) {
        main.post { onSynced() }
    }

    fun isLimitsAllow(context: Context?, key: String): Boolean = limits[key] ?: true

    fun preloadFullVideo(activity: Activity, posId: String, onLoaded: (() -> Unit)? = null) {
        onLoaded?.invoke()
    }

    fun preloadMobrainInspireVideo(activity: Activity, posId: String) {}

    fun preloadInspireVideo(activity: Activity, posId: String, option: Boolean) {}

    fun loadMobrainTemplateAdvert(
        container: ViewGroup, posId: String,
        onClick: ((View?) -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        onEcpm: ((ecpm: String, adNetworkRitId: String, preEcpm: String) -> Unit)? = null,
        onShow: (() -> Unit)? = null
    ) {
        showPlaceholder(container, onClick, onClose)
        onShow?.invoke()
        onEcpm?.invoke(NO_ECPM, posId, NO_ECPM)
    }

    fun loadTemplateAdvert(
        container: ViewGroup, posId: String, option: Boolean,
        onClick: ((View?) -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        onShow: (() -> Unit)? = null
    ) {
        showPlaceholder(container, onClick, onClose)
        onShow?.invoke()
    }

    fun loadNativeBigImgAdvert(
        container: ViewGroup, posId: String, option: Boolean,
        onClick: ((View?) -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {
        showPlaceholder(container, onClick, onClose)
    }

    /** onResult(isSucc = watched to the end, isDestroy = the launching activity was destroyed meanwhile). */
    fun launchMobrainInspireVideo(
        activity: Activity, posId: String, option1: Boolean, option2: Boolean,
        onEcpm: ((ecpm: String, adNetworkRitId: String, preEcpm: String) -> Unit)? = null,
        onResult: ((isSucc: Boolean, isDestroy: Boolean) -> Unit)? = null
    ): Boolean = playVideo {
        onEcpm?.invoke(NO_ECPM, posId, NO_ECPM)
        onResult?.invoke(true, activity.isDestroyed)
    }

    fun launchInspireVideo(
        activity: Activity, posId: String, option1: Boolean, option2: Boolean, option3: Boolean,
        onResult: ((isSucc: Boolean, isDestroy: Boolean) -> Unit)? = null
    ): Boolean = playVideo { onResult?.invoke(true, activity.isDestroyed) }

    /** onClose(true): the video was watched to the end. */
    fun launchFullVideo(
        activity: Activity, posId: String,
        onEcpm: ((ecpm: String, adNetworkRitId: String, preEcpm: String) -> Unit)? = null,
        onClose: ((Boolean) -> Unit)? = null
    ): Boolean = playVideo {
        onEcpm?.invoke(NO_ECPM, posId, NO_ECPM)
        onClose?.invoke(true)
    }

    private fun playVideo(watched: () -> Unit): Boolean {
        if (videosFail) return false
        main.post(watched)
        return true
    }

    /** A grey "AD" strip in the container; a tap on it is the ad's click, "✕" closes it. */
    private fun showPlaceholder(container: ViewGroup, onClick: ((View?) -> Unit)?, onClose: (() -> Unit)?) {
        val context = container.context
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val ad = TextView(context).apply {
            text = "AD"
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            setTextColor(Color.DKGRAY)
            setOnClickListener { onClick?.invoke(it) }
        }
        val close = TextView(context).apply {
            text = "✕"
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.GRAY)
            setOnClickListener {
                container.removeAllViews()
                onClose?.invoke()
            }
        }
        val strip = LinearLayout(context).apply {
            setBackgroundColor(Color.LTGRAY)
            addView(ad, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(close, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        container.removeAllViews()
        container.addView(strip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    companion object {
        /** No ad is sold here, so every reported eCPM is zero. */
        private const val NO_ECPM = "0"
        private var current: Libs? = null

        fun obtain(ctx: Context): Libs {
            val app = ctx.applicationContext
            return current?.takeIf { it.app === app } ?: Libs(app).also { current = it }
        }
    }
}
