/*
 * Points both HTTP URL properties at one LocalServer, then walks screen by screen. Each screen
 * gets time to load, is printed and saved, and then moves on by itself within 30 s or through a
 * tap on its last clickable text. The run stops at MainActivity or when nothing starts, and
 * finally clears the properties and stops the server. Pictures are drawn at the configured 360x640
 * dp with xhdpi's factor of 2, so 720 by 1280 pixels.
 */
package com.app.wlanpass

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.SplashActivity
import com.app.wlanpass.utils.ApiClient
import com.yzytmac.http.HttpUtils
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app under Robolectric as on a phone, for a person to watch: not part of the test suite
 * (its name matches no test pattern); run it with `mvn -B test -Dtest=StartApp`. It starts the local
 * server from stubs/, launches the manifest's launcher activity, agrees to the first-run agreement,
 * taps on where a screen waits for the user, and stops on the main screen. For every screen and
 * dialog it prints the texts shown and saves a picture in target/start-app/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * Made once per instance. mkdirs keeps an existing folder, so pictures from earlier runs stay
     * unless the same name is written again.
     */
    private val dir = File(System.getProperty("user.dir"), "target/start-app").apply { mkdirs() }
    /**
     * Counts pictures in the order taken; it is the number at the front of each file name.
     */
    private var shot = 0

    @Test
    fun start() {
        val server = LocalServer(0, 1_000_000).start()
        val urls = listOf(HttpUtils.URL_PROPERTY, ApiClient.URL_PROPERTY)
        // Both the HttpUtils and ApiClient properties get the one server URL. They are cleared in
        // finally so later tests in this JVM don't inherit them.
        urls.forEach { System.setProperty(it, server.url()) }
        println("local server: ${server.url()}")
        try {
            val run = AppRun()
            var activity: Activity? = run.launch()
            while (activity != null) {
                // 1.5 s of main-thread time lets the screen load its data before its texts and
                // picture are taken.
                run.idle(1500)
                show(activity)
                showDialogs(run)
                // Only on the splash, a dialog still up is taken for the agreement and its
                // positive button is pressed.
                if (activity is SplashActivity) run.dialog()?.let {
                    println("   -> agree")
                    run.pressPositive(it)
                }
                if (activity is MainActivity) break
                // Waits up to 30 s for the screen to move on by itself, printing each dialog that
                // shows meanwhile. If nothing starts, it taps and waits 5 s more; null ends the
                // loop.
                activity = run.next { showDialogs(run) } ?: tapOn(run)
            }
            if (activity == null) println("no next screen came up")
            else println("ends on the main screen: ${activity.javaClass.name}")
        } finally {
            urls.forEach { System.clearProperty(it) }
            server.stop()
        }
    }

    private fun showDialogs(run: AppRun) = run.newDialogs().forEach { show(it) }

    /** A screen that waits for the user: taps on its last clickable text and follows to the next. */
    private fun tapOn(run: AppRun): Activity? {
        // Taps the last clickable text in tree order. A screen with none ends the run.
        val target = clickables(run.activity.window.decorView).lastOrNull() ?: return null
        println("   -> tap \"${(target as? android.widget.TextView)?.text}\"")
        target.performClick()
        return run.next(5_000)
    }

    private fun clickables(v: View): List<View> {
        // Only TextViews with a click listener count, and nothing below a view that isn't VISIBLE.
        if (v.visibility != View.VISIBLE) return emptyList()
        val own = if (v is android.widget.TextView && v.hasOnClickListeners()) listOf(v) else emptyList()
        return own + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { clickables(v.getChildAt(it)) } else emptyList()
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        println("   " + AppRun.texts(activity.window.decorView).joinToString(" | "))
        save(activity.window.decorView, activity.javaClass.simpleName)
    }

    private fun show(dialog: Dialog) {
        val root = dialog.window!!.decorView
        println("== dialog")
        println("   " + AppRun.texts(root).joinToString(" | "))
        save(root, "dialog")
    }

    private fun save(root: View, name: String) {
        // A view not yet laid out has no size, and createBitmap rejects a zero width or height.
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // %02d pads the counter: shot 7 and SplashActivity give 07-SplashActivity.png.
        val file = File(dir, "%02d-%s.png".format(++shot, name))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: ${file.path}")
    }
}
