/*
 * Keeps one current ActivityController: launch() and start() replace it, and next() hands over to
 * a new one after pausing the old. activity always reads that controller, so it throws until a
 * screen has started. The dialog helpers read Robolectric's global shown-dialog list, and idle()
 * uses no state, so a fresh AppRun can serve just to pass time.
 */
package com.app.wlanpass

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Drives the app under Robolectric the way the system would: starts the launcher activity the
 * manifest names, and when the current screen starts another, pauses and stops it (destroys it if it
 * finished) and brings the new one up with the intent it was given. Time on the main thread moves
 * in small steps, with short real pauses, so the work of background threads (the HTTP calls to the
 * local server) gets back to the main thread.
 */
class AppRun {
    private var controller: ActivityController<out Activity>? = null
    val activity: Activity get() = controller!!.get()

    /** The activity for the launcher intent of this package, as the home screen would start it. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() takes the activity to resumed and visible. The 100 ms after it let its first
        // posted work run.
        controller = Robolectric.buildActivity(cls, intent).setup()
        idle(100)
        return activity
    }

    /** Lets [ms] of main-thread time pass. */
    fun idle(ms: Long) {
        var left = ms
        while (left > 0) {
            // Time moves in steps of at most 50 ms: idle(120) moves 50, 50, then 20. A 2 ms real
            // sleep follows each step so other threads can post between steps.
            val step = minOf(left, 50L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(2)
            left -= step
        }
    }

    /**
     * Waits up to [ms] of main-thread time for the current screen to start another, then moves to
     * it; [onStep] runs at each step of the wait.
     */
    fun next(ms: Long = 30_000, onStep: () -> Unit = {}): Activity? {
        var waited = 0L
        // peek leaves the intent in place. The check runs before each step, so next(1800) looks
        // for the last time at 1800 ms and returns null if nothing has started by then.
        while (shadowOf(activity).peekNextStartedActivity() == null) {
            if (waited >= ms) return null
            idle(50)
            waited += 50
            onStep()
        }
        // nextStartedActivity removes the intent it returns, so a later next() waits for a new
        // start.
        val intent = shadowOf(activity).nextStartedActivity
        val old = controller!!
        // The old screen is left stopped, as a back stack would keep it, and is destroyed only if
        // it called finish().
        old.pause().stop()
        if (old.get().isFinishing) old.destroy()
        return start(intent)
    }

    /**
     * How many entries of the shown-dialog list newDialogs() has already returned.
     */
    private var dialogsSeen = 0

    /** The dialog shown last, while it is showing. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The dialogs shown since the last call, whether or not they are still up. */
    fun newDialogs(): List<Dialog> {
        val all = ShadowDialog.getShownDialogs()
        // With 3 dialogs shown and 1 seen, drop returns the last 2 and the count becomes 3.
        return all.drop(dialogsSeen).also { dialogsSeen = all.size }
    }

    /** Presses the dialog's positive button (android.R.id.button1). */
    fun pressPositive(dialog: Dialog) {
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            ?: dialog.findViewById<View>(android.R.id.button1).performClick()
        // The click above falls back to the button1 view when the dialog is not an AlertDialog or
        // has no positive button. The next 100 ms let the click's work run.
        idle(100)
    }

    companion object {
        /** The texts the user sees in [root] (on screen), top to bottom. */
        fun texts(root: View): List<String> {
            val out = ArrayList<String>()
            fun walk(v: View) {
                // A hidden view is skipped with its whole subtree. Once root is laid out (width >
                // 0), views with no part on screen are dropped too; before layout, visibility
                // alone decides.
                if (v.visibility != View.VISIBLE || (root.width > 0 && !v.getGlobalVisibleRect(Rect()))) return
                if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString().replace('\n', ' '))
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return out
        }
    }
}
