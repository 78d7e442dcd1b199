/*
 * Runs AppManagerActivity against packages registered in Robolectric's package manager. Each
 * package gets a real temporary apk, so the size the screen shows is that file's byte count. The
 * screen loads nothing until its consent dialog is accepted. After that, it loads the app list
 * asynchronously, which is why waitFor pumps the main looper until activity.apps holds what the
 * test expects. Clicking rows updates selectedSize and hasSelected, and the uninstall button
 * starts one delete request per checked app. A pause and resume reloads the list, which drops apps
 * that are gone and clears the selection.
 */
package com.app.wlanpass.cleanui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import com.app.wlanpass.R
import com.app.wlanpass.databinding.DialogSimpleTypeBinding
import com.app.wlanpass.utils.AppPreferences
import com.yzytmac.commonlib.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The software manager: consent, the list of user apps with their sizes, uninstalling the checked ones, the list after. */
@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The apk is apkBytes zero bytes and becomes sourceDir, so notes is listed as 300 and maps as
     * 700. FLAG_SYSTEM marks apps the list has to leave out.
     */
    private fun install(pkg: String, apkBytes: Int, system: Boolean = false) {
        val apk = tmp.newFile("$pkg.apk").apply { writeBytes(ByteArray(apkBytes)) }
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                sourceDir = apk.path
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    /**
     * Polls for up to 10 s, idling the main looper every 10 ms so results posted back from the
     * loading thread are delivered. It then idles once more to flush anything the final result
     * queued.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun afterConsentListsUserAppsAndUninstallsTheCheckedOnes() {
        install("com.example.notes", 300)
        install("com.example.maps", 700)
        install("com.example.system", 50, system = true)
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java)
        // The theme is set on the instance before setup, so it is already in place when onCreate
        // inflates the layout.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()

        val dialog = ShadowDialog.getLatestDialog() as BaseDialog<*>
        assertTrue(dialog.isShowing)
        // Before consent, the dialog is up and no app has been loaded.
        assertTrue(activity.apps.isEmpty())
        // The dialog's settings button is hidden by hiding its parent view.
        assertEquals(View.GONE, ((dialog.dialogBinding as DialogSimpleTypeBinding).settingsBt.parent as View).visibility)
        (dialog.dialogBinding as DialogSimpleTypeBinding).dialogOk.performClick()
        assertTrue(AppPreferences.getAppListPermission())
        // Three packages are installed but only two are listed: the one flagged FLAG_SYSTEM is
        // left out.
        waitFor("the app list") { activity.apps.size == 2 }
        assertEquals(mapOf("com.example.notes" to 300L, "com.example.maps" to 700L),
            activity.apps.associate { it.packageName to it.size })

        val rv = activity.dataBinding.appList
        // Exact measure and layout give the list view holders, so rows can be clicked without a
        // real window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2000)
        val maps = activity.apps.indexOfFirst { it.packageName == "com.example.maps" }
        rv.findViewHolderForAdapterPosition(maps)!!.itemView.performClick()
        assertEquals(700L, activity.selectedSize.get())
        assertTrue(activity.hasSelected.get())
        // A second click on the same row unchecks it, bringing selectedSize back to 0 and
        // hasSelected to false.
        rv.findViewHolderForAdapterPosition(maps)!!.itemView.performClick()
        assertEquals(0L, activity.selectedSize.get())
        assertFalse(activity.hasSelected.get())
        // A third click checks maps again, so maps alone is selected when uninstalling.
        rv.findViewHolderForAdapterPosition(maps)!!.itemView.performClick()

        activity.dataBinding.uninstallButton.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, started.action)
        assertEquals(Uri.fromParts("package", "com.example.maps", null), started.data)
        // Only one delete request is started, because notes was never checked.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        shadowOf(activity.packageManager).deletePackage("com.example.maps")
        // After the package is removed, pausing and resuming makes the screen reload its list.
        controller.pause().resume()
        waitFor("the apps still installed") { activity.apps.map { it.packageName } == listOf("com.example.notes") }
        assertFalse(activity.hasSelected.get())
    }

    @Test
    fun leavingAndComingBackWhileTheListLoadsListsEachAppOnce() {
        val pkgs = (1..3).map { "com.example.app$it" }
        pkgs.forEach { install(it, 10) }
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        ((ShadowDialog.getLatestDialog() as BaseDialog<*>).dialogBinding as DialogSimpleTypeBinding).dialogOk.performClick()
        // Pausing and resuming right after consent starts a second load while the first may still
        // be running.
        controller.pause().resume()
        waitFor("the app list") { activity.apps.size >= pkgs.size }
        // Extra idles give a late load time to add duplicate rows before the exact comparison
        // below.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(pkgs, activity.apps.map { it.packageName }.sorted())
    }
}
