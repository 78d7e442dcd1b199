/*
 * Exercises TrashDetailAdapter's three-level junk list: category headers, owners, and file rows.
 * The data is built the same way the detail screen builds it, over real temporary files. owner and
 * header copy each file list upward and sum the sizes. As a result, every level knows both its
 * files and its total, and the tests can compare the sizes reported through setOnCheckboxClick
 * with exact byte counts. The list is laid out at a fixed 1080 by 4000 after every click, so each
 * visible row has a view holder. click either taps a row's trash_checkbox or taps the row itself,
 * which expands or collapses it.
 */
package com.app.wlanpass.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.R
import com.app.wlanpass.model.TrashHeaderItem
import com.app.wlanpass.model.TrashOneLevelItem
import com.app.wlanpass.model.TrashTwoLevelItem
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

/** The three check-box levels of the junk detail list (category, owner, file). */
@RunWith(RobolectricTestRunner::class)
class TrashDetailAdapterTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Each file holds that many zero bytes, so FileInfo's size equals the number given.
     */
    private fun file(name: String, size: Int) = FileInfo(tmp.newFile(name).apply { writeBytes(ByteArray(size)) })

    /** An owner as TrashDetailActivity builds it: with more than one file each is a child row. */
    private fun owner(title: String, vararg files: FileInfo) = TrashOneLevelItem(title).apply {
        files.forEach {
            fileInfos.add(it)
            // A single file adds no child row, so such an owner is a leaf whose box covers that
            // file directly, as c.log does below.
            if (files.size != 1) addSubItem(TrashTwoLevelItem(it))
        }
        // For app this is 10 + 20 = 30; path is taken from the last file.
        size = files.sumOf { it.size }
        path = files.last().path
    }

    private fun header(title: String, vararg owners: TrashOneLevelItem) = TrashHeaderItem(title).apply {
        // A category holds its owners as child rows and also every owner's files, and its size is
        // their sum, 30 + 40 = 70 in the first test.
        owners.forEach { addSubItem(it); fileInfos.addAll(it.fileInfos) }
        size = owners.sumOf { it.size }
    }

    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        activity.setContentView(rv, ViewGroup.LayoutParams(1080, 4000))
        return rv.also { layout(it) }
    }

    private fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
    }

    /**
     * With box false, the row itself is clicked, which expands or collapses it instead of toggling
     * the check box.
     */
    private fun click(rv: RecyclerView, position: Int, box: Boolean = true) {
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (if (box) row.findViewById<View>(R.id.trash_checkbox) else row).performClick()
        layout(rv)
    }

    @Test
    fun eachLevelSetsTheLevelsBelowAndTheLevelsAboveFollow() {
        val a = file("a.log", 10)
        val b = file("b.log", 20)
        val c = file("c.log", 40)
        val app = owner("app", a, b)
        val single = owner("c.log", c)
        val logs = header("logs", app, single)
        val adapter = TrashDetailAdapter(arrayListOf<MultiItemEntity>(logs), activity)
        val reported = ArrayList<Pair<Long, Boolean>>()
        adapter.setOnCheckboxClick { size, checked -> reported += size to checked }
        val rv = show(adapter)

        // The first box click reports (70, false) and clears every level, so the data starts out
        // fully checked.
        click(rv, 0)
        assertFalse(logs.checked || app.checked || single.checked || a.isSelect || b.isSelect || c.isSelect)
        click(rv, 0, box = false)
        // After expanding logs and then app, row 1 is app and rows 2 and 3 are its files. Row 4 is
        // the single-file owner, which has no file row and stays type 1.
        click(rv, 1, box = false)
        // logs, app, a.log, b.log, c.log
        assertEquals(listOf(0, 1, 2, 2, 1), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        click(rv, 2)
        assertTrue(a.isSelect)
        assertFalse("one file of two leaves its owner off", app.checked)
        click(rv, 3)
        assertTrue("all files check their owner", app.checked)
        assertFalse("one owner of two leaves the category off", logs.checked)
        // Checking the leaf owner reports its whole 40 bytes and completes both owners, which in
        // turn checks the category.
        click(rv, 4)
        assertTrue(single.checked && c.isSelect)
        assertTrue("all owners check the category", logs.checked)
        // Unchecking app reports 30 and also clears a, b and the category; checking it again
        // reports 30 true, since both files were off.
        click(rv, 1)
        assertFalse(app.checked || a.isSelect || b.isSelect || logs.checked)
        click(rv, 1)
        assertTrue(logs.checked)
        // The category reports every size it turns off; files report their own size, owners the
        // files that changed, and an owner without file rows its whole size.
        assertEquals(listOf(70L to false, 10L to true, 20L to true, 40L to true, 30L to false, 30L to true), reported)
    }

    @Test
    fun theMemoryCategoryDoesNotExpand() {
        // The memory category is recognised by the R.string.memory_speed title; clicking its row
        // leaves it collapsed, so the count stays at the two headers.
        val memory = header(activity.getString(R.string.memory_speed), owner("some app", file("x", 5)))
        val logs = header("logs", owner("y.log", file("y.log", 5)))
        val adapter = TrashDetailAdapter(arrayListOf<MultiItemEntity>(memory, logs), activity)
        val rv = show(adapter)
        click(rv, 0, box = false)
        assertFalse(memory.isExpanded)
        assertEquals(2, adapter.itemCount)
        click(rv, 1, box = false)
        assertTrue(logs.isExpanded)
        // logs gains only one row, because its owner has a single file and therefore no file row.
        assertEquals(3, adapter.itemCount)
    }
}
