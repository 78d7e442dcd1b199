/*
 * Runs the cleaning flows end to end over real files written to Robolectric's external storage.
 * These flows are the scan screen, the clean tab of MainActivity, the detail lists, memory,
 * notification, chat-folder and image cleaning, and the finish page. Screens are started and
 * followed through AppRun, and the helpers use it to wait for the next activity. After each flow,
 * a test checks which files were handed to the cleaning screen under AppDataStore's garbageList,
 * and which files are still on disk. setUp clears state that is shared for the whole process:
 * observers of the clean event, the video limit entry in Libs, and the storage permission.
 */
package com.app.wlanpass.cleanui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.AppRun
import com.app.wlanpass.R
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.adapter.TrashDetailAdapter
import com.app.wlanpass.fragment.CleanFragment
import com.app.wlanpass.model.TrashHeaderItem
import com.app.wlanpass.utils.AppDataStore
import com.app.wlanpass.utils.AppPreferences
import com.app.wlanpass.utils.FileSizeFormatter
import com.app.wlanpass.utils.GuideUtils
import com.sant.libs.Libs
import com.stkj.clean.FileInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The cleaning jobs on files made in Robolectric's external storage. */
@RunWith(RobolectricTestRunner::class)
class CleanJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val run = AppRun()
    /**
     * This string is the key of the Libs limits entry that setUp sets to false.
     */
    private val video = app.getString(R.string.YD_WATCH_VIDEO)

    private fun file(path: String, size: Int) =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    private fun waitFor(what: String, done: () -> Boolean) {
        var n = 0
        // Allows up to 300 rounds of 50 ms, about 15 s, idling through AppRun between checks.
        while (!done()) { assertTrue("timed out: $what", n++ < 300); run.idle(50) }
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next screen
     * started from that activity.
     */
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    private fun cleaning() = (AppDataStore.get("garbageList") as List<FileInfo>).map { File(it.path) }.toSet()

    /** Runs the cleaning screen to its finish page. */
    private fun clean(cleaning: Activity?): CleanFinishAdActivity {
        assertTrue(cleaning is CleaningActivity)
        // Gives the cleaning screen up to 15 000 ms to hand on to its finish page.
        return run.next(15_000) as CleanFinishAdActivity
    }

    private fun finishPage(fromCharge: Boolean, num: Int): CleanFinishAdActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The finish page is launched from a bare host activity, and the intent it starts is then
        // opened through AppRun.
        CleanFinishAdActivity.launch(host, null, fromCharge = fromCharge, num = num)
        return run.start(started(host)) as CleanFinishAdActivity
    }

    private fun title(a: Activity) = a.findViewById<android.widget.TextView>(R.id.title_text).text.toString()

    private fun cleanTab(): Pair<MainActivity, CleanFragment> {
        // The first-run event and the scan guide are marked done, and the guide index is moved to
        // SECOND_COMPLETE, before MainActivity is built.
        AppPreferences.markEventDone("first_in_main")
        AppPreferences.setScanGuideComplete(true)
        AppPreferences.setGuideIndex(GuideUtils.GUIDE.SECOND_COMPLETE.ordinal)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab before the last holds the CleanFragment; single() fails unless exactly one is
        // attached.
        main.selectTab(main.dataBinding.tabLayout.tabCount - 2)
        return main to main.supportFragmentManager.fragments.filterIsInstance<CleanFragment>().single()
    }

    /** The clean event is one LiveData for the process: screens other tests left open would take it first. */
    @Before
    fun setUp() {
        val event = AppDataStore.cleanEvent()
        // mObservers is LiveData's private observer map. map copies its keys into a new list
        // before removeObserver runs, so the map is not changed while it is being iterated.
        @Suppress("UNCHECKED_CAST")
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(event)
            as Iterable<Map.Entry<Observer<in String?>, *>>).map { it.key }.forEach(event::removeObserver)
        // Tests that need the video offer and red packet clear this map again.
        Libs.obtain(app).limits[video] = false
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun scanGarbageAsksForStorageFirstThenCleanNowDeletesAllJunkFound() {
        // With storage denied, opening the scan shows a dialog. Cancelling it leaves the button at
        // scan_garbage and starts no scan.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The junk totals 300 + 500 + 700 + 900 = 2400 bytes; the mp3 outside those folders is
        // expected to survive.
        val junk = listOf(file("logs/a.log", 300), file("x/b.tmp", 500), file("Download/c.apk", 700), file("a/cache/d", 900))
        val keep = file("Music/song.mp3", 1000)
        val scan = run.start(Intent(app, ScanGarbageActivity::class.java)) as ScanGarbageActivity
        val b = scan.dataBinding
        run.dialog()!!.cancel()
        run.idle(500)
        assertEquals(app.getString(R.string.scan_garbage), b.cleanFragmentGarbageButton.text)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        b.cleanFragmentGarbageButton.performClick()
        assertEquals(app.getString(R.string.stop_scan), b.cleanFragmentGarbageButton.text)
        waitFor("the scan") { b.cleanFragmentGarbageButton.text == app.getString(R.string.clean_now) }
        // formatSizeParts splits the 2400-byte total into the number and unit shown in two
        // separate views.
        assertEquals(FileSizeFormatter.formatSizeParts(2400).toList(),
            listOf(b.cleanFragmentGarbageSize.text.toString(), b.cleanFragmentGarbageUnit.text.toString()))
        b.cleanFragmentGarbageButton.performClick()
        // The clean-now press hands over exactly the four junk files, not the mp3.
        assertEquals(junk.toSet(), cleaning())
        assertEquals(app.getString(R.string.clean_rubbish), title(clean(run.next())))
        assertTrue(junk.none { it.exists() } && keep.exists())
    }

    @Test
    fun cleanTabCardCleansTheFilesCheckedInTheDetailsAndEachCleanSendsOnlyItsOwnFiles() {
        AppPreferences.setCleanGuideComplete(true)
        val log = file("logs/a.log", 300)
        val tmp = file("x/b.tmp", 500)
        val (main, f) = cleanTab()
        val b = f.dataBinding
        fun scan() {
            b.cleanFragmentGarbageButton.performClick()
            waitFor("the scan") { b.cleanFragmentGarbageButton.text == app.getString(R.string.clean_now) }
        }
        scan()
        b.cleanFragmentGarbageInfo.performClick()
        val detail = run.start(started(main)) as TrashDetailActivity
        val rv: RecyclerView = detail.dataBinding.trashDetailCleanRv
        // The category is found by its cleanlib_log_file title. Unchecking its box leaves only
        // b.tmp's 500 bytes in the clean button's text.
        val logs = (rv.adapter as TrashDetailAdapter).data.indexOfFirst { (it as TrashHeaderItem).title == app.getString(R.string.cleanlib_log_file) }
        rv.findViewHolderForAdapterPosition(logs)!!.itemView.findViewById<CheckBox>(R.id.trash_checkbox).performClick()
        assertEquals(app.getString(R.string.clean_format_text, FileSizeFormatter.formatSize(500)), detail.dataBinding.trashDetailCleanBtn.text)
        detail.dataBinding.trashDetailCleanBtn.performClick()
        clean(run.next())
        assertTrue(log.exists() && !tmp.exists())
        assertEquals(app.getString(R.string.scan_garbage), b.cleanFragmentGarbageButton.text)

        scan()
        // Only a.log is left after the first clean, so the rescan shows its 300 bytes.
        assertEquals("300", b.cleanFragmentGarbageSize.text.toString())
        b.cleanFragmentGarbageButton.performClick()
        assertEquals(setOf(log), cleaning())
        clean(run.start(started(main)))
        // A file made after the second clean is the only one in the third list, so each clean's
        // garbageList replaces the last one instead of adding to it.
        val next = file("y/c.tmp", 40)
        scan()
        b.cleanFragmentGarbageButton.performClick()
        assertEquals(setOf(next), cleaning())
    }

    @Test
    fun aScanThatFindsNothingLetsTheUserScanAgain() {
        val b = cleanTab().second.dataBinding
        b.cleanFragmentGarbageButton.performClick()
        // While scanning, the clean tab shows stop_scan_text, where ScanGarbageActivity shows
        // stop_scan.
        assertEquals(app.getString(R.string.stop_scan_text), b.cleanFragmentGarbageButton.text)
        waitFor("the clean tab's scan") { b.cleanFragmentGarbageButton.text == app.getString(R.string.scan_garbage) }
        val scan = (run.start(Intent(app, ScanGarbageActivity::class.java)) as ScanGarbageActivity).dataBinding
        waitFor("the garbage scan") { scan.cleanFragmentGarbageButton.text == app.getString(R.string.scan_garbage) }
        assertEquals(app.getString(R.string.look_garbage), scan.cleanFragmentGarbageInfo.text)
    }

    @Test
    fun phoneOptimizeCleansMemoryThenWithinTwoMinutesGoesStraightToTheFinishPage() {
        val (main, f) = cleanTab()
        f.dataBinding.phoneSpeed.root.performClick()
        val cleaning = started(main)
        // The memory clean is told apart by an isSpeed extra holding the string true.
        assertEquals("true", cleaning.getStringExtra("isSpeed"))
        assertEquals(app.getString(R.string.phone_speed), title(clean(run.start(cleaning))))
        // Pressed again right after a memory clean, the card skips cleaning and opens the finish
        // page directly.
        f.dataBinding.phoneSpeed.root.performClick()
        assertEquals(CleanFinishAdActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun notificationCleanNeedsTheListenerElseOpensItsSettings() {
        val (main, f) = cleanTab()
        f.dataBinding.notificationClean.root.performClick()
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", started(main).action)
        // Listing a component of this package as an enabled notification listener turns the
        // settings redirect into the clean itself.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/.Listener")
        f.dataBinding.notificationClean.root.performClick()
        assertEquals("true", started(main).getStringExtra("isCleanNotification"))
    }

    @Test
    fun wechatCleanListsTheFoldersByKindAndCleansTheCheckedOnes() {
        // The three files under the chat folders total 600 bytes; with the 400-byte download, the
        // screen lists 1000 bytes.
        val chat = listOf(file("tencent/MicroMsg/u/voice2/a.amr", 100), file("tencent/MicroMsg/u/video/b.mp4", 200),
            file("tencent/MicroMsg/u/image2/c.jpg", 300))
        val received = file("Download/WeiXin/d.pdf", 400)
        val wechat = run.start(Intent(app, WechatDetailActivity::class.java)) as WechatDetailActivity
        val button = wechat.dataBinding.cleanuilibImageDetailButton
        waitFor("the list") { button.isEnabled }
        assertEquals(FileSizeFormatter.formatSize(1000), wechat.dataBinding.cleanuilibImageDetailSize.text)
        // The button counts only 600, so the downloaded file is listed but not checked and
        // survives the clean.
        assertEquals(app.getString(R.string.clean_format_text, FileSizeFormatter.formatSize(600)), button.text)
        button.performClick()
        clean(run.next())
        assertTrue(chat.none { it.exists() } && received.exists())

        received.delete()
        // With the chat folders already cleaned and the download deleted, the screen goes on to
        // the finish page within 3000 ms.
        run.start(Intent(app, WechatDetailActivity::class.java))
        assertTrue(run.next(3000) is CleanFinishAdActivity)
    }

    @Test
    fun imageCleanShowsThePicturesOpensOneThroughTheProviderAndCleansTheChecked() {
        val photo = file("DCIM/Camera/p.jpg", 100)
        val shots = listOf(file("Pictures/Screenshots/s.png", 200), file("Pictures/o.png", 300))
        val images = run.start(Intent(app, ImageDetailActivity::class.java)) as ImageDetailActivity
        val b = images.dataBinding
        waitFor("the grid") { b.cleanuilibImageDetailButton.isEnabled }
        val rv = b.cleanuilibImageDetailRv
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(100)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val view = started(images)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("image/*", view.type)
        assertEquals("com.app.wlanpass.cleanuilib.fileProvider", view.data!!.authority)
        b.cleanuilibImageDetailButton.performClick()
        clean(run.next())
        // The files checked by default are the screenshot and the other Pictures file, never the
        // camera photo.
        assertTrue(shots.none { it.exists() } && photo.exists())
    }

    @Test
    fun cleanResultOffersTheRedPacketAndAfterTheAutoNextDialogsCountdownPlaysAVideoThenTheSpeedTest() {
        Libs.obtain(app).limits.clear()
        val page = finishPage(fromCharge = false, num = 3)
        // With fromCharge false, the title is phone_save_power and the red-packet area is shown.
        assertEquals(app.getString(R.string.phone_save_power), title(page))
        assertEquals(View.VISIBLE, page.dataBinding.rect.visibility)
        // About a second after opening, the auto-next dialog is up; its countdown later starts
        // NetworkSpeedActivity without a click.
        run.idle(1100)
        assertTrue(run.dialog()!!.isShowing)
        waitFor("the next page") { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(NetworkSpeedActivity::class.java.name, started(page).component!!.className)
    }

    @Test
    fun cleanResultWithoutVideoHasNoRedPacketAndBackOnlyCloses() {
        val page = finishPage(fromCharge = true, num = 3)
        // Here the setUp limit entry stays false, and the red-packet area is hidden.
        assertEquals(View.GONE, page.dataBinding.rect.visibility)
        run.idle(1100)
        assertEquals(null, run.dialog())
        page.onBackPressed()
        assertTrue(page.isFinishing)
        // Back only finishes the page; no further screen is started.
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }

    @Test
    fun aCleanStartedByTheCleanGuideEndsOnTheTaskTab() {
        Libs.obtain(app).limits.clear()
        file("x/b.tmp", 500)
        val (main, f) = cleanTab()
        f.dataBinding.cleanFragmentGarbageButton.performClick()
        // The garbage button raises the clean guide, which is dismissed before the cleaning screen
        // started from main is run.
        waitFor("the clean guide") { GuideUtils.isCleanGuideNeeded() }
        GuideUtils.currentGuide!!.dismiss()
        val page = clean(run.start(started(main)))
        assertEquals("现在去领钱", page.dataBinding.rectName.text)
        page.onBackPressed()
        val next = run.next(2000)!!
        assertTrue(next is MainActivity)
        // Back from this finish page opens MainActivity with current_index 1, and cleanFromGuide
        // is reset afterwards.
        assertEquals("1", next.intent.getStringExtra("current_index"))
        assertFalse(GuideUtils.cleanFromGuide)
    }
}
