/*
 * Scans the device with FileScanner once the clean-permission check passes. It groups the found
 * files into a four-column grid and lets the user pick files to pass to CleaningActivity. While
 * the scan runs, onFileScanned adds up file sizes for a live total. When it finishes, buildItems
 * fills fileList and the starting selectedSize, and then the adapter is installed. Checkbox clicks
 * move selectedSize and relabel the button, while the button itself rebuilds the selection from
 * the isSelect flags in fileList. If the scanned bytes total zero, a finish screen opens after a
 * delay.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.app.wlanpass.R
import com.app.wlanpass.adapter.RecycleViewAdapter
import com.app.wlanpass.databinding.ActivityImageDetailBinding
import com.app.wlanpass.model.ChildItem
import com.app.wlanpass.model.GroupItem
import com.app.wlanpass.ext.checkCleanPermission
import com.app.wlanpass.utils.FileSizeFormatter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.stkj.clean.FileInfo
import com.stkj.clean.ScanListener
import com.stkj.clean.FileScanner
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

class WechatDetailActivity : BaseActivity<ActivityImageDetailBinding, BaseViewModel>(R.layout.activity_image_detail) {

    /**
     * It starts at 0, so the first scanned file always passes the 50 ms check and updates the
     * display.
     */
    private var lastUpdateTime = 0L

    private var scannedSize = 0L

    /**
     * Nothing in this class reassigns totalSize, so each comparison against it only checks whether
     * scannedSize is above zero.
     */
    private var totalSize = 0L

    /**
     * Holds every file from every group in map order; cleanSelected reads the selection from here
     * instead of from selectedSize.
     */
    private var fileList = ArrayList<FileInfo>()

    override fun initView(savedInstanceState: Bundle?) {
        val title = getString(R.string.wechat_clean_text)
        setupTitleBar(dataBinding.cleanuilibTitleBar, title)
        // The button stays blank and disabled until a positive selection size is known.
        dataBinding.cleanuilibImageDetailButton.text = getString(R.string.clean_format_text, "")
        dataBinding.cleanuilibImageDetailButton.isEnabled = false

        checkCleanPermission {
            FileScanner.of(this)
                .startScan(object : ScanListener {
                    override fun onScanFinished(map: HashMap<String, ArrayList<FileInfo>>) {
                        scanResult = map
                        val items = buildItems(map)
                        // For example, if every scanned file has size 0, scannedSize stays 0 and
                        // the finish screen is scheduled, but setupData still fills the list
                        // below.
                        if (scannedSize > totalSize) {
                            dataBinding.cleanuilibImageDetailIcon.visibility = View.GONE
                            dataBinding.cleanuilibImageDetailSize.text = FileSizeFormatter.formatSize(scannedSize)
                            // buildItems has just seeded selectedSize, so it must run before this
                            // call.
                            updateCleanButton(dataBinding.cleanuilibImageDetailButton, selectedSize)
                        } else {
                            showFinishAd()
                        }
                        setupData(items)
                    }

                    override fun onFileScanned(fileInfo: FileInfo) {
                        scannedSize += fileInfo.size
                        // Refresh the displayed size at most once every 50 ms
                        if (System.currentTimeMillis() - lastUpdateTime >= 50) {
                            if (scannedSize > totalSize) {
                                dataBinding.cleanuilibImageDetailIcon.visibility = View.GONE
                                dataBinding.cleanuilibImageDetailSize.text = FileSizeFormatter.formatSize(scannedSize)
                            }
                            lastUpdateTime = System.currentTimeMillis()
                        }
                    }
                })
        }

        dataBinding.cleanuilibImageDetailButton.setOnClickListener {
            cleanSelected()
        }
    }

    private var scanResult = hashMapOf<String, ArrayList<FileInfo>>()
    /**
     * Running byte total of checked files. buildItems seeds it, checkbox clicks raise or lower it,
     * and onBackPressed returns it.
     */
    private var selectedSize = 0L

    /**
     * Each key becomes a GroupItem whose children wrap that key's files. The group's checked state
     * is copied onto every file's isSelect, and the sizes of checked files are added to
     * selectedSize. The receiver-file group is unchecked first, so its files start unselected and
     * add nothing.
     */
    private fun buildItems(pScanResult: HashMap<String, ArrayList<FileInfo>>): ArrayList<MultiItemEntity> {
        var index = 0
        val items = arrayListOf<MultiItemEntity>()
        pScanResult.keys.forEach {
            val fileInfos = pScanResult[it]!!
            val item = GroupItem(it)
            if (getString(R.string.cleanlib_receiver_file) == it) {
                item.checked = false
            }
            fileList.addAll(fileInfos)
            fileInfos.forEach { fileInfo ->
                fileInfo.isSelect = item.checked
                item.addSubItem(ChildItem(fileInfo, index, View.GONE, RecycleViewAdapter.typeChildLv))
                if (fileInfo.isSelect) {
                    selectedSize += fileInfo.size
                }
            }
            items.add(item)
            index = fileInfos.size + 1
        }
        return items
    }

    private fun setupData(buildData: ArrayList<MultiItemEntity>) {
        val adapter = RecycleViewAdapter(buildData, this)
        dataBinding.cleanuilibImageDetailRv.adapter = adapter
        // A grid of four spans. Child cells take one span each, and any other view type fills the
        // whole row, so each group header sits on its own line above its files, four to a row.
        val gridLayoutManager = GridLayoutManager(this, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (RecycleViewAdapter.typeChild == adapter.getItemViewType(position)) {
                    1
                } else {
                    gridLayoutManager.spanCount
                }
            }
        }
        dataBinding.cleanuilibImageDetailRv.layoutManager = gridLayoutManager
        // The adapter reports a file's size and its new state. For example, with selectedSize at
        // 300, unchecking a 100-byte file leaves 200 and relabels the button.
        adapter.setCheckboxClickListener { size, checked ->
            if (checked) {
                selectedSize += size
            } else {
                selectedSize -= size
            }
            updateCleanButton(dataBinding.cleanuilibImageDetailButton, selectedSize)
        }
    }

    private fun cleanSelected() {
        // This local total shadows the field and is rebuilt from the isSelect flags, so the size
        // handed over always matches the list handed over.
        var selectedSize = 0L
        val selectList = arrayListOf<FileInfo>()
        fileList.forEach {
            if (it.isSelect) {
                selectList.add(it)
                selectedSize += it.size
            }
        }
        // With nothing selected, a toast appears and the screen stays open; otherwise
        // CleaningActivity receives the list and this screen closes.
        if (selectList.size <= 0) {
            Toast.makeText(this, getString(R.string.please_select_file_text), Toast.LENGTH_SHORT).show()
        } else {
            CleaningActivity.start(this, selectedSize, selectList)
            finish()
        }
    }

    private fun showFinishAd() {
        // After 1.5 s the finish screen opens with the formatted scanned size and noGrabage set,
        // and this activity closes. The no-argument Handler binds to the looper of the calling
        // thread.
        Handler().postDelayed({
            CleanFinishAdActivity.launch(this, FileSizeFormatter.formatSize(scannedSize), noGrabage = true)
            finish()
        }, 1500)
    }

    fun updateCleanButton(button: TextView, cleanSize: Long) {
        // A size of zero or less blanks and disables the button.
        if (cleanSize > 0L) {
            button.text = getString(R.string.clean_format_text, FileSizeFormatter.formatSize(cleanSize))
            button.isEnabled = true
        } else {
            button.text = getString(R.string.clean_format_text, "")
            button.isEnabled = false
        }
    }

    override fun onBackPressed() {
        // The current selectedSize goes back under the cleanSize extra with RESULT_OK. A caller
        // only receives it if it launched this screen for a result, and start() does not.
        val data = Intent().putExtra("cleanSize", selectedSize)
        setResult(RESULT_OK, data)
        super.onBackPressed()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WechatDetailActivity::class.java))
        }
    }
}
