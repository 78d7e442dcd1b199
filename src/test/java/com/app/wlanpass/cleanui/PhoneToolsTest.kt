/*
 * Drives the phone-tool entries of DiscoverFragment and the goodbye screen under Robolectric,
 * checking which screen each tap starts and what those screens show. discover() builds a themed
 * host activity, attaches the fragment and feeds it one battery broadcast. started() pops the next
 * intent the host launched, so every call consumes one. The shared AppRun instance advances time
 * and steps through started activities. limit() sets the remote switches that the screens read.
 */
package com.app.wlanpass.cleanui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.androidx.wf.corex.MemoryCleanActivity
import com.app.wlanpass.AppRun
import com.app.wlanpass.R
import com.app.wlanpass.databinding.DialogSimpleTypeBinding
import com.app.wlanpass.fragment.DiscoverFragment
import com.sant.libs.Libs
import com.yzytmac.commonlib.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The phone tools of DiscoverFragment (which the test hosts: no screen does) and the goodbye screen's memory clean. */
@RunWith(RobolectricTestRunner::class)
class PhoneToolsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val run = AppRun()

    /**
     * Writes straight into the Libs limits map under the key's string value, so it must run before
     * the screen that reads the switch is built.
     */
    private fun limit(key: Int, allowed: Boolean) { Libs.obtain(app).limits[app.getString(key)] = allowed }

    private fun discover(): Pair<AppCompatActivity, DiscoverFragment> {
        // The theme is set on the activity before setup() so the fragment's views inflate with the
        // app theme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val f = DiscoverFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        // Temperature is in tenths of a degree and level is relative to scale: 365 shows as 36.5,
        // and 40 of 50 shows as 80%, the values the cooling test expects.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 365)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50))
        // Gives the looper time to deliver the broadcast to the fragment before the test taps
        // anything.
        run.idle(50)
        return host to f
    }

    private fun started(host: android.app.Activity) = shadowOf(host).nextStartedActivity

    @Test
    fun coolingCountsDownToTheBatteryTemperatureThenWithinAMinuteShowsTheFinishPageAtOnce() {
        val (host, f) = discover()
        f.dataBinding.phoneDropTemp.root.performClick()
        // run.start launches the intent the tap produced; the cast fails the test if the tap led
        // to another screen.
        run.start(started(host)) as TempDownActivity
        // Waits up to ten seconds for the countdown to open the finish page.
        val done = run.next(10_000) as TempDownFinishActivity
        assertEquals(listOf("36.5", app.getString(R.string.charging_status_yes), app.getString(R.string.power_left, "80%")),
            done.dataBinding.run { listOf(activityTempDownFinishTemp, activityTempDownFinishBatteryStatus, activityTempDownFinishBatteryLeft) }
                .map { it.text.toString() })
        f.dataBinding.phoneDropTemp.root.performClick()
        val again = started(host)
        assertEquals(TempDownFinishActivity::class.java.name, again.component!!.className)
        // With a default of true, the extra must be present and false; a missing extra would fail
        // here.
        assertFalse(again.getBooleanExtra("showTemp", true))
    }

    @Test
    fun powerSavingAsksForTheAppListThenCountsTheAppsItStopsThenWithinTenMinutesShowsTheFinishPage() {
        val pm = shadowOf(app.packageManager)
        // Six user packages plus one flagged FLAG_SYSTEM; only the user ones may end up in the app
        // list.
        val user = (1..6).map { "com.example.app$it" }
        (user + "com.example.system").forEach { pkg ->
            pm.installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply {
                    packageName = pkg
                    sourceDir = "/nowhere/$pkg.apk"
                    if (pkg.endsWith("system")) flags = ApplicationInfo.FLAG_SYSTEM
                }
            })
        }
        val (host, f) = discover()
        f.dataBinding.phoneSavePower.root.performClick()
        val intent = started(host)
        // The first launch is refused: the dialog hides its settings button row, and cancelling
        // finishes the screen.
        val refused = run.start(intent)
        (ShadowDialog.getLatestDialog() as BaseDialog<*>).let {
            assertEquals(View.GONE, ((it.dialogBinding as DialogSimpleTypeBinding).settingsBt.parent as View).visibility)
            (it.dialogBinding as DialogSimpleTypeBinding).dialogCancel.performClick()
        }
        assertTrue(refused.isFinishing)

        // A second launch from the same intent accepts the dialog, which starts the app scan.
        val charge = run.start(intent) as ChargeActivity
        (ShadowDialog.getLatestDialog() as BaseDialog<*>).let { (it.dialogBinding as DialogSimpleTypeBinding).dialogOk.performClick() }
        var n = 0
        // Polls at most 200 times at 50 ms for the scan layout to disappear, failing rather than
        // looping forever.
        while (charge.dataBinding.scanLayout.visibility != View.GONE) { assertTrue(n++ < 200); run.idle(50) }
        assertTrue(user.containsAll(charge.appList.map { it.packageName }))
        charge.dataBinding.killButton.performClick()
        // killNum is a binding variable that must equal the number of apps listed.
        assertEquals(charge.appList.size, charge.dataBinding.killNum)
        // The finish page is identified by its title text.
        val finish = run.next(2000)!!
        assertEquals(app.getString(R.string.phone_save_power), finish.findViewById<android.widget.TextView>(R.id.title_text).text)

        f.dataBinding.phoneSavePower.root.performClick()
        // A repeat tap within ten minutes skips the scan and goes straight to the ad finish page.
        assertEquals(CleanFinishAdActivity::class.java.name, started(host).component!!.className)
    }

    @Test
    fun appManagerIsOfferedOnlyWhenTheInsideFunctionsAreAllowed() {
        discover().let { (host, f) ->
            f.dataBinding.softwareManager.root.performClick()
            assertEquals(AppManagerActivity::class.java.name, started(host).component!!.className)
        }
        // The second discover() builds a new fragment after the switch is off, and only that
        // fragment is checked.
        limit(R.string.YD_INSIDE_FUNCTION, false)
        assertEquals(View.GONE, discover().second.dataBinding.softwareManager.root.visibility)
    }

    @Test
    fun goodbyeEndsAfterASecondAndCleansMemoryOnlyWhenTheOutsideWindowIsAllowed() {
        // Both values run in one test, and each iteration starts a new ByeActivity.
        for (allowed in listOf(true, false)) {
            limit(R.string.YD_OUTSIDE_WINDOW, allowed)
            val bye = run.start(Intent(app, ByeActivity::class.java))
            // 1100 ms is just past the one-second delay after which the screen finishes.
            run.idle(1100)
            assertTrue(bye.isFinishing)
            // When the outside window is refused, nothing is started, so the null-safe chain
            // yields null.
            assertEquals(if (allowed) MemoryCleanActivity::class.java.name else null, shadowOf(bye).nextStartedActivity?.component?.className)
        }
    }
}
