/*
 * Shows a three-level trash list (headers, first-level entries, second-level files) and keeps
 * check states consistent between the levels. A header checkbox tap cascades its new state down to
 * every entry and file. An entry checkbox tap cascades down to its files and then refreshes the
 * enclosing header. A file checkbox tap refreshes its entry and header. These taps report a size
 * total and the new state through the listener set with setOnCheckboxClick, while row taps on
 * headers and on entries with sub items expand or collapse them.
 */
package com.app.wlanpass.adapter

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.wlanpass.R
import com.app.wlanpass.model.TrashHeaderItem
import com.app.wlanpass.model.TrashOneLevelItem
import com.app.wlanpass.model.TrashTwoLevelItem
import com.app.wlanpass.view.WifiSpeedProgressView
import com.app.wlanpass.utils.FileSizeFormatter
import com.app.wlanpass.utils.Logger
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.stkj.clean.FileIconLoader

/**
 * dataList is the flattened row list; parents must come before their children in it, because the
 * parent lookups walk backward from a child's index.
 */
class TrashDetailAdapter(dataList: List<MultiItemEntity>, mActivity: Activity) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(dataList) {
    // 父条目-添加勾选状态
    private var checkboxClickListener: ((Long, Boolean) -> Unit)? = null

    init {
        //根据返回的itemType分别绑定不同的条目布局id
        addItemType(0, R.layout.item_list_trash)
        // All three item types reuse one layout, so the bind methods tell the levels apart through
        // icon visibility, arrow rotation and left margins.
        addItemType(1, R.layout.item_list_trash)
        addItemType(2, R.layout.item_list_trash)
    }

    /**
     * The casts need each item's itemType to match its class (0 header, 1 entry, 2 file);
     * otherwise a ClassCastException is thrown.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            0 -> {//设置一级目录数据
                bindHeaderItem(holder, item as TrashHeaderItem)
            }
            1 -> {//设置二级目录数据
                bindOneLevelItem(holder, item as TrashOneLevelItem)
            }
            2 -> {//设置三级目录数据
                bindTwoLevelItem(holder, item as TrashTwoLevelItem)
            }
        }
    }

    // 刷新父条目勾选状态
    private fun refreshParentHeader(oneLevelItem: TrashOneLevelItem) {
        //获取二级目录在数据data中的位置
        val position = data.indexOf(oneLevelItem)

        // Walk backward from the entry to the nearest header; if indexOf gives -1, the loop never
        // runs and nothing changes.
        var headerItem: TrashHeaderItem? = null
        var pos = position
        while (pos >= 0) {
            val temp = data.get(pos)
            if (temp is TrashHeaderItem) {
                headerItem = temp
                break
            }
            pos--
        }

        if (headerItem != null) {
            val index = data.indexOf(headerItem)
            // A checked entry makes the header checked only when all its entries are checked; with
            // 2 of 3 checked, the header stays unchecked.
            if (oneLevelItem.checked) {
                val selectList = headerItem.subItems.filter {
                    it.checked
                }
                headerItem.checked = selectList.size == headerItem.subItems.size
                notifyItemChanged(index)
            } else {
                headerItem.checked = false
                notifyDataSetChanged()
            }
        }
    }

    private fun bindHeaderItem(helper: BaseViewHolder, headerItem: TrashHeaderItem) {
        helper.setText(R.id.trash_name, headerItem.title)

        helper.setText(R.id.trash_size, FileSizeFormatter.formatSize(headerItem.size))
        helper.setChecked(R.id.trash_checkbox, headerItem.checked)
        val imgIv: ImageView = helper.getView(R.id.trash_icon)
        imgIv.visibility = View.VISIBLE
        // The rotation is reset both ways because recycled rows keep the previous item's rotation.
        if (headerItem.isExpanded) {
            if (imgIv.rotation != 90f) {
                imgIv.rotation = 90f
            }
        } else {
            if (imgIv.rotation != 0f) {
                imgIv.rotation = 0f
            }
        }
        val checkbox: CheckBox = helper.getView(R.id.trash_checkbox)
        checkbox.setOnClickListener {
            headerItem.checked = !headerItem.checked
            // A header without sub items still flips its checked flag, but no listener call or
            // refresh happens.
            if (headerItem.hasSubItem()) {
                //遍历其所有的二级目录
                var changeSize: Long = 0
                val twoList = headerItem.subItems
                for (twoLevelItem in twoList) {
                    if (twoLevelItem.hasSubItem()) {
                        //如果有三级条目，就需要将第三级条目的状态全都改成checkbox的状态
                        Logger.log("has twoLevel")
                        for (threeItem in twoLevelItem.subItems) {
                            // Only files whose state flips are counted when checking: with files
                            // of 10 and 20 where 10 is already selected, the total is 20. When
                            // unchecking, every file's size is added.
                            if (!headerItem.checked || !threeItem.fileInfo.isSelect) {
                                changeSize += threeItem.fileInfo.size
                            }
                            Logger.log("changeSize: " + changeSize)
                            threeItem.fileInfo.isSelect = headerItem.checked
                        }
                    } else {
                        Logger.log("has not twoLevel")
                        // An entry without sub items is counted by its own size, and its fileInfos
                        // get the new state directly.
                        if (!headerItem.checked || !twoLevelItem.checked) {
                            changeSize += twoLevelItem.size
                        }
                        Logger.log("changeSize: " + changeSize)
                        for (threeItem in twoLevelItem.fileInfos) {
                            threeItem.isSelect = headerItem.checked
                        }
                    }
                    twoLevelItem.checked = headerItem.checked
                }
                Logger.log("last changeSize: " + changeSize)
                checkboxClickListener?.invoke(changeSize, headerItem.checked)
                notifyDataSetChanged()
            }
        }
        // The memory_speed header gets no row click listener, so it cannot be expanded; a recycled
        // row's listener from another header is dropped.
        if (mContext.getString(R.string.memory_speed) == headerItem.title) {
            helper.itemView.setOnClickListener(null)
            return
        }
        helper.itemView.setOnClickListener {
            if (mContext.getString(R.string.memory_speed) == headerItem.title) {
                return@setOnClickListener
            }
            if (headerItem.hasSubItem()) {
                val twoList = headerItem.subItems
                // Headers with more than 1000 entries ignore row taps, so they never expand or
                // collapse this way.
                if (twoList.size > 1000) {
                    return@setOnClickListener
                }
            }
            // The position is read at tap time, because rows shift after earlier expands or
            // collapses.
            val pos = helper.adapterPosition
            //折叠/展开该一级条目下面的所有二级目录
            val isExpand: Boolean
            if (headerItem.isExpanded) {//如果是已经展开
                collapse(pos, false)
                isExpand = false
            } else {
                expand(pos, false)
                isExpand = true
            }
            onExpandStateChanged(isExpand)
        }
    }

    fun onExpandStateChanged(isExpand: Boolean) {

    }

    private fun bindTwoLevelItem(helper: BaseViewHolder, twoLevelItem: TrashTwoLevelItem) {
        val nameTv = helper.getView<TextView>(R.id.trash_name)
        nameTv.text = (twoLevelItem.fileInfo.name)
        helper.setText(R.id.trash_size, FileSizeFormatter.formatSize(twoLevelItem.fileInfo.size))
        helper.setChecked(R.id.trash_checkbox, twoLevelItem.fileInfo.isSelect)
        val iconIv : ImageView = helper.getView<ImageView>(R.id.trash_icon)
        // INVISIBLE keeps the icon's space, so file names stay aligned, and the 14dp margin
        // indents them under their entry.
        iconIv.visibility = View.INVISIBLE
        var params: RelativeLayout.LayoutParams = nameTv.layoutParams as RelativeLayout.LayoutParams
        params.leftMargin = WifiSpeedProgressView.dpToPx(mContext,14f)
        val checkbox = helper.getView<CheckBox>(R.id.trash_checkbox)
        checkbox.setOnClickListener {
            twoLevelItem.fileInfo.isSelect = !twoLevelItem.fileInfo.isSelect
            //一个孩子被点击了,    其他所有的兄弟节点的条目状态也需要同时变化
            // 先找到父条目，在从父条目中获取二级条目集合
            var oneLevelItem: TrashOneLevelItem? = null
            // Walk backward to the nearest entry. If none is found, the file's selection has
            // already flipped but no parent refresh or listener call happens.
            var pos = data.indexOf(twoLevelItem)
            while (pos >= 0) {
                val temp = data.get(pos)
                if (temp is TrashOneLevelItem) {
                    oneLevelItem = temp
                    break
                }
                pos--
            }
            if (oneLevelItem == null) {
                return@setOnClickListener
            }
            val index = data.indexOf(oneLevelItem)
            // The entry becomes checked only when all its files are selected; deselecting any file
            // unchecks the entry and forces a full refresh.
            if (twoLevelItem.fileInfo.isSelect) {
                val selectList = oneLevelItem.subItems.filter {
                    it.fileInfo.isSelect
                }
                //如果选中的子项个数等于二级目录的条目 就将其设置为选中
                oneLevelItem.checked = selectList.size == oneLevelItem.subItems.size
                notifyItemChanged(index)
            } else {
                //此二级条目不选中，那么其父条目肯定也不会选中
                oneLevelItem.checked = false
                //更新ui必须刷新所有adapter数据
                notifyDataSetChanged()
            }
            // The header is refreshed after the entry, since it depends on the entry's new checked
            // flag. The listener gets this one file's size and new state.
            refreshParentHeader(oneLevelItem)
            checkboxClickListener?.invoke(twoLevelItem.fileInfo.size, twoLevelItem.fileInfo.isSelect)
        }
    }

    /**
     * 绑定二级数据
     */
    private fun bindOneLevelItem(helper: BaseViewHolder, oneLevelItem: TrashOneLevelItem) {
        helper.setText(R.id.trash_name, oneLevelItem.title)
        helper.setText(R.id.trash_size, FileSizeFormatter.formatSize(oneLevelItem.size))
        helper.setChecked(R.id.trash_checkbox, oneLevelItem.checked)

        val imgIv: ImageView = helper.getView(R.id.trash_icon)
        val params: RelativeLayout.LayoutParams = imgIv.layoutParams as RelativeLayout.LayoutParams
        // Entries are indented 27dp. This is dropped to 0 below when an entry has neither a loaded
        // icon nor sub items.
        params.leftMargin = WifiSpeedProgressView.dpToPx(mContext,27f)
        // 获取路径对应的图标
        val iconDraw = FileIconLoader.getIcon(mContext, oneLevelItem.path)
        Logger.log("itemPath: " + oneLevelItem.path + " ; iconDraw: " + iconDraw)
        imgIv.visibility = View.VISIBLE
        // With no icon for the path, the default folder image is shown; entries without sub items
        // hide it instead.
        if (iconDraw == null) {
            imgIv.setImageDrawable(mContext.resources.getDrawable(R.drawable.default_folder))
            if (!oneLevelItem.hasSubItem()) {
                params.leftMargin = WifiSpeedProgressView.dpToPx(mContext,0f)
                imgIv.visibility = View.INVISIBLE
            }
         } else {
            imgIv.setImageDrawable(iconDraw)
        }

        val checkbox = helper.getView<CheckBox>(R.id.trash_checkbox)
        checkbox.setOnClickListener {


            oneLevelItem.checked = !oneLevelItem.checked
            var changeSize: Long = 0
            if (oneLevelItem.hasSubItem()) {
                val twoList = oneLevelItem.subItems
                for (twoLevelItem in twoList) {
                    // The same flip rule as for headers applies: checking adds only files not yet
                    // selected, and unchecking adds every file.
                    if (!oneLevelItem.checked || !twoLevelItem.fileInfo.isSelect) {
                        changeSize += twoLevelItem.fileInfo.size
                    }
                    twoLevelItem.fileInfo.isSelect = oneLevelItem.checked
                }
            } else {
                Logger.log("has not twoLevel")
                // Without sub items, the entry's full size is reported in both directions, and its
                // fileInfos take the new state.
                changeSize += oneLevelItem.size
                for (twoLevelItem in oneLevelItem.fileInfos) {
                    twoLevelItem.isSelect = oneLevelItem.checked
                }
                Logger.log("changeSize: " + changeSize)
            }
            // The header is recomputed before the full refresh so that the redraw shows its
            // updated state.
            refreshParentHeader(oneLevelItem)
            checkboxClickListener?.invoke(changeSize, oneLevelItem.checked)
            notifyDataSetChanged()
        }

        // Entries without sub items get no row listener, so they cannot be expanded.
        if (!oneLevelItem.hasSubItem()) {
            return
        }
        helper.itemView.setOnClickListener {
            val pos = helper.adapterPosition
            //折叠/展开该二级条目下面的所有三级目录
            var isExpand: Boolean
            if (oneLevelItem.isExpanded) {//如果是已经展开
                collapse(pos, false)
                isExpand = false
            } else {
                expand(pos, false)
                isExpand = true
            }
            onExpandStateChanged(isExpand)
        }
    }

    /**
     * The listener receives the summed size of the items the tap changed and the new checked
     * state; a later call replaces the earlier listener.
     */
    fun setOnCheckboxClick(listener: (Long, Boolean) -> Unit) {
        checkboxClickListener = listener
    }
}
