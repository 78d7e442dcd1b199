/*
 * Drives RecycleViewAdapter's group-and-file list inside a Robolectric activity. Each FileInfo
 * wraps a real temporary file, so its size is exactly the bytes written. Each test builds
 * GroupItem rows with ChildItem children and shows them in a RecyclerView laid out at 1080 by
 * 4000. It then clicks rows or their check boxes and checks two things: the model flags, and the
 * (size, selected) pairs the adapter passes to its check-box listener. Every click is followed by
 * a new layout pass, because rows added or rebound by a click only get view holders on the next
 * layout.
 */
package com.app.wlanpass.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.R
import com.app.wlanpass.model.ChildItem
import com.app.wlanpass.model.GroupItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.stkj.clean.FileInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The group / file check boxes of the picture and WeChat clean lists. */
@RunWith(RobolectricTestRunner::class)
class RecycleViewAdapterTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The activity is built and set up once per test instance; show replaces its content view with
     * the list under test.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The file is filled with that many zero bytes, so file("a.jpg", 10) yields a FileInfo of 10
     * bytes.
     */
    private fun file(name: String, size: Int) = FileInfo(tmp.newFile(name).apply { writeBytes(ByteArray(size)) })

    private fun group(title: String, vararg files: FileInfo) = GroupItem(title).apply {
        // Every file becomes a child row of view type typeChildLv, and the group starts collapsed,
        // so only the group row shows until it is clicked.
        files.forEach { addSubItem(ChildItem(it, 0, View.GONE, RecycleViewAdapter.typeChildLv)) }
    }

    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        activity.setContentView(rv, ViewGroup.LayoutParams(1080, 4000))
        return rv.also { layout(it) }
    }

    /**
     * Exact specs give the list a fixed 4000-pixel height, enough for every row here to be laid
     * out, so findViewHolderForAdapterPosition does not return null.
     */
    private fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
    }

    private fun row(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * An id of 0 clicks the whole row, which toggles expansion; any other id clicks that view
     * inside the row.
     */
    private fun click(rv: RecyclerView, position: Int, id: Int = 0) {
        (if (id == 0) row(rv, position) else row(rv, position).findViewById<View>(id)).performClick()
        layout(rv)
    }

    @Test
    fun groupAndFileBoxesFollowEachOtherAndReportTheSizeThatChanged() {
        val a = file("a.jpg", 10)
        val b = file("b.jpg", 20)
        val pics = group("pics", a, b)
        val adapter = RecycleViewAdapter(arrayListOf<MultiItemEntity>(pics), activity)
        val reported = ArrayList<Pair<Long, Boolean>>()
        adapter.setCheckboxClickListener { size, selected -> reported += size to selected }
        val rv = show(adapter)

        // The first click on the group box reports (30, false), the 10 plus 20 bytes of both
        // files, and leaves everything off, so the group starts out checked.
        click(rv, 0, R.id.cb_group)
        assertFalse(pics.checked || a.isSelect || b.isSelect)
        click(rv, 0)
        assertEquals(3, adapter.itemCount)
        click(rv, 1, R.id.cb_ev_child)
        assertTrue(a.isSelect)
        assertFalse("one file of two does not check the group", pics.checked)
        // a is already on, so checking the group reports only b's 20 bytes.
        click(rv, 0, R.id.cb_group)
        assertTrue(pics.checked && a.isSelect && b.isSelect)
        assertTrue(row(rv, 2).findViewById<CheckBox>(R.id.cb_ev_child).isChecked)
        // Row 2 is b, the second child below the expanded group row.
        click(rv, 2, R.id.cb_ev_child)
        assertFalse(pics.checked)
        click(rv, 2, R.id.cb_ev_child)
        assertTrue("the last file checked checks the group", pics.checked)
        // Unchecking the group counts every file, checking it only the files that were off.
        assertEquals(listOf(30L to false, 10L to true, 20L to true, 20L to false, 20L to true), reported)
    }

    @Test
    fun groupRowExpandsAndCollapsesAndAnEmptyGroupHasNoBox() {
        val pics = group("pics", file("a.jpg", 1), file("b.jpg", 2))
        val empty = group("shots")
        val adapter = RecycleViewAdapter(arrayListOf<MultiItemEntity>(pics, empty), activity)
        val rv = show(adapter)
        // While pics is collapsed, row 1 is the empty group, which shows tv_undiscover in place of
        // its check box.
        assertEquals(View.VISIBLE, row(rv, 1).findViewById<View>(R.id.tv_undiscover).visibility)
        assertEquals(View.GONE, row(rv, 1).findViewById<View>(R.id.cb_group).visibility)
        assertEquals(View.VISIBLE, row(rv, 0).findViewById<View>(R.id.cb_group).visibility)

        click(rv, 0)
        assertTrue(pics.isExpanded)
        // Expanding pics puts its two child rows between pics and the empty group.
        assertEquals(listOf(RecycleViewAdapter.typeGroup, RecycleViewAdapter.typeChildLv, RecycleViewAdapter.typeChildLv,
            RecycleViewAdapter.typeGroup), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        click(rv, 0)
        assertFalse(pics.isExpanded)
        assertEquals(2, adapter.itemCount)
    }
}
