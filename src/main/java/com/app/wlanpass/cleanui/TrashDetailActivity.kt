/*
 * Lists scanned junk files for selection and passes the chosen ones on for cleaning. start puts
 * the scan map into AppDataStore under "garbageMap" and the total size into an extra. initView
 * reads both back and builds a list with three levels (category header, group, single file) for
 * TrashDetailAdapter. Checkbox callbacks move selectedSize and relabel the clean button, and the
 * button gathers the selected files from allFiles. Leaving through the title bar or the back key
 * returns selectedSize as "cleanSize" with RESULT_OK.
 */
package com.app.wlanpass.cleanui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.wlanpass.R
import com.app.wlanpass.adapter.TrashDetailAdapter
import com.app.wlanpass.databinding.ActivityTrashDetailBinding
import com.app.wlanpass.model.TrashHeaderItem
import com.app.wlanpass.model.TrashOneLevelItem
import com.app.wlanpass.model.TrashTwoLevelItem
import com.app.wlanpass.utils.AppDataStore
import com.app.wlanpass.utils.FileSizeFormatter
import com.app.wlanpass.utils.Logger
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.stkj.clean.FileInfo
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

class TrashDetailActivity :
    BaseActivity<ActivityTrashDetailBinding, BaseViewModel>(R.layout.activity_trash_detail) {
    companion object TrashDetailLauncher {
        fun start(
            context: Activity,
            requestCode: Int,
            garbageSize: Long,
            garbageMap: HashMap<String, ArrayList<FileInfo>>,
        ) {
            val intent = Intent(context, TrashDetailActivity::class.java)
            intent.putExtra("extra_garbage_size", garbageSize)
            // The map is handed over through AppDataStore, not as an intent extra
            AppDataStore.put("garbageMap", garbageMap)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Besides returning the list, this fills allFiles, which cleanSelectedFiles depends on, so it
     * runs once in initView before any click.
     */
    private fun buildItems(scanResult: HashMap<String, ArrayList<FileInfo>>): ArrayList<MultiItemEntity> {
        val items = ArrayList<MultiItemEntity>()

        for (outMapKey in scanResult.keys) {
            val keyFiles = scanResult[outMapKey]
            val header = TrashHeaderItem(outMapKey)
            // multiSize adds up the isSelect flags as they come from the scan, before the header
            // state overwrites them further down.
            var multiSize = 0L
            // A key whose list is null is skipped and produces no header.
            if (keyFiles == null) continue
            allFiles.addAll(keyFiles)
            Logger.log("outMapKey: $outMapKey")
            val fileMap = HashMap<String, ArrayList<FileInfo>>()
            for (info in keyFiles) {
                Logger.log(
                    "mapKey: $outMapKey; name: ${info.name}; appName: ${info.appName}; pkgName: ${info.packageName}; belongTo: ${info.belongTo}; source:${info.source}; size: ${info.size}"
                )
                // The grouping key falls back from belongTo to appName to name. For example, a
                // null belongTo with appName "X" groups the file under "X".
                var key = info.belongTo ?: ""
                if (TextUtils.isEmpty(key)) {
                    key = info.appName
                }
                if (TextUtils.isEmpty(key)) {
                    key = info.name
                }

                // Files that share a key go into one list, in scan order.
                var arr = ArrayList<FileInfo>()
                if (fileMap.keys.contains(key)) {
                    arr = fileMap[key]!!
                }
                arr.add(info)
                fileMap[key] = arr
                if (info.isSelect) {
                    multiSize += info.size
                }
            }
            for (mapKey in fileMap.keys) {
                val files = fileMap[mapKey]
                val oneLevel = TrashOneLevelItem(mapKey)
                var oneSize = 0L
                files?.apply {
                    for (info in files) {
                        // The group ends up with the path of its last file.
                        oneLevel.path = info.path
                        // Each file's selection is reset to the header's checked state, so oneSize
                        // follows that state while header.size keeps the sum of the scanned flags.
                        info.isSelect = header.checked
                        oneLevel.fileInfos.add(info)
                        // A group with one file gets no children. With two or more files, each
                        // file becomes a TrashTwoLevelItem child.
                        if (files.size != 1) {
                            oneLevel.addSubItem(TrashTwoLevelItem(info))
                        }
                        if (info.isSelect) {
                            oneSize += info.size
                        }
                        header.fileInfos.add(info)
                    }
                }
                oneLevel.size = oneSize
                header.addSubItem(oneLevel)
            }
            header.size = multiSize
            items.add(header)
        }
        return items
    }

    /**
     * Starts from the size passed in, is moved by checkbox callbacks, and is the value returned as
     * cleanSize.
     */
    private var selectedSize = 0L

    /**
     * Collects every file of the scan map, not only the selected ones.
     */
    private val allFiles = ArrayList<FileInfo>()

    /**
     * The size is recomputed from the isSelect flags on the files rather than taken from
     * selectedSize.
     */
    private fun cleanSelectedFiles() {
        val filesNeedClean = ArrayList<FileInfo>()
        var size = 0L
        for (info in allFiles) {
            if (info.isSelect) {
                filesNeedClean.add(info)
                size += info.size
            }
        }
        // With nothing selected, only a toast is shown and the screen stays open.
        if (filesNeedClean.size <= 0) {
            Toast.makeText(
                this,
                getString(
                    R.string.please_select_file_text
                ),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            CleaningActivity.start(this, size, filesNeedClean)
            // The screen closes after handing off, without setting a result.
            finish()
        }

    }

    /**
     * The formatted size is shown and the button enabled only for a size above zero. At zero or
     * below, the size is blank and the button disabled.
     */
    private fun updateCleanButton(cleanBtn: TextView, cleanSize: Long) {
        if (cleanSize > 0) {
            cleanBtn.text = getString(
                R.string.clean_format_text,
                FileSizeFormatter.formatSize(cleanSize)
            )
            cleanBtn.isEnabled = true
        } else {
            cleanBtn.text = getString(R.string.clean_format_text, "")
            cleanBtn.isEnabled = false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        selectedSize = intent.getLongExtra("extra_garbage_size", 0L)
        // If nothing is stored, an empty map is used and the list is empty.
        val garbageMap = (AppDataStore.get("garbageMap") ?: HashMap<String, ArrayList<FileInfo>>()) as HashMap<String, ArrayList<FileInfo>>
        setupTitleBar(dataBinding.cleanuilibTitleBar, getString(
            R.string.selected_garbage_text)) {
            setResult(RESULT_OK, Intent().apply {
                putExtra("cleanSize", selectedSize)
            })
            finish()
        }
        // The button starts from the passed-in size, before the list is built.
        updateCleanButton(dataBinding.trashDetailCleanBtn, selectedSize)
        val items = buildItems(garbageMap)
        val adapter = TrashDetailAdapter(items, this)
        dataBinding.trashDetailCleanRv.apply {
            layoutManager = LinearLayoutManager(this@TrashDetailActivity)
            this.adapter = adapter
        }
        // change is added when a box is checked and subtracted when unchecked, then the button is
        // relabelled from the new total.
        adapter.setOnCheckboxClick { change, isCheck ->
            Logger.log("isCheck: $isCheck; change: $change")
            if (isCheck) {
                selectedSize += change
            } else {
                selectedSize -= change
            }
            Logger.log("cleanSize: $selectedSize")
            updateCleanButton(dataBinding.trashDetailCleanBtn, selectedSize)
        }
        dataBinding.trashDetailCleanBtn.setOnClickListener {
            cleanSelectedFiles()
            // The "clean" event is posted after cleanSelectedFiles, even when nothing was selected
            // and only the toast appeared.
            AppDataStore.cleanEvent().value = "clean"
        }
    }

    override fun onBackPressed() {
        // Returns the same result as the title bar's back action.
        setResult(RESULT_OK, Intent().apply {
            putExtra("cleanSize", selectedSize)
        })
        super.onBackPressed()
    }
}
