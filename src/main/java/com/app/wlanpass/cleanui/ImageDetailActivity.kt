/*
 * Scans the device for images, shows them as checkable groups in a grid, and passes the chosen
 * files on for deletion. The block given to checkCleanPermission registers a scan listener.
 * onScanFile keeps a running size and redraws it at a limited rate. onScanFinished builds the
 * group and child items, sums the preselected size and installs the adapter. allFiles, each file's
 * isSelect flag and selectedSize are shared: the checkbox callback adjusts selectedSize,
 * onCleanClick reads isSelect from allFiles, and onBackPressed returns selectedSize.
 */
package com.app.wlanpass.cleanui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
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
import com.stkj.clean.ImageScanListener
import com.stkj.clean.SingleScanApi
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

import java.io.File

class ImageDetailActivity : BaseActivity<ActivityImageDetailBinding, BaseViewModel>(R.layout.activity_image_detail) {

    /**
     * Flat list of every scanned file, filled by toGroupItems; onCleanClick picks its selected
     * entries from here.
     */
    private var allFiles = ArrayList<FileInfo>()
    private var scanResult: HashMap<String, ArrayList<FileInfo>> = HashMap()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ImageDetailActivity::class.java))
        }
    }

    /**
     * Bytes currently checked: seeded in toGroupItems from preselected files, then raised or
     * lowered by the adapter's checkbox callback.
     */
    private var selectedSize = 0L
    private var scannedSize = 0L
    /**
     * Time of the last size redraw, used to limit onScanFile to one label update per 50 ms.
     */
    private var lastUpdateTime = 0L
    /**
     * At 0, any nonzero scanned total counts as a result worth showing.
     */
    private var sizeThreshold = 0L

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.cleanuilibTitleBar, getString(R.string.image_clean_text))

        // 初始化按钮默认状态
        dataBinding.cleanuilibImageDetailButton.setText(getString(R.string.clean_format_text, ""))
        // Stays disabled until updateCleanButton sees a positive selected size.
        dataBinding.cleanuilibImageDetailButton.isEnabled = false

        this.checkCleanPermission {
            SingleScanApi.getInstance(this).setmOnImageScanListener(object : ImageScanListener {
                override fun onScanFile(fileInfo: FileInfo) {
                    scannedSize += fileInfo.size
                    // The total is always accumulated, but the label is redrawn only once 50 ms
                    // have passed since the last redraw; files arriving at 0, 20 and 55 ms redraw
                    // at 0 and 55 only.
                    if (System.currentTimeMillis() - lastUpdateTime >= 50) {
                        if (scannedSize > sizeThreshold) {
                            dataBinding.cleanuilibImageDetailIcon.visibility = View.GONE
                            dataBinding.cleanuilibImageDetailSize.text = FileSizeFormatter.formatSize(scannedSize)
                        }
                        lastUpdateTime = System.currentTimeMillis()
                    }
                }

                override fun onScanFinished(result: HashMap<String, ArrayList<FileInfo>>) {
                    this@ImageDetailActivity.scanResult = result
                    val size = scannedSize
                    // This must run before the button update below, because it is what fills
                    // selectedSize and allFiles.
                    val buildData = toGroupItems(scanResult)
                    // 更新按钮文本和状态
                    updateCleanButton(dataBinding.cleanuilibImageDetailButton, selectedSize)

                    if (scannedSize > sizeThreshold) {
                        dataBinding.cleanuilibImageDetailIcon.visibility = View.GONE
                        dataBinding.cleanuilibImageDetailSize.text = FileSizeFormatter.formatSize(size)
                    } else {
                        // Nothing found: the finish screen opens after a delay, though setupData
                        // still runs below.
                        showCleanFinishAd()
                    }
                    setupData(buildData)
                }
            })
        }

        dataBinding.cleanuilibImageDetailButton.setOnClickListener {
            onCleanClick()
        }
    }

    /**
     * Makes one GroupItem per map key, each holding a ChildItem per file, in HashMap iteration
     * order. Every child gets its group's starting row as its position. With groups of 3 and 2
     * files, the first group's children get 0 and the second's get 4, because each group takes one
     * header row plus its children.
     */
    private fun toGroupItems(pScanResult: HashMap<String, ArrayList<FileInfo>>): ArrayList<MultiItemEntity> {
        val datas: ArrayList<MultiItemEntity> = ArrayList()
        var postion = 0
        pScanResult.forEach {
            val newData: ArrayList<FileInfo> = it.value
            val groupItem  = GroupItem(it.key)
            // Files in the photos group start unchecked; other groups keep GroupItem's default
            // checked value.
            if (getString(R.string.cleanlib_photos_file) == it.key)
                groupItem.checked = false
            allFiles.addAll(newData)
            newData.forEach {file ->
                file.isSelect = groupItem.checked
                groupItem.addSubItem(ChildItem(file, postion, View.GONE))

                // Only files checked at build time count toward the initial selected size.
                if (file.isSelect)
                    selectedSize += file.size
            }
            datas.add(groupItem)
            postion += newData.size + 1
        }

        return  datas
    }

    private fun setupData(buildData: ArrayList<MultiItemEntity>) {
        val adapter = RecycleViewAdapter(buildData, this)
        dataBinding.cleanuilibImageDetailRv.adapter = adapter

        val manager = GridLayoutManager(this, 4)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Child cells take one of the four columns; any other view type fills the whole
                // row.
                return if(RecycleViewAdapter.typeChild == adapter.getItemViewType(position)) 1
                else return manager.spanCount
            }
        }

        dataBinding.cleanuilibImageDetailRv.layoutManager= manager
        //文件选择变化回调
        adapter.setCheckboxClickListener { size, add ->
            if (add){
                // The callback passes the changed file's size and whether it was added, so
                // selectedSize tracks checks without rescanning allFiles.
                selectedSize += size
            }else{
                selectedSize -= size
            }
            updateCleanButton(dataBinding.cleanuilibImageDetailButton, selectedSize)
        }

        //设置子条目的可点击监听
        adapter.setChildClickListener(object : RecycleViewAdapter.OnChildClickListener {
            override fun onChildClick(pChildItem: ChildItem) {
                try {
                    val file = File(pChildItem.fileInfo.path)
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Shares the file as a content URI through a FileProvider whose authority is
                    // the package name plus a fixed suffix. getUriForFile throws if the path is
                    // outside the provider's roots, and startActivity throws if no viewer exists;
                    // both are caught below.
                    intent.setDataAndType(FileProvider.getUriForFile(this@ImageDetailActivity, packageName + ".cleanuilib.fileProvider", file), "image/*")
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    startActivity(intent)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    // 更新清理按钮文本和可用状态
     fun updateCleanButton(button: TextView, cleanSize: Long) {
        // A zero or negative size shows the format string with an empty size and disables the
        // button.
        if (cleanSize > 0) {
            button.text = getString(R.string.clean_format_text, FileSizeFormatter.formatSize(cleanSize))
            button.isEnabled = true
        } else {
            button.text = getString(R.string.clean_format_text, "")
            button.isEnabled = false
        }
    }

    private fun showCleanFinishAd() {
        // Waits 1.5 s, then opens the finish screen with the scanned size and closes this screen.
        Handler().postDelayed({
            CleanFinishAdActivity.launch(this, FileSizeFormatter.formatSize(scannedSize), false, true, false, 0)
            finish()
        }, 1500L)
    }


    private fun onCleanClick() {
        val selectedFiles = ArrayList<FileInfo>()
        var cleanSize = 0L
        // Recomputes the total from isSelect flags rather than using selectedSize.
        allFiles.forEach {
            if (it.isSelect) {
                selectedFiles.add(it)
                cleanSize += it.size
            }
        }
        if (selectedFiles.size <= 0) {
            Toast.makeText(this, getString(R.string.please_select_file_text), Toast.LENGTH_SHORT).show()
        } else {
            CleaningActivity.start(this, cleanSize, selectedFiles)
            finish()
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The caller receives the currently selected bytes under the cleanSize extra, even when
        // nothing was cleaned.
        intent.putExtra("cleanSize", selectedSize)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }
}
